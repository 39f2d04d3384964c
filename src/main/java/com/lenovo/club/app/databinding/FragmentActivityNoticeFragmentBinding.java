/*
 * Binds the fragment_activity_notice_fragment layout: a LinearLayout root holding an empty-state
 * group with its image and text, an EmptyLayout error view, a LoadingBar, a loading container, a
 * BetterRecyclerView and a VerticalSwipeRefreshLayout. Both inflate overloads end in bind, which
 * resolves the eight child IDs one by one and throws on the first that is absent. Because the
 * constructor is private and called only after every check passes, a binding always has all nine
 * references set, the root included.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BetterRecyclerView;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentActivityNoticeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout emptyLayout;

  public final ImageView emptyLayoutImage;

  public final TextView emptyLayoutTv;

  public final EmptyLayout errorLayout;

  public final LoadingBar loadingBar;

  public final RelativeLayout messageCenterLoading;

  public final BetterRecyclerView recyclerView;

  public final VerticalSwipeRefreshLayout swiperefreshlayout;

  private FragmentActivityNoticeFragmentBinding(LinearLayout rootView,
      RelativeLayout emptyLayout, ImageView emptyLayoutImage, TextView emptyLayoutTv,
      EmptyLayout errorLayout, LoadingBar loadingBar, RelativeLayout messageCenterLoading,
      BetterRecyclerView recyclerView, VerticalSwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyLayoutImage = emptyLayoutImage;
    this.emptyLayoutTv = emptyLayoutTv;
    this.errorLayout = errorLayout;
    this.loadingBar = loadingBar;
    this.messageCenterLoading = messageCenterLoading;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentActivityNoticeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentActivityNoticeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_activity_notice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentActivityNoticeFragmentBinding bind(View rootView) {
    // ID of the first required child view that could not be found.
    int id;

    // The order of the checks fixes which ID is reported. If loadingBar and recyclerView are both
    // missing, the message names loadingBar because its check runs first and breaks out of the
    // block.
    missingId: {
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
      if (emptyLayout == null) {
        id = R.id.empty_layout;
        break missingId;
      }

      ImageView emptyLayoutImage = ViewBindings.findChildViewById(rootView,
          R.id.empty_layout_image);
      if (emptyLayoutImage == null) {
        id = R.id.empty_layout_image;
        break missingId;
      }

      TextView emptyLayoutTv = ViewBindings.findChildViewById(rootView, R.id.empty_layout_tv);
      if (emptyLayoutTv == null) {
        id = R.id.empty_layout_tv;
        break missingId;
      }

      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
      if (errorLayout == null) {
        id = R.id.error_layout;
        break missingId;
      }

      // loadingBar and recyclerView use camel-case IDs, unlike the snake_case IDs around them, so
      // these field names match the R.id names exactly.
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.loadingBar);
      if (loadingBar == null) {
        id = R.id.loadingBar;
        break missingId;
      }

      RelativeLayout messageCenterLoading = ViewBindings.findChildViewById(rootView,
          R.id.message_center_loading);
      if (messageCenterLoading == null) {
        id = R.id.message_center_loading;
        break missingId;
      }

      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView,
          R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      VerticalSwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView,
          R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        id = R.id.swiperefreshlayout;
        break missingId;
      }

      // Built only after every lookup passed. The cast of the root to LinearLayout fails with a
      // ClassCastException if the layout root is another type.
      return new FragmentActivityNoticeFragmentBinding((LinearLayout) rootView, emptyLayout,
          emptyLayoutImage, emptyLayoutTv, errorLayout, loadingBar, messageCenterLoading,
          recyclerView, swiperefreshlayout);
    }

    // Resolves the ID saved by the failing break into its full resource name for the exception
    // text.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
