/*
 * Holds a RelativeLayout root with an EmptyLayout, a ListView and a SwipeRefreshLayout found
 * beneath it. Inflation feeds the root into bind. bind checks the three ids in order and returns
 * an instance only when all exist; otherwise it throws with the name of the first one absent.
 * Fields are final and set once by the private constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPullRefreshListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Typed as the framework ListView, so adapters set on it follow the ListView API rather than the
   * RecyclerView one.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentPullRefreshListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ListView listview,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.listview = listview;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPullRefreshListviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no LayoutParams are derived from the root tag's layout attributes at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullRefreshListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflating with true would return the parent.
    // bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_pull_refresh_listview, parent, false);
    // A null parent with attachToParent true would fail here, so the flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullRefreshListviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run error_layout, then listview, then swiperefreshlayout. If listview is absent, id
    // holds R.id.listview when the break leaves the block.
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

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // Reached only with all three views non-null. rootView must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentPullRefreshListviewBinding((RelativeLayout) rootView, errorLayout, listview,
          swiperefreshlayout);
    }
    // Resolves the id to its "package:id/entry" name so that the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
