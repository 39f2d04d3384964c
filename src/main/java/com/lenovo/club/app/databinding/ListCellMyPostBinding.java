/*
 * Wraps the list_cell_my_post row layout, a RelativeLayout root with four TextViews and a
 * TweetTextView, in typed final fields. inflate produces the tree and delegates to bind. bind
 * resolves the five children and either returns a complete binding or throws naming the first
 * missing id. Because no field is ever left null, code reading a binding needs no null checks on
 * its views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public final class ListCellMyPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPostForum;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TweetTextView tvTitle;

  private ListCellMyPostBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPostForum,
      @NonNull TextView tvPostTime, @NonNull TextView tvReadCount, @NonNull TextView tvReplyCount,
      @NonNull TweetTextView tvTitle) {
    this.rootView = rootView;
    this.tvPostForum = tvPostForum;
    this.tvPostTime = tvPostTime;
    this.tvReadCount = tvReadCount;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below. A true attachToParent
    // with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.list_cell_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMyPostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of these lookups decides which id is reported when several are absent. For
    // example, if tv_read_count and tv_reply_count are both missing, the message names
    // tv_read_count.
    missingId: {
      id = R.id.tv_post_forum;
      TextView tvPostForum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostForum == null) {
        break missingId;
      }

      id = R.id.tv_post_time;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TweetTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; a different root type throws ClassCastException at this cast.
      return new ListCellMyPostBinding((RelativeLayout) rootView, tvPostForum, tvPostTime,
          tvReadCount, tvReplyCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
