/*
 * Holds a RelativeLayout root together with an EmptyLayout, a ListView, a
 * HideSoftInputRelativeLayout, a SwipeRefreshLayout and a nested LayoutMoblieSendQuestionBinding
 * for the view with id rl_send_message. bind resolves the ids one by one; for rl_send_message it
 * passes the found subtree to the nested class's bind and stores what that call returns. The first
 * absent top-level view ends the process with an exception naming it. The inflate overloads only
 * build the tree and delegate to bind.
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
import com.lenovo.club.app.widget.HideSoftInputRelativeLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPullRefreshListviewMoblieBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ListView listview;

  /**
   * Typed as HideSoftInputRelativeLayout so callers can use that class's own methods without
   * casting.
   */
  @NonNull
  public final HideSoftInputRelativeLayout rlContentview;

  /**
   * Holds the nested binding object, so the send-question views are reached through its fields
   * rather than through this root.
   */
  @NonNull
  public final LayoutMoblieSendQuestionBinding rlSendMessage;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentPullRefreshListviewMoblieBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ListView listview,
      @NonNull HideSoftInputRelativeLayout rlContentview,
      @NonNull LayoutMoblieSendQuestionBinding rlSendMessage,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.listview = listview;
    this.rlContentview = rlContentview;
    this.rlSendMessage = rlSendMessage;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPullRefreshListviewMoblieBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not in any hierarchy
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullRefreshListviewMoblieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the result as the inflated root rather than the parent, as bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_pull_refresh_listview_moblie, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullRefreshListviewMoblieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is error_layout, listview, rl_contentview, rl_send_message,
      // swiperefreshlayout. A break reports whichever of these id held at that moment.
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

      id = R.id.rl_contentview;
      HideSoftInputRelativeLayout rlContentview = ViewBindings.findChildViewById(rootView, id);
      if (rlContentview == null) {
        break missingId;
      }

      id = R.id.rl_send_message;
      // Only the container's presence is checked here. It is held as a View because the nested
      // bind takes the subtree as a plain View.
      View rlSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSendMessage == null) {
        break missingId;
      }
      // Any checks on the inner send-question views are left to this call. Its result, not the raw
      // container, is what the field stores.
      LayoutMoblieSendQuestionBinding binding_rlSendMessage = LayoutMoblieSendQuestionBinding.bind(rlSendMessage);

      // id moves on after the nested bind, so a failure from here on names swiperefreshlayout.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // All five top-level lookups succeeded. rootView must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentPullRefreshListviewMoblieBinding((RelativeLayout) rootView, errorLayout,
          listview, rlContentview, binding_rlSendMessage, swiperefreshlayout);
    }
    // Maps the failing id to its resource name, for example one ending in id/rl_contentview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
