/*
 * Binds the item_ai_recommend_goods layout, whose root is a CardView, to seven child views: a
 * thumbnail image, a LinearLayoutContainer and five text views. Callers get an instance from
 * inflate, which builds the tree from the layout and then calls bind, or they call bind on a tree
 * that already exists. bind checks the seven children one by one in declaration order and throws
 * on the first absent one, so any returned binding has all fields set. The root must be a CardView
 * because bind casts it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LinearLayoutContainer;

public final class ItemAiRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGoodThumb;

  @NonNull
  public final LinearLayoutContainer llPersonalContainer;

  @NonNull
  public final TextView tvDisPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsPricePrefix;

  @NonNull
  public final TextView tvRowTag;

  /**
   * Private, so instances come only from bind after every view argument has been checked against
   * null.
   */
  private ItemAiRecommendGoodsBinding(@NonNull CardView rootView, @NonNull ImageView ivGoodThumb,
      @NonNull LinearLayoutContainer llPersonalContainer, @NonNull TextView tvDisPrice,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPricePrefix, @NonNull TextView tvRowTag) {
    this.rootView = rootView;
    this.ivGoodThumb = ivGoodThumb;
    this.llPersonalContainer = llPersonalContainer;
    this.tvDisPrice = tvDisPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsPricePrefix = tvGoodsPricePrefix;
    this.tvRowTag = tvRowTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type
    // without attaching. attachToParent true then attaches via addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ai_recommend_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiRecommendGoodsBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      id = R.id.iv_good_thumb;
      ImageView ivGoodThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodThumb == null) {
        break missingId;
      }

      id = R.id.ll_personal_container;
      LinearLayoutContainer llPersonalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalContainer == null) {
        break missingId;
      }

      id = R.id.tv_dis_price;
      TextView tvDisPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDisPrice == null) {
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

      // Ids are checked in the same order as the fields, so when several views are missing, the
      // message names only the earliest one in this order.
      id = R.id.tvGoodsPricePrefix;
      TextView tvGoodsPricePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPricePrefix == null) {
        break missingId;
      }

      id = R.id.tv_row_tag;
      TextView tvRowTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTag == null) {
        break missingId;
      }

      return new ItemAiRecommendGoodsBinding((CardView) rootView, ivGoodThumb, llPersonalContainer,
          tvDisPrice, tvGoodsName, tvGoodsPrice, tvGoodsPricePrefix, tvRowTag);
    }
    // If, say, tv_goods_price is absent, the first four lookups have succeeded, id equals
    // R.id.tv_goods_price, and that resource's name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
