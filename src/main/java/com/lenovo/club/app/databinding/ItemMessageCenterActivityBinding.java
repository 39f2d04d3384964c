/*
 * Binds the item_message_center_activity layout to typed references to its views. inflate builds
 * the view tree and passes the root to bind, which looks up seven required children by id and
 * hands them, with the root, to the private constructor. A lookup that finds nothing ends bind
 * with a NullPointerException naming that id, so a partly filled binding is never returned.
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
import com.lenovo.club.app.page.user.PopupRelativeLayout;

public final class ItemMessageCenterActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the root view to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout ivPicLayout;

  @NonNull
  public final TextView ivPicTv;

  /**
   * A PopupRelativeLayout found beneath the RelativeLayout root by id; it is not the root here.
   */
  @NonNull
  public final PopupRelativeLayout messageItemLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageCenterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPic, @NonNull RelativeLayout ivPicLayout, @NonNull TextView ivPicTv,
      @NonNull PopupRelativeLayout messageItemLayout, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPicLayout = ivPicLayout;
    this.ivPicTv = ivPicTv;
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
  public static ItemMessageCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and left unattached, so the caller must add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because inflate with attach true returns the parent
    // rather than the new root, and bind needs the root. The parent is still passed so the root
    // gets layout parameters that match it.
    View root = inflater.inflate(R.layout.item_message_center_activity, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterActivityBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Lookups run in a fixed order, so if several children are missing, only the first one in that
    // order is reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_layout;
      RelativeLayout ivPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPicLayout == null) {
        break missingId;
      }

      id = R.id.iv_pic_tv;
      TextView ivPicTv = ViewBindings.findChildViewById(rootView, id);
      if (ivPicTv == null) {
        break missingId;
      }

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

      // This line is reached only after all seven lookups succeed. A root that is not a
      // RelativeLayout fails here with a ClassCastException.
      return new ItemMessageCenterActivityBinding((RelativeLayout) rootView, ivPic, ivPicLayout,
          ivPicTv, messageItemLayout, tvContent, tvTime, tvTitle);
    }
    // Example: if iv_pic is found but iv_pic_layout is not, id still holds R.id.iv_pic_layout, and
    // the message ends with its name in package:type/entry form, with entry iv_pic_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
