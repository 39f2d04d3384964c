/*
 * Binds the network map screen: a LinearLayout root containing a title bar, a MapView, zoom-in and
 * zoom-out buttons inside a zoom container, a container layout and a
 * VerticalInfiniteCycleViewPager. inflate builds the tree from activity_network_map and hands the
 * root to bind. bind casts the root first, then searches the seven children in order, and throws a
 * NullPointerException naming the first one not found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.gigamole.infinitecycleviewpager.VerticalInfiniteCycleViewPager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;

public final class ActivityNetworkMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind sets this to the root itself, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final ImageView ivZoomIn;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final VerticalInfiniteCycleViewPager listVertical;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final MapView map;

  @NonNull
  public final TitleBar titleBar;

  private ActivityNetworkMapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull ImageView ivZoomIn,
      @NonNull ImageView ivZoomOut,
      @NonNull VerticalInfiniteCycleViewPager listVertical, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llZoom, @NonNull MapView map, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.listVertical = listVertical;
    this.llContainer = llContainer;
    this.llZoom = llZoom;
    this.map = map;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root; attaching happens below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_network_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkMapBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when every child exists. It is a cast rather than a search because
    // child lookups never match the root.
    LinearLayout rootView1 = (LinearLayout) rootView;
    int id;
    missingId: {
      // id is assigned before each search. If iv_zoom_in is found but iv_zoom_out is not, id is
      // left as R.id.iv_zoom_out for the message.
      id = R.id.iv_zoom_in;
      ImageView ivZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomIn == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView ivZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomOut == null) {
        break missingId;
      }

      id = R.id.list_vertical;
      VerticalInfiniteCycleViewPager listVertical = ViewBindings.findChildViewById(rootView, id);
      if (listVertical == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_zoom;
      LinearLayout llZoom = ViewBindings.findChildViewById(rootView, id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.map;
      // The map is found like any other child; this class only stores the reference.
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView appears twice, once cast again as the root and once as rootView1 for
      // activityRoot; both are the same object.
      return new ActivityNetworkMapBinding((LinearLayout) rootView, rootView1, ivZoomIn, ivZoomOut,
          listVertical, llContainer, llZoom, map, titleBar);
    }
    // Reached only by a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
