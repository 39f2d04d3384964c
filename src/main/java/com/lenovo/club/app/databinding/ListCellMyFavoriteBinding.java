/*
 * Gives typed access to the views of the list_cell_my_favorite row layout, whose root is a
 * RelativeLayout holding four TextViews and one TweetTextView. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each child by id and creates the binding only
 * when all five are present. The fields are final, so a binding stays tied to the one tree it was
 * made from, and a caller can keep it to reach the row's views without repeated lookups.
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

public final class ListCellMyFavoriteBinding implements ViewBinding {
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

  private ListCellMyFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPostForum, @NonNull TextView tvPostTime, @NonNull TextView tvReadCount,
      @NonNull TextView tvReplyCount, @NonNull TweetTextView tvTitle) {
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
  public static ListCellMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // params. Attaching happens afterwards through addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_cell_my_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMyFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so a break carries the first absent view in this order. If
    // both tv_post_time and tv_title are absent, the error names tv_post_time.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ListCellMyFavoriteBinding((RelativeLayout) rootView, tvPostForum, tvPostTime,
          tvReadCount, tvReplyCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
