/*
 * Wraps the view tree of settlement_supercheap_layout in an object whose typed fields point at its
 * checkbox, four image views, two nested layouts and four text views, so callers skip repeated
 * lookups. Both inflate overloads end in bind, which finds all eleven children under the root in a
 * fixed order before calling the private constructor. An instance therefore exists only when every
 * child was found and the root really is a RelativeLayout; otherwise bind throws and nothing is
 * returned.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class SettlementSupercheapLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root before construction, so at runtime this is always the
   * same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbxSuperCheap;

  @NonNull
  public final ImageView changeViewIcon;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivGoodsSrc;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout layoutChangeView;

  @NonNull
  public final RelativeLayout layoutProductView;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  /**
   * Private, so bind is the only way to build one, and by then every argument has passed its null
   * check; the final fields keep these references unchanged for the life of the binding.
   */
  private SettlementSupercheapLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbxSuperCheap, @NonNull ImageView changeViewIcon, @NonNull ImageView ivDesc,
      @NonNull ImageView ivGoodsSrc, @NonNull ImageView ivTitle,
      @NonNull LinearLayout layoutChangeView, @NonNull RelativeLayout layoutProductView,
      @NonNull TextView tvDiscount, @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.cbxSuperCheap = cbxSuperCheap;
    this.changeViewIcon = changeViewIcon;
    this.ivDesc = ivDesc;
    this.ivGoodsSrc = ivGoodsSrc;
    this.ivTitle = ivTitle;
    this.layoutChangeView = layoutChangeView;
    this.layoutProductView = layoutProductView;
    this.tvDiscount = tvDiscount;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementSupercheapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given LayoutParams built from its layout_
    // attributes; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementSupercheapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the returned
    // root is the inflated view, never the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.settlement_supercheap_layout, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementSupercheapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block when a required view is missing; id then names that view.
    int id;
    // Lookup order decides which id is reported: if both ivDesc and tvDiscount are absent, the
    // block is left at ivDesc, so only ivDesc appears in the message.
    missingId: {
      id = R.id.cbxSuperCheap;
      CheckBox cbxSuperCheap = ViewBindings.findChildViewById(rootView, id);
      if (cbxSuperCheap == null) {
        break missingId;
      }

      id = R.id.change_view_icon;
      ImageView changeViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeViewIcon == null) {
        break missingId;
      }

      id = R.id.ivDesc;
      ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.ivGoodsSrc;
      ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_change_view;
      LinearLayout layoutChangeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeView == null) {
        break missingId;
      }

      id = R.id.layout_product_view;
      RelativeLayout layoutProductView = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductView == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even after all
      // eleven lookups succeed.
      return new SettlementSupercheapLayoutBinding((RelativeLayout) rootView, cbxSuperCheap,
          changeViewIcon, ivDesc, ivGoodsSrc, ivTitle, layoutChangeView, layoutProductView,
          tvDiscount, tvGoodsDesc, tvGoodsPrice, tvGoodsTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // tvGoodsTitle gives a message ending in id/tvGoodsTitle; an id these resources do not know
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
