/*
 * Binds the item_message_center_common layout, whose root is itself a PopupRelativeLayout, to
 * typed references to its views. Either inflate method builds the tree and passes its root to
 * bind. bind looks up seven required children by id, casts the root and builds the binding through
 * the private constructor. A missing child ends the lookup with a NullPointerException that names
 * its id, so every public field of a returned binding holds a found view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.PopupRelativeLayout;

public final class ItemMessageCenterCommonBinding implements ViewBinding {
  /**
   * Typed as PopupRelativeLayout because bind casts the root view to that type; getRoot returns
   * that type too.
   */
  @NonNull
  private final PopupRelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivMsgLeft;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTips;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvMsgUnreadCount;

  /**
   * A plain View found by id; bind checks only that it exists, not what kind of view it is.
   */
  @NonNull
  public final View vDivider;

  private ItemMessageCenterCommonBinding(@NonNull PopupRelativeLayout rootView,
      @NonNull ShapeableImageView ivMsgLeft, @NonNull TextView tvMsgDesc,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTips, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvMsgUnreadCount, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivMsgLeft = ivMsgLeft;
    this.tvMsgDesc = tvMsgDesc;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTips = tvMsgTips;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgUnreadCount = tvMsgUnreadCount;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public PopupRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached, and its root has no layout parameters from a parent, because the
    // parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the new root, which bind needs, instead of
    // the parent. The parent still supplies layout parameters, and addView then attaches the root.
    View root = inflater.inflate(R.layout.item_message_center_common, parent, false);
    // This call needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterCommonBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Lookups run from iv_msg_left to v_divider. When several children are missing, only the
    // earliest in this order is named.
    missingId: {
      id = R.id.iv_msg_left;
      ShapeableImageView ivMsgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgLeft == null) {
        break missingId;
      }

      id = R.id.tv_msg_desc;
      TextView tvMsgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDesc == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_tips;
      TextView tvMsgTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTips == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_unread_count;
      TextView tvMsgUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgUnreadCount == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root of any other type throws a ClassCastException here, after all seven children were
      // found.
      return new ItemMessageCenterCommonBinding((PopupRelativeLayout) rootView, ivMsgLeft,
          tvMsgDesc, tvMsgTime, tvMsgTips, tvMsgTitle, tvMsgUnreadCount, vDivider);
    }
    // Example: if only tv_msg_tips is missing, the first three lookups pass, id holds
    // R.id.tv_msg_tips, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
