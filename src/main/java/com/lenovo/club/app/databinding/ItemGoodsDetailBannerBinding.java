/*
 * Binds the item_goods_detail_banner layout, whose root is a FrameLayout holding two ImageViews.
 * inflate creates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * looks up iv_goods_image before iv_goods_play. It either returns a binding with both views or
 * throws naming the first one not found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsDetailBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final ImageView ivGoodsPlay;

  private ItemGoodsDetailBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGoodsImage, @NonNull ImageView ivGoodsPlay) {
    this.rootView = rootView;
    this.ivGoodsImage = ivGoodsImage;
    this.ivGoodsPlay = ivGoodsPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout as the returned view. Attaching during inflation would return
    // the parent.
    View root = inflater.inflate(R.layout.item_goods_detail_banner, parent, false);
    // A null parent with this flag true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_goods_image;
      ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.iv_goods_play;
      ImageView ivGoodsPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPlay == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or the cast throws ClassCastException.
      return new ItemGoodsDetailBannerBinding((FrameLayout) rootView, ivGoodsImage, ivGoodsPlay);
    }
    // id still holds the lookup that failed. If only iv_goods_play is missing, iv_goods_image was
    // found, and the message names iv_goods_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
