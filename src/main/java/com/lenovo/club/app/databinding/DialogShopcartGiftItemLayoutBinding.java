/*
 * Turns the gift row layout into a typed holder: a LinearLayout root plus a checkbox, an image and
 * two text views exposed as final fields. Both inflate overloads end in bind, which resolves the
 * four children by ID one after another. It either builds the binding or throws a
 * NullPointerException naming the first child it could not find. The private constructor sets the
 * references once, so bind is the only way to obtain an instance.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogShopcartGiftItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox itemGiftCheckbox;

  @NonNull
  public final ImageView itemGiftIv;

  @NonNull
  public final TextView itemGiftProductAmountTv;

  @NonNull
  public final TextView itemGiftProductName;

  private DialogShopcartGiftItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox itemGiftCheckbox, @NonNull ImageView itemGiftIv,
      @NonNull TextView itemGiftProductAmountTv, @NonNull TextView itemGiftProductName) {
    this.rootView = rootView;
    this.itemGiftCheckbox = itemGiftCheckbox;
    this.itemGiftIv = itemGiftIv;
    this.itemGiftProductAmountTv = itemGiftProductAmountTv;
    this.itemGiftProductName = itemGiftProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout params
    // from; use the three-argument form when the row's layout_width and layout_height must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartGiftItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the row itself rather than parent, which is what
    // bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_shopcart_gift_item_layout, parent, false);
    if (attachToParent) {
      // Requesting attachment requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartGiftItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_gift_checkbox;
      CheckBox itemGiftCheckbox = ViewBindings.findChildViewById(rootView, id);
      // The first null ends the block at once, so later IDs are never looked up and id keeps this
      // one for the message.
      if (itemGiftCheckbox == null) {
        break missingId;
      }

      id = R.id.item_gift_iv;
      ImageView itemGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIv == null) {
        break missingId;
      }

      id = R.id.item__gift_product_amount_tv;
      TextView itemGiftProductAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftProductAmountTv == null) {
        break missingId;
      }

      id = R.id.item_gift_product_name;
      TextView itemGiftProductName = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftProductName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here even after
      // all four children were found.
      return new DialogShopcartGiftItemLayoutBinding((LinearLayout) rootView, itemGiftCheckbox,
          itemGiftIv, itemGiftProductAmountTv, itemGiftProductName);
    }
    // Example: with the checkbox and image present but the amount view absent, id still holds
    // R.id.item__gift_product_amount_tv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
