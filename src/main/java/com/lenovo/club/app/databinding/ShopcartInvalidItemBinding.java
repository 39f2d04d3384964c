/*
 * Binds the shopcart_invalid_item layout, whose LinearLayout root carries two image views, two
 * RelativeLayouts, a CheckBox and two text views. inflate inflates without attaching, optionally
 * adds the view to a parent, then calls bind. bind looks up the seven children by id in field
 * order and exits to a NullPointerException naming the first one missing. Otherwise it stores them
 * together with the root, which is kept twice: as rootView and as shopcartInvalidItemLayout.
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

public final class ShopcartInvalidItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RelativeLayout invalidGoodDelete;

  @NonNull
  public final ImageView invalidGoodImg;

  @NonNull
  public final CheckBox invalidItemCheckbox;

  @NonNull
  public final TextView invalidTitleTv;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView shopcartInvaildLabelTv;

  /**
   * Same object as rootView: it comes from casting the root, not from a child lookup, so it is
   * never reported as missing.
   */
  @NonNull
  public final LinearLayout shopcartInvalidItemLayout;

  private ShopcartInvalidItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView5, @NonNull RelativeLayout invalidGoodDelete,
      @NonNull ImageView invalidGoodImg, @NonNull CheckBox invalidItemCheckbox,
      @NonNull TextView invalidTitleTv, @NonNull RelativeLayout relativeLayout3,
      @NonNull TextView shopcartInvaildLabelTv,
      @NonNull LinearLayout shopcartInvalidItemLayout) {
    this.rootView = rootView;
    this.imageView5 = imageView5;
    this.invalidGoodDelete = invalidGoodDelete;
    this.invalidGoodImg = invalidGoodImg;
    this.invalidItemCheckbox = invalidItemCheckbox;
    this.invalidTitleTv = invalidTitleTv;
    this.relativeLayout3 = relativeLayout3;
    this.shopcartInvaildLabelTv = shopcartInvaildLabelTv;
    this.shopcartInvalidItemLayout = shopcartInvalidItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartInvalidItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartInvalidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value equal to the inflated LinearLayout, which bind
    // casts twice.
    View root = inflater.inflate(R.layout.shopcart_invalid_item, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartInvalidItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // If imageView5 is absent nothing after it is checked, so the message names imageView5 even
      // when later ids are also absent.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.invalid_good_delete;
      // The result must be a RelativeLayout; a view with this id of another type fails the
      // assignment with a ClassCastException rather than taking the missing-id path.
      RelativeLayout invalidGoodDelete = ViewBindings.findChildViewById(rootView, id);
      if (invalidGoodDelete == null) {
        break missingId;
      }

      id = R.id.invalid_good_img;
      ImageView invalidGoodImg = ViewBindings.findChildViewById(rootView, id);
      if (invalidGoodImg == null) {
        break missingId;
      }

      id = R.id.invalid_item_checkbox;
      // A view with this id that is not a CheckBox likewise fails with a ClassCastException here.
      CheckBox invalidItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (invalidItemCheckbox == null) {
        break missingId;
      }

      id = R.id.invalid_title_tv;
      TextView invalidTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidTitleTv == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.shopcart_invaild_label_tv;
      // This is the last lookup; once it succeeds the block can no longer break, so id is no
      // longer read.
      TextView shopcartInvaildLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartInvaildLabelTv == null) {
        break missingId;
      }

      // No lookup is done for this field, so id is left unchanged; a root that is not a
      // LinearLayout fails this cast before the constructor call.
      LinearLayout shopcartInvalidItemLayout = (LinearLayout) rootView;

      return new ShopcartInvalidItemBinding((LinearLayout) rootView, imageView5, invalidGoodDelete,
          invalidGoodImg, invalidItemCheckbox, invalidTitleTv, relativeLayout3,
          shopcartInvaildLabelTv, shopcartInvalidItemLayout);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
