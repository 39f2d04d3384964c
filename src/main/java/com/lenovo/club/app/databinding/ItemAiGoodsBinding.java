/*
 * Binds the item_ai_goods layout: a root ConstraintLayout holding three ImageViews and six
 * TextViews. Either inflate overload creates the view and passes it to bind, and bind also accepts
 * a view inflated elsewhere. bind looks up all nine children in declaration order and stops with a
 * NullPointerException at the first missing one. When all are present it returns an object whose
 * public fields are final and non-null.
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

public final class ItemAiGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvGoodsItemTitle;

  @NonNull
  public final TextView tvGoodsOriginalPrice;

  @NonNull
  public final TextView tvGoodsPriceEv;

  @NonNull
  public final TextView tvGoodsRealPrice;

  @NonNull
  public final TextView tvGoodsSubConfig;

  @NonNull
  public final TextView tvGoodsTipInfo;

  /**
   * Only bind calls this. Six of the parameters are TextViews, so a reordered argument would still
   * compile and would point a field at the wrong view.
   */
  private ItemAiGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChooseState, @NonNull ImageView ivGoodsPic, @NonNull ImageView ivMore, @NonNull TextView tvGoodsItemTitle, @NonNull TextView tvGoodsOriginalPrice, @NonNull TextView tvGoodsPriceEv, @NonNull TextView tvGoodsRealPrice, @NonNull TextView tvGoodsSubConfig, @NonNull TextView tvGoodsTipInfo) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.ivGoodsPic = ivGoodsPic;
    this.ivMore = ivMore;
    this.tvGoodsItemTitle = tvGoodsItemTitle;
    this.tvGoodsOriginalPrice = tvGoodsOriginalPrice;
    this.tvGoodsPriceEv = tvGoodsPriceEv;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
    this.tvGoodsSubConfig = tvGoodsSubConfig;
    this.tvGoodsTipInfo = tvGoodsTipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it has no container layout params and must be attached
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent; the returned view is always
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_ai_goods, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each check overwrites id before its lookup, so a break always reports the failing one. For
    // example, if only tv_goods_tip_info is absent, the first eight lookups succeed and the error
    // names tv_goods_tip_info.
    missingId: {
      id = R.id.iv_choose_state;
      // Lookups are generic, so a view with a matching id but a different class throws
      // ClassCastException at the assignment instead of taking the missing-id path.
      ImageView ivChooseState = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_goods_item_title;
      TextView tvGoodsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_original_price;
      TextView tvGoodsOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_ev;
      TextView tvGoodsPriceEv = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPriceEv == null) {
        break missingId;
      }

      id = R.id.tv_goods_real_price;
      TextView tvGoodsRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_sub_config;
      TextView tvGoodsSubConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSubConfig == null) {
        break missingId;
      }

      id = R.id.tv_goods_tip_info;
      TextView tvGoodsTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTipInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException after
      // all nine children were found.
      return new ItemAiGoodsBinding((ConstraintLayout) rootView, ivChooseState, ivGoodsPic, ivMore, tvGoodsItemTitle, tvGoodsOriginalPrice, tvGoodsPriceEv, tvGoodsRealPrice, tvGoodsSubConfig, tvGoodsTipInfo);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
