/*
 * Gives typed access to the device replacement layout: a RelativeLayout root with frames, images
 * and texts for an old and a new device, a replace icon, a title, a price and a go text. Either
 * inflate method builds the view tree and passes its root to bind, and bind also works on a view
 * inflated elsewhere. bind checks ten children by id in a fixed order and stops at the first
 * absent one with a NullPointerException, so no partly filled binding is ever built.
 * rlReplaceDevice is not looked up but is the root view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsReplaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNewDevice;

  @NonNull
  public final FrameLayout flOldDevice;

  @NonNull
  public final ImageView ivNewDevice;

  @NonNull
  public final ImageView ivOldDevice;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final RelativeLayout rlReplaceDevice;

  @NonNull
  public final TextView tvNewDevice;

  @NonNull
  public final TextView tvOldDevice;

  @NonNull
  public final TextView tvReplaceGo;

  @NonNull
  public final TextView tvReplacePrice;

  @NonNull
  public final TextView tvReplaceTitle;

  private ModuleGoodsReplaceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flNewDevice, @NonNull FrameLayout flOldDevice,
      @NonNull ImageView ivNewDevice, @NonNull ImageView ivOldDevice, @NonNull ImageView ivReplace,
      @NonNull RelativeLayout rlReplaceDevice, @NonNull TextView tvNewDevice,
      @NonNull TextView tvOldDevice, @NonNull TextView tvReplaceGo, @NonNull TextView tvReplacePrice,
      @NonNull TextView tvReplaceTitle) {
    this.rootView = rootView;
    this.flNewDevice = flNewDevice;
    this.flOldDevice = flOldDevice;
    this.ivNewDevice = ivNewDevice;
    this.ivOldDevice = ivOldDevice;
    this.ivReplace = ivReplace;
    this.rlReplaceDevice = rlReplaceDevice;
    this.tvNewDevice = tvNewDevice;
    this.tvOldDevice = tvOldDevice;
    this.tvReplaceGo = tvReplaceGo;
    this.tvReplacePrice = tvReplacePrice;
    this.tvReplaceTitle = tvReplaceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the new root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsReplaceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a break skips the constructor call while leaving id
    // naming the missing view. For example, a tree without tv_replace_go passes the seven earlier
    // lookups, and the message then names that id.
    missingId: {
      id = R.id.fl_new_device;
      FrameLayout flNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (flNewDevice == null) {
        break missingId;
      }

      id = R.id.fl_old_device;
      FrameLayout flOldDevice = ViewBindings.findChildViewById(rootView, id);
      if (flOldDevice == null) {
        break missingId;
      }

      id = R.id.iv_new_device;
      ImageView ivNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNewDevice == null) {
        break missingId;
      }

      id = R.id.iv_old_device;
      ImageView ivOldDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivOldDevice == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivReplace == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and this field and the private root are that same view;
      // the cast throws ClassCastException otherwise.
      RelativeLayout rlReplaceDevice = (RelativeLayout) rootView;

      id = R.id.tv_new_device;
      TextView tvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevice == null) {
        break missingId;
      }

      id = R.id.tv_old_device;
      TextView tvOldDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDevice == null) {
        break missingId;
      }

      id = R.id.tv_replace_go;
      TextView tvReplaceGo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceGo == null) {
        break missingId;
      }

      id = R.id.tv_replace_price;
      TextView tvReplacePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvReplacePrice == null) {
        break missingId;
      }

      id = R.id.tv_replace_title;
      TextView tvReplaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded when this line runs, so every view passed to the constructor is
      // non-null.
      return new ModuleGoodsReplaceBinding((RelativeLayout) rootView, flNewDevice, flOldDevice,
          ivNewDevice, ivOldDevice, ivReplace, rlReplaceDevice, tvNewDevice, tvOldDevice,
          tvReplaceGo, tvReplacePrice, tvReplaceTitle);
    }
    // getResourceName returns the full name of the id in the form package:type/entry, which goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
