/*
 * Wraps the notification_message_show layout, a RelativeLayout holding an image and two text
 * views. inflate builds the layout, optionally attaches it, and passes it to bind. bind finds the
 * three views by id in order and builds the binding only when all are present. Otherwise it throws
 * with the resource name of the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class NotificationMessageShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Found under its own id, separate from tvPushMessageTitle even though both are TextViews.
   */
  @NonNull
  public final TextView tvPushMessageContent;

  @NonNull
  public final TextView tvPushMessageTitle;

  private NotificationMessageShowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvPushMessageContent,
      @NonNull TextView tvPushMessageTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvPushMessageContent = tvPushMessageContent;
    this.tvPushMessageTitle = tvPushMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMessageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMessageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_message_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMessageShowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Checked in order iv_image, tv_push_message_content, tv_push_message_title. For example, with
    // iv_image missing the loop of checks stops at once and both text views go unsearched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_push_message_content;
      TextView tvPushMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_push_message_title;
      TextView tvPushMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMessageTitle == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a missing view is reported
      // first.
      return new NotificationMessageShowBinding((RelativeLayout) rootView, ivImage,
          tvPushMessageContent, tvPushMessageTitle);
    }
    // Readable name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
