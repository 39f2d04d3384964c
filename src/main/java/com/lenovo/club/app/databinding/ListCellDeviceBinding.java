/*
 * Binds the list_cell_device layout, a LinearLayout root holding a photo image and three text
 * views. inflate creates the tree and bind resolves each child by id in a fixed order, stopping at
 * the first one absent and throwing a NullPointerException that names it. llContent is the root
 * itself rather than a separate child, so it and getRoot return the same object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

@SuppressWarnings("ALL")
public final class ListCellDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsPhoto;

  /**
   * Same object as rootView; bind assigns it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGoodsSn;

  @NonNull
  public final TextView tvGoodsTitle;

  private ListCellDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsPhoto,
      @NonNull LinearLayout llContent, @NonNull TextView tvCopy, @NonNull TextView tvGoodsSn,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.llContent = llContent;
    this.tvCopy = tvCopy;
    this.tvGoodsSn = tvGoodsSn;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; an attachToParent of true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.list_cell_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods_photo;
      ImageView ivGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      // No lookup here: the root is cast, so a root that is not a LinearLayout throws
      // ClassCastException after the photo has already been found.
      LinearLayout llContent = (LinearLayout) rootView;

      // Lookups run iv_goods_photo, tv_copy, tv_goods_sn, tv_goods_title; if tv_copy and
      // tv_goods_title are both missing, the message names only tv_copy, the first failure.
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_goods_sn;
      TextView tvGoodsSn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSn == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new ListCellDeviceBinding((LinearLayout) rootView, ivGoodsPhoto, llContent, tvCopy,
          tvGoodsSn, tvGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
