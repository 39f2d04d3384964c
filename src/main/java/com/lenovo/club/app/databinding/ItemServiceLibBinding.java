/*
 * Binds the item_service_lib layout, whose root is a RelativeLayout, to references for one image
 * view and one text view inside it. The inflate overloads inflate the layout and pass it to bind,
 * which checks that both children exist before constructing the binding; a missing child throws
 * with that id's resource name.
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

public final class ItemServiceLibBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLib;

  @NonNull
  public final TextView tvLib;

  private ItemServiceLibBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLib,
      @NonNull TextView tvLib) {
    this.rootView = rootView;
    this.imgLib = imgLib;
    this.tvLib = tvLib;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done separately below and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_service_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceLibBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // img_lib is checked before tv_lib, so if both are missing the message names img_lib.
      id = R.id.img_lib;
      ImageView imgLib = ViewBindings.findChildViewById(rootView, id);
      if (imgLib == null) {
        break missingId;
      }

      id = R.id.tv_lib;
      TextView tvLib = ViewBindings.findChildViewById(rootView, id);
      if (tvLib == null) {
        break missingId;
      }

      // Both children are non-null here; casting to RelativeLayout throws ClassCastException for a
      // root of any other view type.
      return new ItemServiceLibBinding((RelativeLayout) rootView, imgLib, tvLib);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
