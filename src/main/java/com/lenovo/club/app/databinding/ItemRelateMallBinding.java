/*
 * Binds the item_relate_mall layout, a RelativeLayout root, to two ImageViews and two TextViews.
 * inflate creates the views from the layout and calls bind. bind looks up each child by id in
 * declaration order and builds the binding, or throws NullPointerException naming the first child
 * it could not find.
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

public final class ItemRelateMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMall;

  @NonNull
  public final TextView tvMallPrice;

  @NonNull
  public final TextView tvMallTitle;

  /**
   * Private; bind calls it only after confirming that all four children exist.
   */
  private ItemRelateMallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMall, @NonNull TextView tvMallPrice, @NonNull TextView tvMallTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMall = ivMall;
    this.tvMallPrice = tvMallPrice;
    this.tvMallTitle = tvMallTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelateMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelateMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done below. A true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_relate_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelateMallBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that returned null.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: if iv_delete and tv_mall_title are
      // both missing, the message names iv_delete.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_mall;
      ImageView ivMall = ViewBindings.findChildViewById(rootView, id);
      if (ivMall == null) {
        break missingId;
      }

      id = R.id.tv_mall_price;
      TextView tvMallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMallPrice == null) {
        break missingId;
      }

      id = R.id.tv_mall_title;
      TextView tvMallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMallTitle == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; anything else throws ClassCastException at
      // this cast.
      return new ItemRelateMallBinding((RelativeLayout) rootView, ivDelete, ivMall, tvMallPrice,
          tvMallTitle);
    }
    // Resolves the failed id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
