/*
 * Gives typed access to the views of the item_seckill_new_goods layout, so callers avoid repeated
 * ID lookups. Both inflate overloads build the view tree and hand its root to bind. bind checks
 * each required child ID in turn. It either returns an instance holding all eight views or throws,
 * naming the first ID it could not find. Every field is final and set once, so a returned binding
 * never has a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.module.SquareImageView;
import com.lenovo.club.app.widget.LinearLayoutVisibleContainer;

public final class ItemSeckillNewGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView ivGoods;

  /**
   * Holds the same object as rootView. bind stores the cast root here instead of looking up a
   * child, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ImageView llContentBg;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final LinearLayoutVisibleContainer tvPriceTag;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ItemSeckillNewGoodsBinding(@NonNull RelativeLayout rootView, @NonNull SquareImageView ivGoods,
      @NonNull RelativeLayout llContent, @NonNull ImageView llContentBg, @NonNull TextView tvActivity,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
      @NonNull LinearLayoutVisibleContainer tvPriceTag) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.llContent = llContent;
    this.llContentBg = llContentBg;
    this.tvActivity = tvActivity;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPriceTag = tvPriceTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeckillNewGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root comes back detached and has no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeckillNewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params and the child is added by hand below. If attachToParent is true, parent must not be
    // null, or addView fails.
    View root = inflater.inflate(R.layout.item_seckill_new_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeckillNewGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so a break leaves id naming the first
    // missing view. For example, with iv_goods and ll_content_bg present but tv_activity absent,
    // the exception names tv_activity.
    missingId: {
      id = R.id.iv_goods;
      SquareImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      // Has no lookup and no null check, because the root itself is reused. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.ll_content_bg;
      ImageView llContentBg = ViewBindings.findChildViewById(rootView, id);
      if (llContentBg == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      LinearLayoutVisibleContainer tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      return new ItemSeckillNewGoodsBinding((RelativeLayout) rootView, ivGoods, llContent,
          llContentBg, tvActivity, tvOriginPrice, tvPrice, tvPriceSymbol, tvPriceTag);
    }
    // Turns the numeric ID into its full resource name, so the message reads as a layout ID rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
