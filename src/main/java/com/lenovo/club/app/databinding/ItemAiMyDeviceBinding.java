/*
 * Binds one device row with a ConstraintLayout root to six required children: one ImageView and
 * five TextViews. Callers get an instance by inflating through either overload or by binding an
 * existing tree. bind checks every child in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first id that was not found. All public fields are final, so a
 * binding reflects the tree exactly as it was when bound.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiMyDeviceBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot, which returns the ConstraintLayout type directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvSelectDevice;

  /**
   * Private; bind is the only path to an instance, so every argument has already been checked for
   * null.
   */
  private ItemAiMyDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevicePic,
      @NonNull TextView tvBindDevice, @NonNull TextView tvDeviceSn, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvExpireTime, @NonNull TextView tvSelectDevice) {
    this.rootView = rootView;
    this.ivDevicePic = ivDevicePic;
    this.tvBindDevice = tvBindDevice;
    this.tvDeviceSn = tvDeviceSn;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvExpireTime = tvExpireTime;
    this.tvSelectDevice = tvSelectDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are ignored and the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this row's root, which bind must receive to
    // search its children.
    View root = inflater.inflate(R.layout.item_ai_my_device, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMyDeviceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Example: if iv_device_pic, tv_bind_device and tv_device_sn are found but tv_device_title is
    // not, id equals R.id.tv_device_title at the break, and tv_expire_time and tv_select_device
    // are skipped.
    missingId: {
      id = R.id.iv_device_pic;
      ImageView ivDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePic == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_select_device;
      TextView tvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDevice == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound tree's root is not a ConstraintLayout.
      return new ItemAiMyDeviceBinding((ConstraintLayout) rootView, ivDevicePic, tvBindDevice,
          tvDeviceSn, tvDeviceTitle, tvExpireTime, tvSelectDevice);
    }
    // Converts the failing id into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
