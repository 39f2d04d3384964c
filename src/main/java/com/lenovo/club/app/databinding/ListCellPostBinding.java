/*
 * Holds typed references to the post list cell's views so callers can reach them without repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind can also
 * wrap a view inflated elsewhere: it resolves ten required children by ID and builds an immutable
 * holder. The first child not found stops binding with a NullPointerException naming its resource,
 * so no instance ever holds a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public final class ListCellPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView ivTweetFace;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llReplyCount;

  @NonNull
  public final LinearLayout llViewCount;

  @NonNull
  public final SuperTextView tvNewsTitle;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SuperTextView tvUserName;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private ListCellPostBinding(@NonNull LinearLayout rootView, @NonNull AvatarView ivTweetFace,
      @NonNull View line, @NonNull LinearLayout llArticle, @NonNull LinearLayout llReplyCount,
      @NonNull LinearLayout llViewCount, @NonNull SuperTextView tvNewsTitle,
      @NonNull TextView tvReplyCount, @NonNull TextView tvTime, @NonNull SuperTextView tvUserName,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivTweetFace = ivTweetFace;
    this.line = line;
    this.llArticle = llArticle;
    this.llReplyCount = llReplyCount;
    this.llViewCount = llViewCount;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReplyCount = tvReplyCount;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent without adding the view. The addView below does the attaching, so a true flag with a
    // null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.list_cell_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellPostBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the labelled block it still holds the ID that
    // was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absence: if iv_tweet_face is found but
      // line is not, id equals R.id.line at the break and the later IDs are never searched.
      id = R.id.iv_tweet_face;
      AvatarView ivTweetFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTweetFace == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llArticle;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.llReplyCount;
      LinearLayout llReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (llReplyCount == null) {
        break missingId;
      }

      id = R.id.llViewCount;
      LinearLayout llViewCount = ViewBindings.findChildViewById(rootView, id);
      if (llViewCount == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      SuperTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      SuperTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListCellPostBinding((LinearLayout) rootView, ivTweetFace, line, llArticle,
          llReplyCount, llViewCount, tvNewsTitle, tvReplyCount, tvTime, tvUserName, tvViewCount);
    }
    // Reached only through a break; the resource name turns the numeric ID into readable text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
