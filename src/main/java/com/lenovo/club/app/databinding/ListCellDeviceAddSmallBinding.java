/*
 * Binds the list_cell_device_add_small layout. inflate builds the view tree and calls bind, which
 * looks up the image and relative-layout children by id and keeps them alongside the root; flRoot
 * holds the root view itself under a second name. If a lookup fails, bind throws a
 * NullPointerException with that id's resource name instead of returning.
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
public final class ListCellDeviceAddSmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, filled by a cast rather than a lookup, because
   * ViewBindings.findChildViewById searches only beneath the root and would not return the root
   * itself.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final RelativeLayout rlContent;

  private ListCellDeviceAddSmallBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivAddImg, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivAddImg = ivAddImg;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellDeviceAddSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellDeviceAddSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_device_add_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellDeviceAddSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before either lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when both children exist.
      FrameLayout flRoot = (FrameLayout) rootView;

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

      return new ListCellDeviceAddSmallBinding((FrameLayout) rootView, flRoot, ivAddImg, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
