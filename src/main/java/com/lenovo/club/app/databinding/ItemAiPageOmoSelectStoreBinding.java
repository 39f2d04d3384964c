/*
 * Gives typed access to the views of the item_ai_page_omo_select_store layout: two consignee input
 * fields, a store list, store detail texts, two LinearLayout rows, an EmptyLayout and a constraint
 * Group. Both inflate overloads inflate the layout unattached and pass the root to bind. bind
 * finds the twelve required child IDs in a fixed order, then builds the binding through the
 * private constructor. A missing ID makes bind throw with that ID's resource name, and a root that
 * is not a ConstraintLayout fails the cast. Nothing here fills the views; callers set text,
 * visibility and the list's adapter through the public fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ItemAiPageOmoSelectStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final EditText etOmoConsigneeMobile;

  @NonNull
  public final EditText etOmoConsigneeName;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final LinearLayout llCurrentAddress;

  @NonNull
  public final LinearLayout llToTel;

  /**
   * Only the reference is held; the caller must give it an adapter and layout manager before the
   * list shows rows.
   */
  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvCurrentDispatch;

  @NonNull
  public final TextView tvDistanceText;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private so that bind is the only way in, after it has checked every view is present.
   */
  private ItemAiPageOmoSelectStoreBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull EditText etOmoConsigneeMobile, @NonNull EditText etOmoConsigneeName, @NonNull Group groupEmpty, @NonNull LinearLayout llCurrentAddress, @NonNull LinearLayout llToTel, @NonNull RecyclerView rvStoreList, @NonNull TextView tvBusinessHours, @NonNull TextView tvCurrentDispatch, @NonNull TextView tvDistanceText, @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.etOmoConsigneeMobile = etOmoConsigneeMobile;
    this.etOmoConsigneeName = etOmoConsigneeName;
    this.groupEmpty = groupEmpty;
    this.llCurrentAddress = llCurrentAddress;
    this.llToTel = llToTel;
    this.rvStoreList = rvStoreList;
    this.tvBusinessHours = tvBusinessHours;
    this.tvCurrentDispatch = tvCurrentDispatch;
    this.tvDistanceText = tvDistanceText;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPageOmoSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPageOmoSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root; when attachToParent is true
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_ai_page_omo_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPageOmoSelectStoreBinding bind(@NonNull View rootView) {
    // Holds the ID under test so it names the missing view after a break.
    int id;
    // Example: if rv_store_list is absent, the six lookups from error_layout to ll_to_tel succeed
    // and the seventh returns null. The block exits with id on rv_store_list, so the message names
    // only that ID whatever follows.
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
      // The Group is looked up like a normal child; a layout without group_empty fails here even
      // though the Group has no visible content.
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.ll_current_address;
      LinearLayout llCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentAddress == null) {
        break missingId;
      }

      id = R.id.ll_to_tel;
      LinearLayout llToTel = ViewBindings.findChildViewById(rootView, id);
      if (llToTel == null) {
        break missingId;
      }

      id = R.id.rv_store_list;
      RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tv_business_hours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tv_current_dispatch;
      TextView tvCurrentDispatch = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDispatch == null) {
        break missingId;
      }

      id = R.id.tv_distance_text;
      TextView tvDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast requires a ConstraintLayout
      // root.
      return new ItemAiPageOmoSelectStoreBinding((ConstraintLayout) rootView, errorLayout, etOmoConsigneeMobile, etOmoConsigneeName, groupEmpty, llCurrentAddress, llToTel, rvStoreList, tvBusinessHours, tvCurrentDispatch, tvDistanceText, tvStoreAddress, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
