/*
 * Binds a RelativeLayout item to a goods card, a thumbnail and four text views for name and
 * prices. bind checks six child ids in declaration order and constructs the binding only when all
 * resolve. Otherwise the labeled block is left with id holding the first absent one, and its
 * resource name goes into the thrown NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemTalentRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardGoods;

  @NonNull
  public final ImageView ivGoodThumb;

  /**
   * Its id is the camelCase R.id.tvGoodsBasePrice, unlike the snake_case ids around it, and bind
   * looks it up under exactly that constant.
   */
  @NonNull
  public final TextView tvGoodsBasePrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPricePrefix;

  private ItemTalentRecommendGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardGoods, @NonNull ImageView ivGoodThumb,
      @NonNull TextView tvGoodsBasePrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsPricePrefix) {
    this.rootView = rootView;
    this.cardGoods = cardGoods;
    this.ivGoodThumb = ivGoodThumb;
    this.tvGoodsBasePrice = tvGoodsBasePrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPricePrefix = tvGoodsPricePrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalentRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalentRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the inflated root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_talent_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalentRecommendGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches only below rootView, so the same ids in other inflated items do not
      // interfere.
      id = R.id.card_goods;
      CardView cardGoods = ViewBindings.findChildViewById(rootView, id);
      if (cardGoods == null) {
        break missingId;
      }

      id = R.id.iv_good_thumb;
      ImageView ivGoodThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodThumb == null) {
        break missingId;
      }

      id = R.id.tvGoodsBasePrice;
      TextView tvGoodsBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsBasePrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // If only this last view is absent, the five earlier lookups succeed and the message reports
      // R.id.tvGoodsPricePrefix by its resource name.
      id = R.id.tvGoodsPricePrefix;
      TextView tvGoodsPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPricePrefix == null) {
        break missingId;
      }

      // All six children are non-null here; the only remaining failure is the cast if the root is
      // not a RelativeLayout.
      return new ItemTalentRecommendGoodsBinding((RelativeLayout) rootView, cardGoods, ivGoodThumb,
          tvGoodsBasePrice, tvGoodsName, tvGoodsPrice, tvGoodsPricePrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
