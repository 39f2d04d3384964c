/*
 * Holds the device list screen's RelativeLayout root and five descendant views: a RelativeLayout,
 * an EmptyLayout, a LoadingBar, a RecyclerView and a SwipeRefreshLayout. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each id in turn and either returns a
 * fully populated instance or throws, naming the first id it could not find. The class keeps no
 * state beyond these final references.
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
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPullRefreshDeviceRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout container, separate from the LoadingBar field, so callers reach it
   * through RelativeLayout and View methods.
   */
  @NonNull
  public final RelativeLayout deviceLoading;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentPullRefreshDeviceRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deviceLoading, @NonNull EmptyLayout errorLayout,
      @NonNull LoadingBar loadingBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.deviceLoading = deviceLoading;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPullRefreshDeviceRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root view is not added to any
    // hierarchy by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullRefreshDeviceRecyclerviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that LayoutParams can be derived; attaching is done by hand
    // below so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_pull_refresh_device_recyclerview, parent, false);
    // A true attachToParent requires a non-null parent, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullRefreshDeviceRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: device_loading, error_layout, loadingBar, recyclerView,
      // swiperefreshlayout. If both error_layout and recyclerView are absent, only error_layout is
      // reported, since the first break leaves id at that value.
      id = R.id.device_loading;
      RelativeLayout deviceLoading = ViewBindings.findChildViewById(rootView, id);
      if (deviceLoading == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all five views are found, so a root of the
      // wrong class surfaces as ClassCastException rather than as the missing-view error.
      return new FragmentPullRefreshDeviceRecyclerviewBinding((RelativeLayout) rootView,
          deviceLoading, errorLayout, loadingBar, recyclerView, swiperefreshlayout);
    }
    // Turns the failing numeric id into its resource name, so the message reads like
    // "...:id/device_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
