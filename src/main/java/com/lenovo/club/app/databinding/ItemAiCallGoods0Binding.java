/*
 * Binds the item_ai_call_goods0 layout with the same eleven children as the door item binding: one
 * product image and ten text views for rank, goods, prices, store and distance, under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind. bind checks every
 * ID in field order and constructs the binding only if all are present. A missing child makes bind
 * throw a NullPointerException with the first missing view's resource name, so the public fields
 * are always non-null.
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

public final class ItemAiCallGoods0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreType;

  /**
   * Only bind calls this, after each argument has been checked non-null.
   */
  private ItemAiCallGoods0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoodsPic, @NonNull TextView tvDistance, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsTitle, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvRank, @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName, @NonNull TextView tvStoreType) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.tvDistance = tvDistance;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvRank = tvRank;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStoreType = tvStoreType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCallGoods0Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCallGoods0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself, which bind requires;
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.item_ai_call_goods0, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCallGoods0Binding bind(@NonNull View rootView) {
    int id;
    // Only the first missing ID in this order is reported. For example, if tv_distance is absent,
    // the message names tv_distance even when tv_store_type is absent too, because lookups stop at
    // the first break.
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_goods_desc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_type;
      TextView tvStoreType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreType == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemAiCallGoods0Binding((ConstraintLayout) rootView, ivGoodsPic, tvDistance, tvGoodsDesc, tvGoodsTitle, tvOriginalPrice, tvPrice, tvPriceLabel, tvRank, tvStoreAddress, tvStoreName, tvStoreType);
    }
    // Reached only via a break, so id is the failed lookup; getResourceName gives its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
