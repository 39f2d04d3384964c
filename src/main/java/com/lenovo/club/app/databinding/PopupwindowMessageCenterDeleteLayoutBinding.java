/*
 * Wraps the popupwindow_message_center_delete_layout layout, whose LinearLayout root is also
 * exposed as popupContainer. inflate builds the tree and calls bind, which looks up the copy row
 * and the two text views by id and throws an exception naming the first one missing.
 * popupContainer comes from casting the root, so it is the same object as the view getRoot
 * returns.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopupwindowMessageCenterDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout messageCopyLayout;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout popupContainer;

  @NonNull
  public final TextView tvMessageCopy;

  @NonNull
  public final TextView tvMessageDelete;

  private PopupwindowMessageCenterDeleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout messageCopyLayout, @NonNull LinearLayout popupContainer,
      @NonNull TextView tvMessageCopy, @NonNull TextView tvMessageDelete) {
    this.rootView = rootView;
    this.messageCopyLayout = messageCopyLayout;
    this.popupContainer = popupContainer;
    this.tvMessageCopy = tvMessageCopy;
    this.tvMessageDelete = tvMessageDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowMessageCenterDeleteLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMessageCenterDeleteLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value; the parent only supplies
    // LayoutParams, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.popupwindow_message_center_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowMessageCenterDeleteLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked before the root cast, so if message_copy_layout is missing, the missing-view
      // exception is thrown even when the root has the wrong type.
      id = R.id.message_copy_layout;
      RelativeLayout messageCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageCopyLayout == null) {
        break missingId;
      }

      // Runs only after message_copy_layout is found; a root that is not a LinearLayout then fails
      // here with ClassCastException.
      LinearLayout popupContainer = (LinearLayout) rootView;

      id = R.id.tv_message_copy;
      TextView tvMessageCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCopy == null) {
        break missingId;
      }

      id = R.id.tv_message_delete;
      TextView tvMessageDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDelete == null) {
        break missingId;
      }

      return new PopupwindowMessageCenterDeleteLayoutBinding((LinearLayout) rootView,
          messageCopyLayout, popupContainer, tvMessageCopy, tvMessageDelete);
    }
    // Builds the message from whichever id the block stopped at, for example tv_message_delete
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
