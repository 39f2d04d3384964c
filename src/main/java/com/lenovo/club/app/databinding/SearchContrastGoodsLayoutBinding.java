/*
 * Binds search_contrast_goods_layout, a RelativeLayout root holding one goods row: an image, title
 * and price texts, a CheckBox, and a nested RelativeLayout named rlContrast. inflate creates the
 * tree and bind resolves all five children once, so later code sets text, images and check state
 * through the public fields without searching again. A missing child makes bind throw rather than
 * return a partial binding, so every public field is non-null once construction succeeds.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class SearchContrastGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final RelativeLayout rlContrast;

  @NonNull
  public final CheckBox searchContrastGoodsCheck;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  private SearchContrastGoodsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGoods, @NonNull RelativeLayout rlContrast,
      @NonNull CheckBox searchContrastGoodsCheck, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.imgGoods = imgGoods;
    this.rlContrast = rlContrast;
    this.searchContrastGoodsCheck = searchContrastGoodsCheck;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContrastGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContrastGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below is the only attach step, so a true
    // flag with a null parent throws there.
    View root = inflater.inflate(R.layout.search_contrast_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContrastGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order, and id is overwritten before each search. On failure it
    // names exactly the child that came back null. For example, a layout lacking
    // search_contrast_goods_check reports that name even though img_goods and rl_contrast were
    // found.
    missingId: {
      id = R.id.img_goods;
      ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.rl_contrast;
      RelativeLayout rlContrast = ViewBindings.findChildViewById(rootView, id);
      if (rlContrast == null) {
        break missingId;
      }

      id = R.id.search_contrast_goods_check;
      CheckBox searchContrastGoodsCheck = ViewBindings.findChildViewById(rootView, id);
      if (searchContrastGoodsCheck == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new SearchContrastGoodsLayoutBinding((RelativeLayout) rootView, imgGoods, rlContrast,
          searchContrastGoodsCheck, tvGoodsPrice, tvGoodsTitle);
    }
    // getResourceName turns the numeric id into the readable package:type/name form for the
    // message. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
