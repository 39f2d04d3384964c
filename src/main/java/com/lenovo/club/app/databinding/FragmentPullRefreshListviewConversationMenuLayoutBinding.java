/*
 * Holds a small menu layout whose root is a LinearLayout, exposing three LinearLayout rows and a
 * View found beneath that root. bind resolves the four ids in sequence and constructs the holder
 * only when all are present; it throws on the first one absent. The inflate overloads create the
 * tree and pass its root to bind, and getRoot returns that same LinearLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentPullRefreshListviewConversationMenuLayoutBinding implements ViewBinding {
  /**
   * Unlike the other holders, the root here is a LinearLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout msgMenuLayout;

  @NonNull
  public final LinearLayout msgMenuReport;

  @NonNull
  public final LinearLayout msgMenuUser;

  /**
   * A plain View with no narrower type required, so only base View methods are usable on it
   * without casting.
   */
  @NonNull
  public final View splitViewId;

  private FragmentPullRefreshListviewConversationMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msgMenuLayout, @NonNull LinearLayout msgMenuReport,
      @NonNull LinearLayout msgMenuUser, @NonNull View splitViewId) {
    this.rootView = rootView;
    this.msgMenuLayout = msgMenuLayout;
    this.msgMenuReport = msgMenuReport;
    this.msgMenuUser = msgMenuUser;
    this.splitViewId = splitViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPullRefreshListviewConversationMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the menu root comes back detached and without parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullRefreshListviewConversationMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, serves only to build LayoutParams. Passing false keeps the inflated root
    // as the value that reaches bind.
    View root = inflater.inflate(R.layout.fragment_pull_refresh_listview_conversation_menu_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullRefreshListviewConversationMenuLayoutBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // msg_menu_layout is searched for under rootView, not matched against rootView itself, so
      // this id must belong to a descendant.
      id = R.id.msg_menu_layout;
      LinearLayout msgMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgMenuLayout == null) {
        break missingId;
      }

      // If msg_menu_layout exists but msg_menu_report does not, the break leaves id equal to
      // R.id.msg_menu_report, and the later two lookups never run.
      id = R.id.msg_menu_report;
      LinearLayout msgMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (msgMenuReport == null) {
        break missingId;
      }

      id = R.id.msg_menu_user;
      LinearLayout msgMenuUser = ViewBindings.findChildViewById(rootView, id);
      if (msgMenuUser == null) {
        break missingId;
      }

      id = R.id.split_view_id;
      View splitViewId = ViewBindings.findChildViewById(rootView, id);
      if (splitViewId == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other class throws ClassCastException
      // after all four lookups have succeeded.
      return new FragmentPullRefreshListviewConversationMenuLayoutBinding((LinearLayout) rootView,
          msgMenuLayout, msgMenuReport, msgMenuUser, splitViewId);
    }
    // Produces a readable "package:id/entry" name for the id that failed, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
