/*
 * Binds the device-list layout: a RelativeLayout root holding an EmptyLayout, a ListView, a
 * SwipeRefreshLayout, and an add-device row with its text. Both inflate methods end in bind, which
 * resolves the five children by id in a fixed order and either builds the binding or throws,
 * naming the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentMyDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the RelativeLayout type matches the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ListView listview;

  @NonNull
  public final LinearLayout llAddDeviceLayout;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView tvAddDevice;

  /**
   * Only bind calls this, after it has checked every view for null.
   */
  private FragmentMyDeviceBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout errorLayout,
      @NonNull ListView listview, @NonNull LinearLayout llAddDeviceLayout,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.listview = listview;
    this.llAddDeviceLayout = llAddDeviceLayout;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root; attaching to parent happens
    // through the addView that follows, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the absent view for the message
    // below.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.ll_add_device_layout;
      LinearLayout llAddDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAddDeviceLayout == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // All five lookups succeeded; casting rootView throws ClassCastException if the root is not
      // a RelativeLayout.
      return new FragmentMyDeviceBinding((RelativeLayout) rootView, errorLayout, listview,
          llAddDeviceLayout, swiperefreshlayout, tvAddDevice);
    }
    // If, say, listview is found but ll_add_device_layout is not, the message ends with the
    // resource name of R.id.ll_add_device_layout and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
