/*
 * Binds the user_device_bind_item_child layout, a ConstraintLayout root holding an image view and
 * five text views, to typed fields. inflate builds the tree and defers to bind. bind looks up the
 * six children in a fixed order and stops at the first missing one with a NullPointerException
 * carrying its resource name. userDeviceItemLayout is not looked up: it is the root cast to
 * ConstraintLayout, the same object getRoot returns.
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

public final class UserDeviceBindItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView userDeviceItemBindTv;

  @NonNull
  public final TextView userDeviceItemCopyTv;

  @NonNull
  public final TextView userDeviceItemDecsTv;

  @NonNull
  public final ImageView userDeviceItemIv;

  /**
   * Refers to the same view as getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout userDeviceItemLayout;

  @NonNull
  public final TextView userDeviceItemTag;

  @NonNull
  public final TextView userDeviceItemTitle;

  private UserDeviceBindItemChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView userDeviceItemBindTv, @NonNull TextView userDeviceItemCopyTv,
      @NonNull TextView userDeviceItemDecsTv, @NonNull ImageView userDeviceItemIv,
      @NonNull ConstraintLayout userDeviceItemLayout, @NonNull TextView userDeviceItemTag,
      @NonNull TextView userDeviceItemTitle) {
    this.rootView = rootView;
    this.userDeviceItemBindTv = userDeviceItemBindTv;
    this.userDeviceItemCopyTv = userDeviceItemCopyTv;
    this.userDeviceItemDecsTv = userDeviceItemDecsTv;
    this.userDeviceItemIv = userDeviceItemIv;
    this.userDeviceItemLayout = userDeviceItemLayout;
    this.userDeviceItemTag = userDeviceItemTag;
    this.userDeviceItemTitle = userDeviceItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDeviceBindItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDeviceBindItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the result and still lets parent provide layout params.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.user_device_bind_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDeviceBindItemChildBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    missingId: {
      // Lookups follow this order, and id is overwritten before each one, so the error names the
      // first view found missing. For example, with both copy_tv and title absent, it names
      // copy_tv.
      id = R.id.user_device_item_bind_tv;
      TextView userDeviceItemBindTv = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemBindTv == null) {
        break missingId;
      }

      id = R.id.user_device_item_copy_tv;
      TextView userDeviceItemCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemCopyTv == null) {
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

      // This cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after bind_tv, copy_tv, decs_tv and iv were found, and before tag
      // and title are checked.
      ConstraintLayout userDeviceItemLayout = (ConstraintLayout) rootView;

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

      return new UserDeviceBindItemChildBinding((ConstraintLayout) rootView, userDeviceItemBindTv,
          userDeviceItemCopyTv, userDeviceItemDecsTv, userDeviceItemIv, userDeviceItemLayout,
          userDeviceItemTag, userDeviceItemTitle);
    }
    // getResourceName yields the package:id/entry form of id. If id is not a known resource, it
    // throws Resources.NotFoundException rather than reaching the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
