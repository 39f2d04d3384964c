/*
 * Holds the views of the dialog_ai_page_share layout: a preview image, four icon views and a close
 * row, all required children of a ConstraintLayout root. Callers either inflate through one of the
 * two inflate methods or hand an existing view to bind. Both routes check all six IDs in field
 * order and construct the binding only when every one resolves. A missing ID ends binding with a
 * NullPointerException carrying that view's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivSaveImage;

  @NonNull
  public final ImageView ivShareCopyLink;

  @NonNull
  public final ImageView ivShareFriendCircle;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final LinearLayout llClose;

  /**
   * Only reachable from bind, after each view argument has been found non-null.
   */
  private DialogAiPageShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShare, @NonNull ImageView ivSaveImage, @NonNull ImageView ivShareCopyLink, @NonNull ImageView ivShareFriendCircle, @NonNull ImageView ivShareWechat, @NonNull LinearLayout llClose) {
    this.rootView = rootView;
    this.imgShare = imgShare;
    this.ivSaveImage = ivSaveImage;
    this.ivShareCopyLink = ivShareCopyLink;
    this.ivShareFriendCircle = ivShareFriendCircle;
    this.ivShareWechat = ivShareWechat;
    this.llClose = llClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached; a caller that needs parent-specific layout params should use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so the returned view is the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.dialog_ai_page_share, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageShareBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only the views beneath the root, not the root
    // itself. When several IDs are absent, only the first in this order (img_share through
    // ll_close) is reported.
    missingId: {
      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_save_image;
      ImageView ivSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveImage == null) {
        break missingId;
      }

      id = R.id.iv_share_copy_link;
      ImageView ivShareCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCopyLink == null) {
        break missingId;
      }

      id = R.id.iv_share_friend_circle;
      ImageView ivShareFriendCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivShareFriendCircle == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new DialogAiPageShareBinding((ConstraintLayout) rootView, imgShare, ivSaveImage, ivShareCopyLink, ivShareFriendCircle, ivShareWechat, llClose);
    }
    // Reached only by a break, so id is the ID whose lookup returned null; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
