/*
 * Binds a system message row layout to typed fields for its time text and its title, which is a
 * TweetTextView. Callers reach bind either directly on an existing view or through the inflate
 * overloads, and bind checks both children before building the instance.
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

public final class ListSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TweetTextView tvSysMessageTitle;

  private ListSystemMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMsgTime,
      @NonNull TweetTextView tvSysMessageTitle) {
    this.rootView = rootView;
    this.tvMsgTime = tvMsgTime;
    this.tvSysMessageTitle = tvSysMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root, not the parent, comes back because attach is false here; a true attachToParent
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.list_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSystemMessageBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the shared error below.
    int id;
    // Breaking out skips the constructor and reaches the shared error with id set to the child
    // that failed, e.g. R.id.tv_msg_time if the time view is absent, since it is checked first.
    missingId: {
      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_sys_message_title;
      TweetTextView tvSysMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysMessageTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ListSystemMessageBinding((RelativeLayout) rootView, tvMsgTime, tvSysMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
