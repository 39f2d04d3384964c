/*
 * Holds typed references to the views of the user_device_prebind_item_child layout, whose root is
 * a RelativeLayout. Both inflate methods end in bind, and callers that already have an inflated
 * root can call bind directly. bind finds each child by ID and throws if any one is absent, so
 * every instance it returns has all six view fields set.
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

public final class UserDevicePrebindItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userDeviceItemBindTv;

  @NonNull
  public final TextView userDeviceItemDecsTv;

  @NonNull
  public final ImageView userDeviceItemIv;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final RelativeLayout userDeviceItemLayout;

  @NonNull
  public final TextView userDeviceItemTag;

  @NonNull
  public final TextView userDeviceItemTitle;

  private UserDevicePrebindItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userDeviceItemBindTv, @NonNull TextView userDeviceItemDecsTv,
      @NonNull ImageView userDeviceItemIv, @NonNull RelativeLayout userDeviceItemLayout,
      @NonNull TextView userDeviceItemTag, @NonNull TextView userDeviceItemTitle) {
    this.rootView = rootView;
    this.userDeviceItemBindTv = userDeviceItemBindTv;
    this.userDeviceItemDecsTv = userDeviceItemDecsTv;
    this.userDeviceItemIv = userDeviceItemIv;
    this.userDeviceItemLayout = userDeviceItemLayout;
    this.userDeviceItemTag = userDeviceItemTag;
    this.userDeviceItemTitle = userDeviceItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDevicePrebindItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no container to resolve
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDevicePrebindItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so parent is used only to build layout
    // params. It is then added by hand, which means attachToParent being true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_device_prebind_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDevicePrebindItemChildBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // This is a labelled block. Any break skips the return and falls through to the exception
    // code, with id still holding the ID of the lookup that failed.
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

      // There is no lookup here, so id keeps the previous value. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout userDeviceItemLayout = (RelativeLayout) rootView;

      id = R.id.user_device_item_tag;
      TextView userDeviceItemTag = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemTag == null) {
        break missingId;
      }

      id = R.id.user_device_item_title;
      TextView userDeviceItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as userDeviceItemLayout.
      return new UserDevicePrebindItemChildBinding((RelativeLayout) rootView,
          userDeviceItemBindTv, userDeviceItemDecsTv, userDeviceItemIv, userDeviceItemLayout,
          userDeviceItemTag, userDeviceItemTitle);
    }
    // This gives the full package:type/entry name, so a missing title view is reported with a name
    // ending in id/user_device_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
