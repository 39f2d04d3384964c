/*
 * Binds a linear-layout row of six views from the item_rv_vip_goods_view layout: a
 * LoaderImageView, a LoaderTextView, one plain TextView and three SuperTextView fields. Both
 * inflate overloads build the tree and pass the root to bind. bind finds each child by id in a
 * fixed order and returns a binding holding all six. If any is missing, it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.shimmerview.LoaderImageView;
import com.lenovo.club.app.widget.shimmerview.LoaderTextView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public final class ItemRvVipGoodsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderImageView ivGoodsSrc;

  @NonNull
  public final SuperTextView tvGoodsDesc;

  @NonNull
  public final SuperTextView tvGoodsPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final LoaderTextView tvStub;

  @NonNull
  public final SuperTextView tvVipPriceDesc;

  private ItemRvVipGoodsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderImageView ivGoodsSrc, @NonNull SuperTextView tvGoodsDesc,
      @NonNull SuperTextView tvGoodsPrice, @NonNull TextView tvPriceDesc,
      @NonNull LoaderTextView tvStub, @NonNull SuperTextView tvVipPriceDesc) {
    this.rootView = rootView;
    this.ivGoodsSrc = ivGoodsSrc;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvStub = tvStub;
    this.tvVipPriceDesc = tvVipPriceDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvVipGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached to parent only when attachToParent is true. parent may be null only when
   * attachToParent is false, since addView below is called on it.
   */
  @NonNull
  public static ItemRvVipGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the new root instead of the parent, while the parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.item_rv_vip_goods_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvVipGoodsViewBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    // Lookups run in the order ivGoodsSrc, tvGoodsDesc, tvGoodsPrice, tvPriceDesc, tvStub,
    // tvVipPriceDesc. If tvGoodsPrice and tvStub were both absent, the exception would name only
    // tvGoodsPrice, because id still holds that value when the block is left.
    missingId: {
      id = R.id.ivGoodsSrc;
      LoaderImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      SuperTextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      SuperTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDesc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tvStub;
      LoaderTextView tvStub = ViewBindings.findChildViewById(rootView, id);
      if (tvStub == null) {
        break missingId;
      }

      id = R.id.tvVipPriceDesc;
      SuperTextView tvVipPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPriceDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemRvVipGoodsViewBinding((LinearLayout) rootView, ivGoodsSrc, tvGoodsDesc,
          tvGoodsPrice, tvPriceDesc, tvStub, tvVipPriceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
