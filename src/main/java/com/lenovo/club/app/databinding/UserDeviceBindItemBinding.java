/*
 * Binds the user_device_bind_item layout, whose root is a SwipeMenuLayout, and exposes one
 * required child text view. bind treats the root itself as sml, so getRoot and sml return the same
 * object. Only userDeviceItemBtn is looked up by id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.userinfo.SwipeMenuLayout;

public final class UserDeviceBindItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SwipeMenuLayout sml;

  @NonNull
  public final TextView userDeviceItemBtn;

  private UserDeviceBindItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout sml, @NonNull TextView userDeviceItemBtn) {
    this.rootView = rootView;
    this.sml = sml;
    this.userDeviceItemBtn = userDeviceItemBtn;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDeviceBindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDeviceBindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the inflated root, not parent, is what reaches bind.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_device_bind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDeviceBindItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required child view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException even when the
      // button exists.
      SwipeMenuLayout sml = (SwipeMenuLayout) rootView;

      id = R.id.user_device_item_btn;
      TextView userDeviceItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemBtn == null) {
        break missingId;
      }

      return new UserDeviceBindItemBinding((SwipeMenuLayout) rootView, sml, userDeviceItemBtn);
    }
    // The message carries the resource name of user_device_item_btn, the only id that can reach
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
