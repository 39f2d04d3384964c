/*
 * Holds typed references to the item_discount_desc_item_coupon_desc layout: its LinearLayout root,
 * a divider ImageView and a TextView. inflate builds the tree and defers to bind, which finds both
 * children and fails fast if either is absent, so a returned holder never has a null view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemDiscountDescItemCouponDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvDesc;

  private ItemDiscountDescItemCouponDescBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDivider, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivDivider = ivDivider;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountDescItemCouponDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountDescItemCouponDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_discount_desc_item_coupon_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountDescItemCouponDescBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in field order, iv_divider first; if both views are absent, only iv_divider is
    // reported.
    missingId: {
      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemDiscountDescItemCouponDescBinding((LinearLayout) rootView, ivDivider, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
