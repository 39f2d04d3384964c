/*
 * Binds the dialog_ai_page_omo_select layout to seventeen typed child views. Those include two
 * EditText inputs, a ConstraintLayout Group, a RecyclerView, several ImageView and TextView items,
 * two LinearLayout rows and a plain View. inflate creates the tree and calls bind, which looks up
 * each id in field order and breaks out at the first one it cannot find. The label block then
 * turns that id into a NullPointerException carrying its resource name. Only when every lookup
 * succeeds does bind cast the root and call the private constructor, so callers never see a
 * binding with a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Holds references only; the class sets no listeners and no state beyond the views found at bind
 * time.
 */
@SuppressWarnings("all")
public final class DialogAiPageOmoSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to pass to a dialog or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is non-null whenever an instance exists, because bind throws before
   * constructing if any view is missing.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * EditText references let callers read and set the text directly; the binding itself never
   * touches the content.
   */
  @NonNull
  public final EditText etOmoConsigneeMobile;

  @NonNull
  public final EditText etOmoConsigneeName;

  /**
   * A ConstraintLayout Group has no visible content of its own. Setting its visibility applies to
   * every view it references, so hiding the group hides all of them together.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivCurrentDispatch;

  @NonNull
  public final ImageView ivDispatchAddress;

  @NonNull
  public final ImageView ivNoStore;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LinearLayout llCurrentAddress;

  /**
   * Typed as LinearLayout, so callers can add children or toggle the whole row without casting.
   */
  @NonNull
  public final LinearLayout llOmoConsigneeInfo;

  /**
   * The binding only exposes this list; a caller must attach the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvBottomSure;

  @NonNull
  public final TextView tvCurrentDispatch;

  @NonNull
  public final TextView tvNoStoreTip;

  @NonNull
  public final TextView tvSelectAddress;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Typed as plain View because bind only needs findChildViewById to return a View for this id; no
   * subclass methods are available without a cast.
   */
  @NonNull
  public final View vIndicator;

  /**
   * Parameter order must match both the field order and the argument order in bind. Swapping two
   * views of the same type, such as the two EditText or four ImageView parameters, would still
   * compile but point the fields at the wrong views.
   */
  private DialogAiPageOmoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull EditText etOmoConsigneeMobile,
      @NonNull EditText etOmoConsigneeName, @NonNull Group groupEmpty,
      @NonNull ImageView ivCurrentDispatch, @NonNull ImageView ivDispatchAddress,
      @NonNull ImageView ivNoStore, @NonNull ImageView ivTopClose,
      @NonNull LinearLayout llCurrentAddress, @NonNull LinearLayout llOmoConsigneeInfo,
      @NonNull RecyclerView rvStoreList, @NonNull TextView tvBottomSure,
      @NonNull TextView tvCurrentDispatch, @NonNull TextView tvNoStoreTip,
      @NonNull TextView tvSelectAddress, @NonNull TextView tvTopTitle, @NonNull View vIndicator) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.etOmoConsigneeMobile = etOmoConsigneeMobile;
    this.etOmoConsigneeName = etOmoConsigneeName;
    this.groupEmpty = groupEmpty;
    this.ivCurrentDispatch = ivCurrentDispatch;
    this.ivDispatchAddress = ivDispatchAddress;
    this.ivNoStore = ivNoStore;
    this.ivTopClose = ivTopClose;
    this.llCurrentAddress = llCurrentAddress;
    this.llOmoConsigneeInfo = llOmoConsigneeInfo;
    this.rvStoreList = rvStoreList;
    this.tvBottomSure = tvBottomSure;
    this.tvCurrentDispatch = tvCurrentDispatch;
    this.tvNoStoreTip = tvNoStoreTip;
    this.tvSelectAddress = tvSelectAddress;
    this.tvTopTitle = tvTopTitle;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageOmoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so any layout_ attributes on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageOmoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.dialog_ai_page_omo_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageOmoSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so it always identifies the view in progress at the
    // moment of a break. Example: if iv_no_store is missing, the first six lookups pass and the
    // seventh breaks with id equal to R.id.iv_no_store, so the message names that id. Views
    // checked later, such as v_indicator, are never tried, so only the first missing id is ever
    // reported.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.et_omo_consignee_mobile;
      EditText etOmoConsigneeMobile = ViewBindings.findChildViewById(rootView, id);
      if (etOmoConsigneeMobile == null) {
        break missingId;
      }

      id = R.id.et_omo_consignee_name;
      EditText etOmoConsigneeName = ViewBindings.findChildViewById(rootView, id);
      if (etOmoConsigneeName == null) {
        break missingId;
      }

      id = R.id.group_empty;
      // Group is found like any other view because it is a child of the root with its own id.
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_current_dispatch;
      ImageView ivCurrentDispatch = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentDispatch == null) {
        break missingId;
      }

      id = R.id.iv_dispatch_address;
      ImageView ivDispatchAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivDispatchAddress == null) {
        break missingId;
      }

      id = R.id.iv_no_store;
      ImageView ivNoStore = ViewBindings.findChildViewById(rootView, id);
      if (ivNoStore == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_current_address;
      LinearLayout llCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAddress == null) {
        break missingId;
      }

      id = R.id.ll_omo_consignee_info;
      LinearLayout llOmoConsigneeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOmoConsigneeInfo == null) {
        break missingId;
      }

      id = R.id.rv_store_list;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_sure;
      TextView tvBottomSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSure == null) {
        break missingId;
      }

      id = R.id.tv_current_dispatch;
      TextView tvCurrentDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDispatch == null) {
        break missingId;
      }

      id = R.id.tv_no_store_tip;
      TextView tvNoStoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStoreTip == null) {
        break missingId;
      }

      id = R.id.tv_select_address;
      TextView tvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // Cast happens only after all seventeen lookups pass; if the root element is not a
      // ConstraintLayout, this throws ClassCastException rather than the missing-id error.
      return new DialogAiPageOmoSelectBinding((ConstraintLayout) rootView, errorLayout,
          etOmoConsigneeMobile, etOmoConsigneeName, groupEmpty, ivCurrentDispatch,
          ivDispatchAddress, ivNoStore, ivTopClose, llCurrentAddress, llOmoConsigneeInfo,
          rvStoreList, tvBottomSure, tvCurrentDispatch, tvNoStoreTip, tvSelectAddress, tvTopTitle,
          vIndicator);
    }
    // The resource name is looked up from the view's own Resources, so the message shows the full
    // package:type/entry form instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
