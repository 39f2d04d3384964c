/*
 * Gives typed access to the item_ai_config_goods layout: its root ConstraintLayout plus two image
 * views and five text views. Both inflate overloads end in bind, and bind also accepts a view
 * inflated elsewhere. bind looks up every child id in a fixed order and builds the object only
 * when all of them are found. After construction each public field is non-null and final, so a
 * caller can use the views without null checks.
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

public final class ItemAiConfigGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvGoodsActivityInfo;

  @NonNull
  public final TextView tvGoodsItemTitle;

  @NonNull
  public final TextView tvGoodsOriginalPrice;

  @NonNull
  public final TextView tvGoodsPriceEv;

  @NonNull
  public final TextView tvGoodsRealPrice;

  /**
   * Private so that instances come only from bind, which has already rejected any null child
   * before passing it here.
   */
  private ItemAiConfigGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChooseState, @NonNull ImageView ivMore, @NonNull TextView tvGoodsActivityInfo, @NonNull TextView tvGoodsItemTitle, @NonNull TextView tvGoodsOriginalPrice, @NonNull TextView tvGoodsPriceEv, @NonNull TextView tvGoodsRealPrice) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.ivMore = ivMore;
    this.tvGoodsActivityInfo = tvGoodsActivityInfo;
    this.tvGoodsItemTitle = tvGoodsItemTitle;
    this.tvGoodsOriginalPrice = tvGoodsOriginalPrice;
    this.tvGoodsPriceEv = tvGoodsPriceEv;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiConfigGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiConfigGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params for the
    // root. Attaching separately afterwards keeps the returned view the inflated root, because
    // LayoutInflater would otherwise return the parent.
    View root = inflater.inflate(R.layout.item_ai_config_goods, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiConfigGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: a break leaves id holding the id
    // that was not found. For example, if iv_more is absent, id equals R.id.iv_more when control
    // reaches the message below.
    missingId: {
      id = R.id.iv_choose_state;
      ImageView ivChooseState = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_goods_activity_info;
      TextView tvGoodsActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsActivityInfo == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given the root of a different layout.
      return new ItemAiConfigGoodsBinding((ConstraintLayout) rootView, ivChooseState, ivMore, tvGoodsActivityInfo, tvGoodsItemTitle, tvGoodsOriginalPrice, tvGoodsPriceEv, tvGoodsRealPrice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException instead if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
