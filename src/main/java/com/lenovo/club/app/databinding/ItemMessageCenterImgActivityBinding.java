/*
 * Binds the item_message_center_img_activity layout to typed references to its views. Its root is
 * a PopupRelativeLayout, and its image is an AnyCornerImageView. inflate produces the tree and
 * forwards the root to bind. bind finds six required children by id, in order, and passes them to
 * the private constructor. The first child that is missing stops bind with a NullPointerException
 * that names its id.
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

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.PopupRelativeLayout;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ItemMessageCenterImgActivityBinding implements ViewBinding {
  /**
   * Holds the root as a PopupRelativeLayout, which is the type bind casts to and getRoot returns.
   */
  @NonNull
  private final PopupRelativeLayout rootView;

  /**
   * Looked up first in bind, so if it is absent it is reported ahead of any missing text view.
   */
  @NonNull
  public final AnyCornerImageView ivMsgActivity;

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

  private ItemMessageCenterImgActivityBinding(@NonNull PopupRelativeLayout rootView,
      @NonNull AnyCornerImageView ivMsgActivity, @NonNull TextView tvMsgDesc,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTips, @NonNull TextView tvMsgTitle,
      @NonNull TextView tvMsgUnreadCount) {
    this.rootView = rootView;
    this.ivMsgActivity = ivMsgActivity;
    this.tvMsgDesc = tvMsgDesc;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTips = tvMsgTips;
    this.tvMsgTitle = tvMsgTitle;
    this.tvMsgUnreadCount = tvMsgUnreadCount;
  }

  @Override
  @NonNull
  public PopupRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterImgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller places getRoot() in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterImgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the layout root, not the parent. Attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.item_message_center_img_activity, parent, false);
    // attachToParent true with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterImgActivityBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Each failed lookup exits this labelled block at once, so later ids are never searched.
    missingId: {
      id = R.id.iv_msg_activity;
      AnyCornerImageView ivMsgActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgActivity == null) {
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

      // Reached only when all six views exist. The cast fails with a ClassCastException if the
      // root is not a PopupRelativeLayout.
      return new ItemMessageCenterImgActivityBinding((PopupRelativeLayout) rootView, ivMsgActivity,
          tvMsgDesc, tvMsgTime, tvMsgTips, tvMsgTitle, tvMsgUnreadCount);
    }
    // getResourceName turns the int id into its package:type/entry name, for example entry
    // tv_msg_time when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
