/*
 * Holds typed references to the views of the fragment_pull_refresh_reply_listview layout: an
 * EmptyLayout, a FlipPagerListView and a SwipeRefreshLayout under a RelativeLayout root. Callers
 * get an instance from inflate, which inflates the layout and hands its root to bind, or they call
 * bind directly on a root inflated elsewhere. bind looks up each required child by id and either
 * builds the holder or throws, so every public field is non-null once an instance exists.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.postdetail.helper.FlipPagerListView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPullRefreshReplyListviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FlipPagerListView listview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private FragmentPullRefreshReplyListviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull FlipPagerListView listview,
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
  public static FragmentPullRefreshReplyListviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no container layout parameters to the root; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullRefreshReplyListviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // by hand below, and attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pull_refresh_reply_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullRefreshReplyListviewBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    // Each lookup breaks out on the first null, so the exception names only the first missing view
    // in the order error_layout, listview, swiperefreshlayout; for example, if only listview is
    // absent, id is R.id.listview at the break.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      FlipPagerListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new FragmentPullRefreshReplyListviewBinding((RelativeLayout) rootView, errorLayout,
          listview, swiperefreshlayout);
    }
    // Reached only through a break; turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
