/*
 * Binds the user_device_prebind_item layout, whose root is a SwipeMenuLayout, to two fields: the
 * root itself as sml, and the child user_device_item_btn. With only one child to find, bind checks
 * it directly instead of using a labeled block.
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

public final class UserDevicePrebindItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final SwipeMenuLayout sml;

  @NonNull
  public final TextView userDeviceItemBtn;

  private UserDevicePrebindItemBinding(@NonNull SwipeMenuLayout rootView,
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
  public static UserDevicePrebindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDevicePrebindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.user_device_prebind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDevicePrebindItemBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root of another class throws ClassCastException before the child
    // is searched for.
    SwipeMenuLayout sml = (SwipeMenuLayout) rootView;

    TextView userDeviceItemBtn = ViewBindings.findChildViewById(rootView, R.id.user_device_item_btn);
    if (userDeviceItemBtn == null) {
      // The id is fixed here, so the message always names user_device_item_btn, ending in
      // :id/user_device_item_btn.
      String missingId = rootView.getResources().getResourceName(R.id.user_device_item_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed as both the root and sml, so the two fields share one view.
    return new UserDevicePrebindItemBinding((SwipeMenuLayout) rootView, sml, userDeviceItemBtn);
  }
}
