/*
 * Holds direct references to the views of the item_ai_coupon layout so callers can set them
 * without repeated id lookups. Callers get an instance from one of the inflate methods, which
 * build the view tree and pass it to bind, or they call bind directly on a tree that already
 * exists. bind resolves each required child by id in a fixed order and only then calls the private
 * constructor, so every public field of a returned instance is non-null. A missing child stops the
 * lookups at once and is reported by its resource name, so no partly filled object is ever
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Instances are immutable, and the private constructor is reached only from bind after every
 * lookup has succeeded.
 */
public final class ItemAiCouponBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same
   * object that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDiscountVg;

  @NonNull
  public final ConstraintLayout clPriceVg;

  @NonNull
  public final ConstraintLayout clTextVg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvBottomExpandInfo;

  @NonNull
  public final TextView tvDetailInfo;

  @NonNull
  public final TextView tvDiscountBottomInfo;

  @NonNull
  public final TextView tvDiscountNum;

  @NonNull
  public final TextView tvDiscountUnit;

  @NonNull
  public final TextView tvMainText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextBottomInfo;

  @NonNull
  public final TextView tvTextTimePeriod;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vBottomLine2;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, since bind has
   * already rejected null lookups.
   */
  private ItemAiCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDiscountVg, @NonNull ConstraintLayout clPriceVg,
      @NonNull ConstraintLayout clTextVg, @NonNull ImageView ivCheck,
      @NonNull TextView tvBottomExpandInfo, @NonNull TextView tvDetailInfo,
      @NonNull TextView tvDiscountBottomInfo, @NonNull TextView tvDiscountNum,
      @NonNull TextView tvDiscountUnit, @NonNull TextView tvMainText, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvText, @NonNull TextView tvTextBottomInfo,
      @NonNull TextView tvTextTimePeriod, @NonNull View vBottomLine,
      @NonNull View vBottomLine2) {
    this.rootView = rootView;
    this.clDiscountVg = clDiscountVg;
    this.clPriceVg = clPriceVg;
    this.clTextVg = clTextVg;
    this.ivCheck = ivCheck;
    this.tvBottomExpandInfo = tvBottomExpandInfo;
    this.tvDetailInfo = tvDetailInfo;
    this.tvDiscountBottomInfo = tvDiscountBottomInfo;
    this.tvDiscountNum = tvDiscountNum;
    this.tvDiscountUnit = tvDiscountUnit;
    this.tvMainText = tvMainText;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvText = tvText;
    this.tvTextBottomInfo = tvTextBottomInfo;
    this.tvTextTimePeriod = tvTextTimePeriod;
    this.vBottomLine = vBottomLine;
    this.vBottomLine2 = vBottomLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied to the root; use
   * the three-argument form when the item goes into a ViewGroup.
   */
  @NonNull
  public static ItemAiCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root rather than
    // the parent, while a non-null parent is still used to build layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_ai_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from item_ai_coupon, whether inflated here or elsewhere; rootView
   * must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static ItemAiCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.cl_discount_vg;
      // Each result is checked before the next lookup, so the order of these blocks decides which
      // id is reported when several views are absent.
      ConstraintLayout clDiscountVg = ViewBindings.findChildViewById(rootView, id);
      if (clDiscountVg == null) {
        break missingId;
      }

      id = R.id.cl_price_vg;
      ConstraintLayout clPriceVg = ViewBindings.findChildViewById(rootView, id);
      if (clPriceVg == null) {
        break missingId;
      }

      id = R.id.cl_text_vg;
      ConstraintLayout clTextVg = ViewBindings.findChildViewById(rootView, id);
      if (clTextVg == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_bottom_expand_info;
      TextView tvBottomExpandInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExpandInfo == null) {
        break missingId;
      }

      id = R.id.tv_detail_info;
      TextView tvDetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount_bottom_info;
      TextView tvDiscountBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBottomInfo == null) {
        break missingId;
      }

      id = R.id.tv_discount_num;
      TextView tvDiscountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountNum == null) {
        break missingId;
      }

      id = R.id.tv_discount_unit;
      TextView tvDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountUnit == null) {
        break missingId;
      }

      id = R.id.tv_main_text;
      TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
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

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_bottom_info;
      TextView tvTextBottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBottomInfo == null) {
        break missingId;
      }

      id = R.id.tv_text_time_period;
      TextView tvTextTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTimePeriod == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_bottom_line2;
      View vBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ItemAiCouponBinding((ConstraintLayout) rootView, clDiscountVg, clPriceVg, clTextVg,
          ivCheck, tvBottomExpandInfo, tvDetailInfo, tvDiscountBottomInfo, tvDiscountNum,
          tvDiscountUnit, tvMainText, tvPrice, tvPriceUnit, tvText, tvTextBottomInfo,
          tvTextTimePeriod, vBottomLine, vBottomLine2);
    }
    // Turns the numeric id into a readable name: if cl_discount_vg is found but cl_price_vg is
    // not, id still equals R.id.cl_price_vg, the name ends in id/cl_price_vg, and the later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails with an unchecked exception rather than returning null, so a caller gets either a
    // complete binding or nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
