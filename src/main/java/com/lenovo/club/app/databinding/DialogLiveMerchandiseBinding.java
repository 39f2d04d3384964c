/*
 * Keeps direct references to the views of the live merchandise dialog layout: a close icon, a
 * list, a count text, and two nested layouts for the empty and error states. An instance comes
 * either from inflate, which inflates the layout and then calls bind, or from bind on a root that
 * is already inflated. bind looks up each required child by id in a fixed order and stops at the
 * first one it cannot find, so a returned object never holds a null view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLiveMerchandiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This is the binding of the included empty-state layout, not a raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LiveMerchandiseListEmptyLayoutBinding llEmptyLayout;

  @NonNull
  public final LiveMerchandiseListErrorLayoutBinding llListErrorLayout;

  @NonNull
  public final RecyclerView rvMerchandiseList;

  @NonNull
  public final TextView tvTopItemNum;

  private DialogLiveMerchandiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LiveMerchandiseListEmptyLayoutBinding llEmptyLayout,
      @NonNull LiveMerchandiseListErrorLayoutBinding llListErrorLayout,
      @NonNull RecyclerView rvMerchandiseList, @NonNull TextView tvTopItemNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llEmptyLayout = llEmptyLayout;
    this.llListErrorLayout = llListErrorLayout;
    this.rvMerchandiseList = rvMerchandiseList;
    this.tvTopItemNum = tvTopItemNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached so that bind runs on a free root. parent is still
   * passed so the root gets layout parameters from it. The root is added by hand only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static DialogLiveMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_merchandise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMerchandiseBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // id of the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_empty_layout;
      View llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check passes, so the nested binding is
      // never built on a null view.
      LiveMerchandiseListEmptyLayoutBinding binding_llEmptyLayout = LiveMerchandiseListEmptyLayoutBinding.bind(llEmptyLayout);

      id = R.id.ll_list_error_layout;
      View llListErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llListErrorLayout == null) {
        break missingId;
      }
      LiveMerchandiseListErrorLayoutBinding binding_llListErrorLayout = LiveMerchandiseListErrorLayoutBinding.bind(llListErrorLayout);

      id = R.id.rv_merchandise_list;
      RecyclerView rvMerchandiseList = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchandiseList == null) {
        break missingId;
      }

      id = R.id.tv_top_item_num;
      TextView tvTopItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopItemNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even though every lookup succeeded.
      return new DialogLiveMerchandiseBinding((ConstraintLayout) rootView, ivClose,
          binding_llEmptyLayout, binding_llListErrorLayout, rvMerchandiseList, tvTopItemNum);
    }
    // This point is reached only through a break. For example, if rv_merchandise_list is absent,
    // id is R.id.rv_merchandise_list and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
