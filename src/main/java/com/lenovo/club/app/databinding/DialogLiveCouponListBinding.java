/*
 * Binds the live coupon list dialog layout: a loading frame, two image views, a RecyclerView for
 * the list and an included error layout. bind looks each view up by id in a fixed order, stops at
 * the first one missing and throws with that id's resource name. Otherwise the private constructor
 * stores all of them. The error layout is turned into its own
 * LiveMerchandiseListErrorLayoutBinding, so callers reach its views through llListErrorLayout
 * rather than through this class.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLiveCouponListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivCouponClose;

  @NonNull
  public final ImageView ivCouponIcon;

  /**
   * Nested binding for the included error layout, built in bind from the view with id
   * ll_list_error_layout.
   */
  @NonNull
  public final LiveMerchandiseListErrorLayoutBinding llListErrorLayout;

  @NonNull
  public final RecyclerView rvCouponList;

  private DialogLiveCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull ImageView ivCouponClose,
      @NonNull ImageView ivCouponIcon,
      @NonNull LiveMerchandiseListErrorLayoutBinding llListErrorLayout,
      @NonNull RecyclerView rvCouponList) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.ivCouponClose = ivCouponClose;
    this.ivCouponIcon = ivCouponIcon;
    this.llListErrorLayout = llListErrorLayout;
    this.rvCouponList = rvCouponList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind; attaching is
    // done separately below, only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCouponListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_coupon_close;
      ImageView ivCouponClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponClose == null) {
        break missingId;
      }

      id = R.id.iv_coupon_icon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.ll_list_error_layout;
      // The included layout is first found as a plain View, since only its presence is checked
      // here before it is wrapped.
      View llListErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llListErrorLayout == null) {
        break missingId;
      }
      // Wrapping happens before rv_coupon_list is looked up; if that later lookup fails, the
      // nested binding is dropped along with the rest and nothing is returned.
      LiveMerchandiseListErrorLayoutBinding binding_llListErrorLayout = LiveMerchandiseListErrorLayoutBinding.bind(llListErrorLayout);

      id = R.id.rv_coupon_list;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      return new DialogLiveCouponListBinding((ConstraintLayout) rootView, flLoading, ivCouponClose,
          ivCouponIcon, binding_llListErrorLayout, rvCouponList);
    }
    // id here is the first id in lookup order that was not found. For example, if fl_loading
    // exists but iv_coupon_close does not, the later ids are never checked and iv_coupon_close is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
