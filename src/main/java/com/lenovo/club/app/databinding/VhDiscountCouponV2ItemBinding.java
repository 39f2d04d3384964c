/*
 * Gives typed access to the views of the vh_discount_coupon_v2_item layout, including one nested
 * layout that is exposed as its own binding object rather than as a plain View. The inflate
 * overloads create the tree and pass its root to bind. bind resolves every id in a fixed order,
 * delegates the nested part to ItemDiscountCouponCardBinding.bind, and only constructs the object
 * once all lookups have succeeded.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class VhDiscountCouponV2ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnShowDetail;

  /**
   * This field holds the binding of the child found under coupon_card_detail, not the child view
   * itself. Callers reach that child's views through this object, and its root is the view that
   * was found.
   */
  @NonNull
  public final ItemDiscountCouponCardBinding couponCardDetail;

  @NonNull
  public final FrameLayout flRightIv;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvCouponAcquired;

  @NonNull
  public final TextView tvCouponInfo;

  private VhDiscountCouponV2ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnShowDetail, @NonNull ItemDiscountCouponCardBinding couponCardDetail,
      @NonNull FrameLayout flRightIv, @NonNull ImageView ivCompleted, @NonNull ImageView ivLoading,
      @NonNull TextView tvCouponAcquired, @NonNull TextView tvCouponInfo) {
    this.rootView = rootView;
    this.btnShowDetail = btnShowDetail;
    this.couponCardDetail = couponCardDetail;
    this.flRightIv = flRightIv;
    this.ivCompleted = ivCompleted;
    this.ivLoading = ivLoading;
    this.tvCouponAcquired = tvCouponAcquired;
    this.tvCouponInfo = tvCouponInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountCouponV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so the call returns the inflated root that bind needs. A given
   * parent only shapes the LayoutParams unless attachToParent asks for addView; that case requires
   * parent to be non-null.
   */
  @NonNull
  public static VhDiscountCouponV2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_discount_coupon_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountCouponV2ItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The lookups run in declaration order, so when several views are missing only the first one
    // is reported. id always names the view being checked at the moment of the break.
    missingId: {
      id = R.id.btn_show_detail;
      TextView btnShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetail == null) {
        break missingId;
      }

      id = R.id.coupon_card_detail;
      View couponCardDetail = ViewBindings.findChildViewById(rootView, id);
      if (couponCardDetail == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before fl_right_iv and the ids
      // after it are ever looked up.
      ItemDiscountCouponCardBinding binding_couponCardDetail = ItemDiscountCouponCardBinding.bind(couponCardDetail);

      id = R.id.fl_right_iv;
      FrameLayout flRightIv = ViewBindings.findChildViewById(rootView, id);
      if (flRightIv == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_coupon_acquired;
      TextView tvCouponAcquired = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAcquired == null) {
        break missingId;
      }

      id = R.id.tv_coupon_info;
      TextView tvCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponInfo == null) {
        break missingId;
      }

      // Reaching this line means every plain view lookup returned non-null. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new VhDiscountCouponV2ItemBinding((ConstraintLayout) rootView, btnShowDetail,
          binding_couponCardDetail, flRightIv, ivCompleted, ivLoading, tvCouponAcquired,
          tvCouponInfo);
    }
    // getResourceName returns the full package:id/name form, so the message identifies the layout
    // id even across modules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
