/*
 * Binds the option product row: a LinearLayout root with a checkbox, an image, several text views,
 * a price RelativeLayout, add and reduce images, an amount text and a count LinearLayout. Both
 * inflate overloads finish in bind, which checks twelve children in a fixed order. It either
 * builds the binding or throws a NullPointerException naming the first ID it could not find. The
 * private constructor only stores the references, so a binding exists only when every child was
 * found.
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

public final class DialogShopcartOptionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemOptionCheckbox;

  @NonNull
  public final ImageView itemOptionIv;

  @NonNull
  public final TextView itemOptionProductInvalidTv;

  @NonNull
  public final TextView itemOptionProductName;

  @NonNull
  public final TextView itemOptionProductPrice;

  @NonNull
  public final RelativeLayout itemOptionProductPriceLayout;

  @NonNull
  public final TextView itemOptionProductStock;

  @NonNull
  public final TextView itemOptionProductThrifty;

  @NonNull
  public final ImageView itemProductAdd;

  @NonNull
  public final TextView itemProductAmount;

  @NonNull
  public final LinearLayout itemProductCountLayout;

  @NonNull
  public final ImageView itemProductReduce;

  /**
   * Parameter order matches the argument order at the end of bind; since several parameters share
   * the TextView or ImageView type, a reordering would still compile but hand the wrong view to a
   * field.
   */
  private DialogShopcartOptionItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemOptionCheckbox, @NonNull ImageView itemOptionIv,
      @NonNull TextView itemOptionProductInvalidTv, @NonNull TextView itemOptionProductName,
      @NonNull TextView itemOptionProductPrice,
      @NonNull RelativeLayout itemOptionProductPriceLayout,
      @NonNull TextView itemOptionProductStock, @NonNull TextView itemOptionProductThrifty,
      @NonNull ImageView itemProductAdd, @NonNull TextView itemProductAmount,
      @NonNull LinearLayout itemProductCountLayout, @NonNull ImageView itemProductReduce) {
    this.rootView = rootView;
    this.itemOptionCheckbox = itemOptionCheckbox;
    this.itemOptionIv = itemOptionIv;
    this.itemOptionProductInvalidTv = itemOptionProductInvalidTv;
    this.itemOptionProductName = itemOptionProductName;
    this.itemOptionProductPrice = itemOptionProductPrice;
    this.itemOptionProductPriceLayout = itemOptionProductPriceLayout;
    this.itemOptionProductStock = itemOptionProductStock;
    this.itemOptionProductThrifty = itemOptionProductThrifty;
    this.itemProductAdd = itemProductAdd;
    this.itemProductAmount = itemProductAmount;
    this.itemProductCountLayout = itemProductCountLayout;
    this.itemProductReduce = itemProductReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes get no container to be resolved against; use
    // the three-argument form when the row goes into a list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartOptionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the row root that bind expects; attaching
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shopcart_option_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartOptionItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_option_checkbox;
      // Lookups search only beneath rootView, so the root's own ID is never matched; every ID in
      // this block must belong to a descendant.
      CheckBox itemOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.item_option_iv;
      ImageView itemOptionIv = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionIv == null) {
        break missingId;
      }

      id = R.id.item_option_product_invalid_tv;
      TextView itemOptionProductInvalidTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionProductInvalidTv == null) {
        break missingId;
      }

      id = R.id.item_option_product_name;
      TextView itemOptionProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionProductName == null) {
        break missingId;
      }

      id = R.id.item_option_product_price;
      TextView itemOptionProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionProductPrice == null) {
        break missingId;
      }

      id = R.id.item_option_product_price_layout;
      // Container views are required just like leaf views; lookup is by ID under the root, not
      // relative to the views found before them.
      RelativeLayout itemOptionProductPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionProductPriceLayout == null) {
        break missingId;
      }

      id = R.id.item_option_product_stock;
      TextView itemOptionProductStock = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionProductStock == null) {
        break missingId;
      }

      id = R.id.item_option_product_thrifty;
      TextView itemOptionProductThrifty = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionProductThrifty == null) {
        break missingId;
      }

      id = R.id.item_product_add;
      ImageView itemProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemProductAdd == null) {
        break missingId;
      }

      id = R.id.item_product_amount;
      TextView itemProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemProductAmount == null) {
        break missingId;
      }

      id = R.id.item_product_count_layout;
      LinearLayout itemProductCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductCountLayout == null) {
        break missingId;
      }

      id = R.id.item_product_reduce;
      ImageView itemProductReduce = ViewBindings.findChildViewById(rootView, id);
      if (itemProductReduce == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed; the cast needs the layout root to be a
      // LinearLayout or it throws ClassCastException.
      return new DialogShopcartOptionItemLayoutBinding((LinearLayout) rootView, itemOptionCheckbox,
          itemOptionIv, itemOptionProductInvalidTv, itemOptionProductName, itemOptionProductPrice,
          itemOptionProductPriceLayout, itemOptionProductStock, itemOptionProductThrifty,
          itemProductAdd, itemProductAmount, itemProductCountLayout, itemProductReduce);
    }
    // Only a break lands here, so id is the first missing ID in lookup order; e.g. a row lacking
    // only item_product_reduce reports that name after the other eleven were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
