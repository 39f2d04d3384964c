/*
 * Binds the item_message_center_notice layout to typed references to its views. inflate builds the
 * tree and hands the root to bind. bind finds four required children by id and passes them with
 * the root, cast to RelativeLayout, to the private constructor. A missing child ends bind with a
 * NullPointerException that names it.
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
import com.lenovo.club.app.page.user.PopupRelativeLayout;

public final class ItemMessageCenterNoticeBinding implements ViewBinding {
  /**
   * The RelativeLayout root; messageItemLayout below is a separate PopupRelativeLayout found
   * inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PopupRelativeLayout messageItemLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageCenterNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull PopupRelativeLayout messageItemLayout, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.messageItemLayout = messageItemLayout;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the new root for bind, rather than the
    // parent. The parent is passed only for layout parameters.
    View root = inflater.inflate(R.layout.item_message_center_notice, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterNoticeBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // The order is message_item_layout, tv_content, tv_time, tv_title. Only the first missing id
    // in that order reaches the message.
    missingId: {
      id = R.id.message_item_layout;
      PopupRelativeLayout messageItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children exist here. A root that is not a RelativeLayout throws a
      // ClassCastException.
      return new ItemMessageCenterNoticeBinding((RelativeLayout) rootView, messageItemLayout,
          tvContent, tvTime, tvTitle);
    }
    // Example: with tv_time absent, id holds R.id.tv_time and the exception text ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
