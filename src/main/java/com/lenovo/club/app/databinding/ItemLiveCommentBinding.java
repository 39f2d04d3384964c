/*
 * Binds the item_live_comment layout, whose root is itself a CommentTextView with no child views
 * looked up; the binding only wraps that root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.live.comment.CommentTextView;

public final class ItemLiveCommentBinding implements ViewBinding {
  @NonNull
  private final CommentTextView rootView;

  private ItemLiveCommentBinding(@NonNull CommentTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CommentTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the CommentTextView
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    // Because there are no child lookups, an explicit check is the only guard against null input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CommentTextView.
    return new ItemLiveCommentBinding((CommentTextView) rootView);
  }
}
