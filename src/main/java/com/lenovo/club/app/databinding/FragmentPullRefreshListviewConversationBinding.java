/*
 * Holds a conversation screen's RelativeLayout root, its EmptyLayout, ListView and
 * SwipeRefreshLayout, plus a nested binding for the send-message area. bind looks up the ids in
 * order; when it reaches the send-message container, it hands that subtree to
 * LayoutConversationSendMessageBinding.bind and keeps the object that call returns. Any absent
 * top-level view stops the process with an exception naming its id. The inflate overloads only
 * create the view tree and delegate to bind.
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

public final class FragmentPullRefreshListviewConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ListView listview;

  /**
   * Stores a binding object rather than a raw View, so callers reach the send-message views
   * through that object's fields instead of looking them up again.
   */
  @NonNull
  public final LayoutConversationSendMessageBinding rlSendMessage;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentPullRefreshListviewConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ListView listview,
      @NonNull LayoutConversationSendMessageBinding rlSendMessage,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.listview = listview;
    this.rlSendMessage = rlSendMessage;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPullRefreshListviewConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullRefreshListviewConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the inflated root; attaching, when requested,
    // is done below.
    View root = inflater.inflate(R.layout.fragment_pull_refresh_listview_conversation, parent, false);
    // attachToParent true dereferences parent, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullRefreshListviewConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks is error_layout, listview, rl_send_message, then swiperefreshlayout. id
      // always holds the id of the lookup in progress, so a break reports exactly that view.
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

      id = R.id.rl_send_message;
      // Fetched only as a View, because this method needs nothing more than its existence before
      // it hands it to the nested bind.
      View rlSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlSendMessage == null) {
        break missingId;
      }
      // Checking the inner views of the send-message area is left to that call. This method
      // verifies only that the container with rl_send_message exists.
      LayoutConversationSendMessageBinding binding_rlSendMessage = LayoutConversationSendMessageBinding.bind(rlSendMessage);

      // id is reassigned after the nested bind, so a later break reports swiperefreshlayout, not
      // rl_send_message.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // All four lookups succeeded here. The root must be a RelativeLayout for this cast to pass.
      return new FragmentPullRefreshListviewConversationBinding((RelativeLayout) rootView,
          errorLayout, listview, binding_rlSendMessage, swiperefreshlayout);
    }
    // Converts the numeric id into its resource name, for example one ending in
    // id/rl_send_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
