/*
 * Binds the item_ai_coupon2 layout, whose root is a ConstraintLayout holding nine required
 * TextViews. A caller inflates the layout through either inflate overload or hands an existing
 * root to bind. bind checks the nine ids one after another and stops at the first that is missing.
 * Only when all nine resolve does it build the object, so every field is usable without null
 * checks and never reassigned.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiCoupon2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvaDoorInfo;

  @NonNull
  public final TextView tvCouponDetail;

  @NonNull
  public final TextView tvCouponGet;

  @NonNull
  public final TextView tvMainText;

  @NonNull
  public final TextView tvMjInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSufUnit;

  @NonNull
  public final TextView tvTextTimePeriod;

  /**
   * Receives views that bind has already found and checked. The argument order must match the call
   * in bind, because all nine text views share one type and a swapped pair would still compile.
   */
  private ItemAiCoupon2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAvaDoorInfo, @NonNull TextView tvCouponDetail, @NonNull TextView tvCouponGet, @NonNull TextView tvMainText, @NonNull TextView tvMjInfo, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvSufUnit, @NonNull TextView tvTextTimePeriod) {
    this.rootView = rootView;
    this.tvAvaDoorInfo = tvAvaDoorInfo;
    this.tvCouponDetail = tvCouponDetail;
    this.tvCouponGet = tvCouponGet;
    this.tvMainText = tvMainText;
    this.tvMjInfo = tvMjInfo;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSufUnit = tvSufUnit;
    this.tvTextTimePeriod = tvTextTimePeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCoupon2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container. The root is created without parent layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCoupon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment is handled separately
    // below so that the result is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_ai_coupon2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCoupon2Binding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in declaration order, so with several views absent the error names the first
    // one. For example, if tv_coupon_get and tv_price are both missing, the message names
    // tv_coupon_get.
    missingId: {
      id = R.id.tv_ava_door_info;
      TextView tvAvaDoorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaDoorInfo == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail;
      TextView tvCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_coupon_get;
      TextView tvCouponGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponGet == null) {
        break missingId;
      }

      id = R.id.tv_main_text;
      TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      id = R.id.tv_mj_info;
      TextView tvMjInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMjInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_suf_unit;
      TextView tvSufUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSufUnit == null) {
        break missingId;
      }

      id = R.id.tv_text_time_period;
      TextView tvTextTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTimePeriod == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ItemAiCoupon2Binding((ConstraintLayout) rootView, tvAvaDoorInfo, tvCouponDetail, tvCouponGet, tvMainText, tvMjInfo, tvPrice, tvPriceUnit, tvSufUnit, tvTextTimePeriod);
    }
    // Runs only after a break, with id still set to the failed lookup. The id is converted to its
    // resource name so the NullPointerException message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
