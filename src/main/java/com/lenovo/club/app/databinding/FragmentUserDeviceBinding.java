/*
 * Binds a RelativeLayout root holding an EmptyLayout, a RecyclerView and a SwipeRefreshLayout.
 * inflate builds the layout and hands the root to bind. bind requires all three children before
 * calling the private constructor and otherwise throws, naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentUserDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout userDeviceEmpty;

  @NonNull
  public final RecyclerView userDeviceItemRcv;

  @NonNull
  public final SwipeRefreshLayout userDeviceSf;

  /**
   * Private, so only bind creates instances, and only with three non-null children.
   */
  private FragmentUserDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout userDeviceEmpty, @NonNull RecyclerView userDeviceItemRcv,
      @NonNull SwipeRefreshLayout userDeviceSf) {
    this.rootView = rootView;
    this.userDeviceEmpty = userDeviceEmpty;
    this.userDeviceItemRcv = userDeviceItemRcv;
    this.userDeviceSf = userDeviceSf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container-specific layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by addView, which
    // fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_user_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDeviceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run empty view, list, refresh layout. That order decides which id the exception
      // names if more than one is missing.
      id = R.id.user_device_empty;
      EmptyLayout userDeviceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceEmpty == null) {
        break missingId;
      }

      id = R.id.user_device_item_rcv;
      RecyclerView userDeviceItemRcv = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceItemRcv == null) {
        break missingId;
      }

      id = R.id.user_device_sf;
      SwipeRefreshLayout userDeviceSf = ViewBindings.findChildViewById(rootView, id);
      if (userDeviceSf == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all three children are found. Any other root
      // type throws ClassCastException here.
      return new FragmentUserDeviceBinding((RelativeLayout) rootView, userDeviceEmpty,
          userDeviceItemRcv, userDeviceSf);
    }
    // getResourceName converts the failing int id into a name, so the message reads as a resource
    // like package:id/user_device_sf rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
