/*
 * Binds item_option_goods: a RelativeLayout root, also exposed as rlGoodsView, holding an
 * ImageView and a text view found by id. Both inflate overloads end in bind, which checks the two
 * children and either returns a fully filled instance or throws.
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

public final class ItemOptionGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsSrc;

  /**
   * Refers to the root itself, not a child; this field and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout rlGoodsView;

  @NonNull
  public final TextView tvSaveInfo;

  private ItemOptionGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodsSrc,
      @NonNull RelativeLayout rlGoodsView, @NonNull TextView tvSaveInfo) {
    this.rootView = rootView;
    this.ivGoodsSrc = ivGoodsSrc;
    this.rlGoodsView = rlGoodsView;
    this.tvSaveInfo = tvSaveInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_option_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups and the root cast are interleaved: iv_goods_src first, then the cast, then
    // tv_save_info.
    missingId: {
      id = R.id.iv_goods_src;
      ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      // There is no lookup for rlGoodsView since it is the root. A root of another type throws
      // ClassCastException here, after iv_goods_src was already found.
      RelativeLayout rlGoodsView = (RelativeLayout) rootView;

      // Reusing id means a miss here reports tv_save_info, not the earlier id.
      id = R.id.tv_save_info;
      TextView tvSaveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveInfo == null) {
        break missingId;
      }

      return new ItemOptionGoodsBinding((RelativeLayout) rootView, ivGoodsSrc, rlGoodsView,
          tvSaveInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
