/*
 * Gives typed access to the views of the vh_discount_coupon_v2 layout. Either inflate overload
 * builds the view tree from that layout and passes its root to bind. bind finds each required
 * child by id and wraps them, with the root, in one immutable object, so callers use fields
 * instead of repeated findViewById calls.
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

public final class VhDiscountCouponV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTipsArrow;

  @NonNull
  public final RecyclerView rvCouponDetail;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private VhDiscountCouponV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTipsArrow, @NonNull RecyclerView rvCouponDetail,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTipsArrow = ivTipsArrow;
    this.rvCouponDetail = rvCouponDetail;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountCouponV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, because with true it would return
   * parent rather than the layout's own root, and bind needs that root. A non-null parent still
   * supplies matching LayoutParams. Attaching is then done by hand, so attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static VhDiscountCouponV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_discount_coupon_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it is checked, so a failure reports the first missing view in
   * lookup order. For example, if only tv_tips is absent, the first two lookups pass, id holds
   * R.id.tv_tips, and the message ends with that id's full resource name.
   */
  @NonNull
  public static VhDiscountCouponV2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_tips_arrow;
      ImageView ivTipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsArrow == null) {
        break missingId;
      }

      id = R.id.rv_coupon_detail;
      RecyclerView rvCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new VhDiscountCouponV2Binding((ConstraintLayout) rootView, ivTipsArrow, rvCouponDetail,
          tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
