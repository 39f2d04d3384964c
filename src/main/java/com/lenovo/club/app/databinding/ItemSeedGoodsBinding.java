/*
 * Binds the item_seed_goods layout, whose root is a FrameLayout, to eight typed view fields.
 * Inflation and binding run in a fixed order: inflate creates the tree, optionally adds it to a
 * parent, then calls bind. bind looks up each child by ID and fails fast on the first one absent.
 * Callers then read or change the views through the public final fields and reach the top view
 * through getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ItemSeedGoodsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSeedGoodsEnterFlag;

  @NonNull
  public final AnyCornerImageView ivSeedGoodsThumb;

  @NonNull
  public final RelativeLayout rlSeedGoodsContent;

  @NonNull
  public final RelativeLayout rlSeedGoodsShowPrice;

  @NonNull
  public final TextView tvGoodsActivityFlag;

  @NonNull
  public final TextView tvSeedGoodsName;

  @NonNull
  public final TextView tvSeedGoodsPrice;

  @NonNull
  public final TextView tvSeedGoodsPriceInvalid;

  /**
   * Stores references only; it neither inflates nor searches views, so bind must supply all nine
   * non-null arguments in this order.
   */
  private ItemSeedGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSeedGoodsEnterFlag, @NonNull AnyCornerImageView ivSeedGoodsThumb,
      @NonNull RelativeLayout rlSeedGoodsContent, @NonNull RelativeLayout rlSeedGoodsShowPrice,
      @NonNull TextView tvGoodsActivityFlag, @NonNull TextView tvSeedGoodsName,
      @NonNull TextView tvSeedGoodsPrice, @NonNull TextView tvSeedGoodsPriceInvalid) {
    this.rootView = rootView;
    this.ivSeedGoodsEnterFlag = ivSeedGoodsEnterFlag;
    this.ivSeedGoodsThumb = ivSeedGoodsThumb;
    this.rlSeedGoodsContent = rlSeedGoodsContent;
    this.rlSeedGoodsShowPrice = rlSeedGoodsShowPrice;
    this.tvGoodsActivityFlag = tvGoodsActivityFlag;
    this.tvSeedGoodsName = tvSeedGoodsName;
    this.tvSeedGoodsPrice = tvSeedGoodsPrice;
    this.tvSeedGoodsPriceInvalid = tvSeedGoodsPriceInvalid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root with no parent layout params. The caller attaches it
    // later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attaching is left to the explicit
    // addView below. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_seed_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeedGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Runs the eight lookups in a fixed order inside a labeled block. The first null breaks out
    // with id still holding that view's ID. If every view exists, the return inside the block is
    // reached and the throw below is skipped.
    missingId: {
      id = R.id.iv_seed_goods_enter_flag;
      ImageView ivSeedGoodsEnterFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSeedGoodsEnterFlag == null) {
        break missingId;
      }

      id = R.id.iv_seed_goods_thumb;
      AnyCornerImageView ivSeedGoodsThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivSeedGoodsThumb == null) {
        break missingId;
      }

      id = R.id.rl_seed_goods_content;
      RelativeLayout rlSeedGoodsContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSeedGoodsContent == null) {
        break missingId;
      }

      id = R.id.rl_seed_goods_show_price;
      RelativeLayout rlSeedGoodsShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlSeedGoodsShowPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_activity_flag;
      TextView tvGoodsActivityFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsActivityFlag == null) {
        break missingId;
      }

      id = R.id.tv_seed_goods_name;
      TextView tvSeedGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_seed_goods_price;
      TextView tvSeedGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_seed_goods_price_invalid;
      TextView tvSeedGoodsPriceInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvSeedGoodsPriceInvalid == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is a
      // different type, even when every child was found.
      return new ItemSeedGoodsBinding((FrameLayout) rootView, ivSeedGoodsEnterFlag, ivSeedGoodsThumb,
          rlSeedGoodsContent, rlSeedGoodsShowPrice, tvGoodsActivityFlag, tvSeedGoodsName,
          tvSeedGoodsPrice, tvSeedGoodsPriceInvalid);
    }
    // The message carries the resource name of the first missing ID, not every missing one. For
    // example, if only tv_seed_goods_name and tv_seed_goods_price are absent, only
    // tv_seed_goods_name is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
