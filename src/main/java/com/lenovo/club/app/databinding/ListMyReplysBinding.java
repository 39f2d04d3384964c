/*
 * Binds a reply list row layout to typed fields for the post title, reply content and reply time
 * views. Both inflate overloads end in bind, which resolves the three children in a fixed order
 * and throws on the first one not found, so no partly filled instance is ever built.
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
import com.rockerhieu.emojicon.widget.EmojiconTextView;

public final class ListMyReplysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final EmojiconTextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTime;

  private ListMyReplysBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPostTitle,
      @NonNull EmojiconTextView tvReplyContent, @NonNull TextView tvReplyTime) {
    this.rootView = rootView;
    this.tvPostTitle = tvPostTitle;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTime = tvReplyTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyReplysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyReplysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent shape the root's layout params while still
    // returning the root itself; the optional addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_my_replys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyReplysBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the shared error below.
    int id;
    // Lookups run title, content, time; if tv_reply_content is absent, id still holds
    // R.id.tv_reply_content at the break and tv_reply_time is never looked up, so the message
    // names the content view.
    missingId: {
      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      EmojiconTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_time;
      TextView tvReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTime == null) {
        break missingId;
      }

      return new ListMyReplysBinding((RelativeLayout) rootView, tvPostTitle, tvReplyContent,
          tvReplyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
