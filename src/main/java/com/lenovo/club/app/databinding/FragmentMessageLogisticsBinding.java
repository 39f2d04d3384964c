/*
 * Exposes the views of R.layout.fragment_message_logistics as eight typed fields under a
 * LinearLayout root. inflate produces the tree and passes it to bind. bind resolves each id among
 * the root's children and calls the private constructor only after the last lookup succeeds, so
 * every field of an instance refers to a view. An instance keeps no other state, and bind can also
 * build one directly from an existing tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BetterRecyclerView;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentMessageLogisticsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout. bind casts to that type, so the top view of the
   * layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final, and each one receives a view that bind has already checked, so
   * none of them is null.
   */
  @NonNull
  public final ImageView emptyLayoutLogisticsImage;

  @NonNull
  public final TextView emptyLayoutLogisticsTv;

  @NonNull
  public final RelativeLayout emptyLogisticsLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout messageLogisticsLoading;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swiperefreshlayout;

  /**
   * Stores its arguments only. It is reached solely from bind.
   */
  private FragmentMessageLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyLayoutLogisticsImage, @NonNull TextView emptyLayoutLogisticsTv,
      @NonNull RelativeLayout emptyLogisticsLayout, @NonNull EmptyLayout errorLayout,
      @NonNull LoadingBar loadingBar, @NonNull RelativeLayout messageLogisticsLoading,
      @NonNull BetterRecyclerView recyclerView,
      @NonNull VerticalSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.emptyLayoutLogisticsImage = emptyLayoutLogisticsImage;
    this.emptyLayoutLogisticsTv = emptyLayoutLogisticsTv;
    this.emptyLogisticsLayout = emptyLogisticsLayout;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.messageLogisticsLoading = messageLogisticsLoading;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so inflate returns the layout's own root for bind.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageLogisticsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // This is the first lookup. If it fails, id is R.id.empty_layout_logistics_image and none of
      // the seven later lookups run.
      id = R.id.empty_layout_logistics_image;
      ImageView emptyLayoutLogisticsImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutLogisticsImage == null) {
        break missingId;
      }

      id = R.id.empty_layout_logistics_tv;
      TextView emptyLayoutLogisticsTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutLogisticsTv == null) {
        break missingId;
      }

      id = R.id.empty_logistics_layout;
      RelativeLayout emptyLogisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogisticsLayout == null) {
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

      id = R.id.message_logistics_loading;
      RelativeLayout messageLogisticsLoading = ViewBindings.findChildViewById(rootView, id);
      if (messageLogisticsLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the cast to BetterRecyclerView happens at this
      // assignment. A view with this id but of another class throws ClassCastException here.
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      VerticalSwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // Built only after all eight views are found. The cast to LinearLayout is the last check.
      return new FragmentMessageLogisticsBinding((LinearLayout) rootView, emptyLayoutLogisticsImage,
          emptyLayoutLogisticsTv, emptyLogisticsLayout, errorLayout, loadingBar,
          messageLogisticsLoading, recyclerView, swiperefreshlayout);
    }
    // Resource name of the last id tried. For example, a missing swiperefreshlayout gives a
    // message ending in id/swiperefreshlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
