/*
 * Binds the list_cell_device_add_large layout to typed fields. Either inflate overload builds the
 * view tree and passes its root to bind, which finds the image and relative-layout children by id
 * and stores them with the root. A missing child makes bind throw a NullPointerException naming
 * its id, so callers get a complete binding or an exception.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

@SuppressWarnings("ALL")
public final class ListCellDeviceAddLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final RelativeLayout rlContent;

  private ListCellDeviceAddLargeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAddImg, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.ivAddImg = ivAddImg;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellDeviceAddLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellDeviceAddLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only to build layout params. The view is
    // added below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cell_device_add_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellDeviceAddLargeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the absent id; reaching the
    // return means both children were found.
    missingId: {
      id = R.id.iv_add_img;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      return new ListCellDeviceAddLargeBinding((FrameLayout) rootView, ivAddImg, rlContent);
    }
    // getResourceName turns the numeric id into its type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
