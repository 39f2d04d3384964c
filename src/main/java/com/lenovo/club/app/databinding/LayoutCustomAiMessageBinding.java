/*
 * Binds the two children of the layout_custom_ai_message layout, a background image and a message
 * text under a FrameLayout root. The inflate overloads create the tree and pass it to bind, which
 * can also wrap a root inflated elsewhere. bind throws, naming the first child it cannot find, so
 * a returned binding always holds both views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutCustomAiMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMessageBg;

  @NonNull
  public final TextView tvMsgContent;

  private LayoutCustomAiMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMessageBg, @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.ivMessageBg = ivMessageBg;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params that fit parent;
    // attaching happens only when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_ai_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAiMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_message_bg;
      ImageView ivMessageBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageBg == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, after both lookups
      // have already succeeded.
      return new LayoutCustomAiMessageBinding((FrameLayout) rootView, ivMessageBg, tvMsgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
