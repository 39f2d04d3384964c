/*
 * Binds R.layout.item_ai_goods_le_dou_buy: a picture, a title, an activity line and three price
 * text views under a ConstraintLayout root. inflate creates the view tree and hands it to bind,
 * and bind can also be called directly on a view inflated elsewhere. The lookups run in a fixed
 * order, and the instance is created only once all six are present. Every public field is
 * therefore non-null for the binding's whole life.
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

public final class ItemAiGoodsLeDouBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvGoodsItemActivityInfo;

  @NonNull
  public final TextView tvGoodsItemTitle;

  @NonNull
  public final TextView tvGoodsRealPrice;

  @NonNull
  public final TextView tvGoodsRealPriceUnit;

  @NonNull
  public final TextView tvGoodsRealPriceUnitSuf;

  private ItemAiGoodsLeDouBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoodsPic, @NonNull TextView tvGoodsItemActivityInfo, @NonNull TextView tvGoodsItemTitle, @NonNull TextView tvGoodsRealPrice, @NonNull TextView tvGoodsRealPriceUnit, @NonNull TextView tvGoodsRealPriceUnitSuf) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.tvGoodsItemActivityInfo = tvGoodsItemActivityInfo;
    this.tvGoodsItemTitle = tvGoodsItemTitle;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
    this.tvGoodsRealPriceUnit = tvGoodsRealPriceUnit;
    this.tvGoodsRealPriceUnitSuf = tvGoodsRealPriceUnitSuf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without layout params from any container.
   */
  @NonNull
  public static ItemAiGoodsLeDouBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and attaches afterwards, so the view handed to bind is the
   * layout's own root rather than parent; a null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ItemAiGoodsLeDouBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_goods_le_dou_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws, and never returns null. A root that is not a ViewGroup makes
   * every lookup return null, so the error would name iv_goods_pic, the first ID tried.
   */
  @NonNull
  public static ItemAiGoodsLeDouBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.tv_goods_item_activity_info;
      TextView tvGoodsItemActivityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItemActivityInfo == null) {
        break missingId;
      }

      id = R.id.tv_goods_item_title;
      TextView tvGoodsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_real_price;
      TextView tvGoodsRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_real_price_unit;
      TextView tvGoodsRealPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPriceUnit == null) {
        break missingId;
      }

      // Checked last, so if this is the only absent view, the five earlier successful lookups are
      // thrown away along with the exception.
      id = R.id.tv_goods_real_price_unit_suf;
      TextView tvGoodsRealPriceUnitSuf = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPriceUnitSuf == null) {
        break missingId;
      }

      return new ItemAiGoodsLeDouBuyBinding((ConstraintLayout) rootView, ivGoodsPic, tvGoodsItemActivityInfo, tvGoodsItemTitle, tvGoodsRealPrice, tvGoodsRealPriceUnit, tvGoodsRealPriceUnitSuf);
    }
    // id holds the ID of the failed lookup, and getResourceName resolves it to a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
