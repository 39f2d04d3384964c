/*
 * Binds the item_ai_good_compare_goods layout: a root ConstraintLayout holding one ImageView, one
 * LinearLayout and five TextViews. The inflate overloads create the view, optionally add it to a
 * parent, and hand it to bind. bind resolves the seven children in declaration order and throws at
 * the first missing one. Otherwise it builds an object whose fields are all non-null and final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiGoodCompareGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llSinglePriceLayout;

  @NonNull
  public final TextView tvGoodsCombineName;

  @NonNull
  public final TextView tvGoodsCombinePrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsOrPrice;

  @NonNull
  public final TextView tvGoodsPracticePrice;

  /**
   * Called only from bind. Five of the arguments are TextViews, so the order must match the call
   * in bind exactly, because a swap would still compile.
   */
  private ItemAiGoodCompareGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoodsPic, @NonNull LinearLayout llSinglePriceLayout, @NonNull TextView tvGoodsCombineName, @NonNull TextView tvGoodsCombinePrice, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsOrPrice, @NonNull TextView tvGoodsPracticePrice) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.llSinglePriceLayout = llSinglePriceLayout;
    this.tvGoodsCombineName = tvGoodsCombineName;
    this.tvGoodsCombinePrice = tvGoodsCombinePrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsOrPrice = tvGoodsOrPrice;
    this.tvGoodsPracticePrice = tvGoodsPracticePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGoodCompareGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: the root stays detached and without parent layout params until
    // the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGoodCompareGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the inflated root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.item_ai_good_compare_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGoodCompareGoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_single_price_layout;
      // The generic lookup casts on assignment, so a view with this id that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      LinearLayout llSinglePriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSinglePriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_goods_combine_name;
      TextView tvGoodsCombineName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCombineName == null) {
        break missingId;
      }

      id = R.id.tv_goods_combine_price;
      TextView tvGoodsCombinePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCombinePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      // Each lookup overwrites id before it runs, so a break always carries the id of the view
      // just looked up. For example, a missing tv_goods_or_price leaves id equal to
      // R.id.tv_goods_or_price.
      id = R.id.tv_goods_or_price;
      TextView tvGoodsOrPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_practice_price;
      TextView tvGoodsPracticePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPracticePrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAiGoodCompareGoodsBinding((ConstraintLayout) rootView, ivGoodsPic, llSinglePriceLayout, tvGoodsCombineName, tvGoodsCombinePrice, tvGoodsName, tvGoodsOrPrice, tvGoodsPracticePrice);
    }
    // Converts the failed id into its full resource name for the exception message; an id unknown
    // to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
