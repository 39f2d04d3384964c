/*
 * Holds typed references to the views of a bound-goods row: three text views, an image view and
 * the RelativeLayout root, so callers avoid repeated id lookups. Either inflate overload builds
 * the view tree and hands it to bind, which finds each child by id and creates the instance
 * through the private constructor. bind can also be called on a tree inflated elsewhere. The
 * fields are final, so one instance stays tied to one view tree.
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

public final class ItemBindGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userDeviceItemBindTv;

  @NonNull
  public final TextView userDeviceItemDecsTv;

  @NonNull
  public final ImageView userDeviceItemIv;

  /**
   * This is the same object as the root, not a separate child.
   */
  @NonNull
  public final RelativeLayout userDeviceItemLayout;

  @NonNull
  public final TextView userDeviceItemTitle;

  private ItemBindGoodsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userDeviceItemBindTv, @NonNull TextView userDeviceItemDecsTv,
      @NonNull ImageView userDeviceItemIv, @NonNull RelativeLayout userDeviceItemLayout,
      @NonNull TextView userDeviceItemTitle) {
    this.rootView = rootView;
    this.userDeviceItemBindTv = userDeviceItemBindTv;
    this.userDeviceItemDecsTv = userDeviceItemDecsTv;
    this.userDeviceItemIv = userDeviceItemIv;
    this.userDeviceItemLayout = userDeviceItemLayout;
    this.userDeviceItemTitle = userDeviceItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can create layout params for the root, and the view is
    // never attached here. Attaching happens in the addView call below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bind_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.user_device_item_bind_tv;
      TextView userDeviceItemBindTv = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemBindTv == null) {
        break missingId;
      }

      id = R.id.user_device_item_decs_tv;
      TextView userDeviceItemDecsTv = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemDecsTv == null) {
        break missingId;
      }

      id = R.id.user_device_item_iv;
      ImageView userDeviceItemIv = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemIv == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is used. If the root is not a
      // RelativeLayout, the cast throws ClassCastException.
      RelativeLayout userDeviceItemLayout = (RelativeLayout) rootView;

      id = R.id.user_device_item_title;
      TextView userDeviceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemTitle == null) {
        break missingId;
      }

      return new ItemBindGoodsLayoutBinding((RelativeLayout) rootView, userDeviceItemBindTv,
          userDeviceItemDecsTv, userDeviceItemIv, userDeviceItemLayout, userDeviceItemTitle);
    }
    // id still holds the last id tried, so the message names the first missing child. For example,
    // a row that lacks only the title view reports the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
