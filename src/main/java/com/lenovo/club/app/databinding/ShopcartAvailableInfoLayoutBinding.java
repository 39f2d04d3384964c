/*
 * Holds typed references into the shopcart_available_info_layout tree: a checkbox, count, price,
 * title and fix text views, two image views, three RelativeLayouts that are named as add, reduce
 * and delete areas, and a nested LinearLayout. Callers get an instance from either inflate
 * overload or from bind on a view inflated elsewhere. bind looks up all eleven children by id in a
 * fixed order and constructs the binding only when every one is present under a LinearLayout root;
 * the first missing id ends the search with an exception that names it.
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

public final class ShopcartAvailableInfoLayoutBinding implements ViewBinding {
  /**
   * Same object that was handed to bind; getRoot exposes it, typed as LinearLayout because of the
   * cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox availableItemCheckbox;

  @NonNull
  public final TextView availableItemCount;

  @NonNull
  public final RelativeLayout availableItemCountAdd;

  @NonNull
  public final RelativeLayout availableItemCountReduce;

  @NonNull
  public final RelativeLayout availableItemDeleteLayout;

  @NonNull
  public final TextView availableItemFix;

  @NonNull
  public final ImageView availableItemImg;

  @NonNull
  public final TextView availableItemPrice;

  @NonNull
  public final TextView availableItemTitle;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout shopcartProductLayout;

  /**
   * Reachable only from bind, which has already checked every argument for null; each field is
   * final, so a binding keeps pointing at the views of one inflated tree.
   */
  private ShopcartAvailableInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox availableItemCheckbox, @NonNull TextView availableItemCount,
      @NonNull RelativeLayout availableItemCountAdd,
      @NonNull RelativeLayout availableItemCountReduce,
      @NonNull RelativeLayout availableItemDeleteLayout, @NonNull TextView availableItemFix,
      @NonNull ImageView availableItemImg, @NonNull TextView availableItemPrice,
      @NonNull TextView availableItemTitle, @NonNull ImageView imageView5,
      @NonNull LinearLayout shopcartProductLayout) {
    this.rootView = rootView;
    this.availableItemCheckbox = availableItemCheckbox;
    this.availableItemCount = availableItemCount;
    this.availableItemCountAdd = availableItemCountAdd;
    this.availableItemCountReduce = availableItemCountReduce;
    this.availableItemDeleteLayout = availableItemDeleteLayout;
    this.availableItemFix = availableItemFix;
    this.availableItemImg = availableItemImg;
    this.availableItemPrice = availableItemPrice;
    this.availableItemTitle = availableItemTitle;
    this.imageView5 = imageView5;
    this.shopcartProductLayout = shopcartProductLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartAvailableInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: the layout's root layout_ attributes are not applied because
    // no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartAvailableInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets this method always return the layout's own root, with
    // parent used just to build its LayoutParams.
    View root = inflater.inflate(R.layout.shopcart_available_info_layout, parent, false);
    // A null parent combined with true causes a NullPointerException on addView rather than a
    // silent skip.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartAvailableInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block when a required view is missing; id then names that view.
    int id;
    // Each break leaves id holding the id of the first view not found, so later lookups never run;
    // with available_item_img and imageView5 both missing, the error names available_item_img.
    missingId: {
      id = R.id.available_item_checkbox;
      CheckBox availableItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (availableItemCheckbox == null) {
        break missingId;
      }

      id = R.id.available_item_count;
      TextView availableItemCount = ViewBindings.findChildViewById(rootView, id);
      if (availableItemCount == null) {
        break missingId;
      }

      id = R.id.available_item_count_add;
      RelativeLayout availableItemCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (availableItemCountAdd == null) {
        break missingId;
      }

      id = R.id.available_item_count_reduce;
      RelativeLayout availableItemCountReduce = ViewBindings.findChildViewById(rootView, id);
      if (availableItemCountReduce == null) {
        break missingId;
      }

      id = R.id.available_item_delete_layout;
      RelativeLayout availableItemDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableItemDeleteLayout == null) {
        break missingId;
      }

      id = R.id.available_item_fix;
      TextView availableItemFix = ViewBindings.findChildViewById(rootView, id);
      if (availableItemFix == null) {
        break missingId;
      }

      id = R.id.available_item_img;
      ImageView availableItemImg = ViewBindings.findChildViewById(rootView, id);
      if (availableItemImg == null) {
        break missingId;
      }

      id = R.id.available_item_price;
      TextView availableItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (availableItemPrice == null) {
        break missingId;
      }

      id = R.id.available_item_title;
      TextView availableItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (availableItemTitle == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.shopcart_product_layout;
      LinearLayout shopcartProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopcartProductLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all lookups
      // have passed.
      return new ShopcartAvailableInfoLayoutBinding((LinearLayout) rootView, availableItemCheckbox,
          availableItemCount, availableItemCountAdd, availableItemCountReduce,
          availableItemDeleteLayout, availableItemFix, availableItemImg, availableItemPrice,
          availableItemTitle, imageView5, shopcartProductLayout);
    }
    // The numeric id becomes a readable resource name for the message, such as one ending in
    // id/available_item_fix; an id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
