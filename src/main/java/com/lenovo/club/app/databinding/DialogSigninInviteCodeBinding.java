/*
 * Binds the dialog_signin_invite_code layout, exposing two ImageViews, a LinearLayout and five
 * TextViews held by a ConstraintLayout root. inflate creates the tree, and bind resolves all eight
 * children in a fixed order. A caller therefore gets either every field filled or a
 * NullPointerException naming the first missing id. The binding only stores references, and text,
 * images and click handling are left to the caller.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSigninInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCopyCode;

  /**
   * llContent is a LinearLayout container that bind requires to exist. bind neither reads nor
   * changes its children.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvTitle;

  private DialogSigninInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCopyCode, @NonNull LinearLayout llContent,
      @NonNull TextView tvCopyCode, @NonNull TextView tvCopyLink, @NonNull TextView tvDesc,
      @NonNull TextView tvInviteCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivCopyCode = ivCopyCode;
    this.llContent = llContent;
    this.tvCopyCode = tvCopyCode;
    this.tvCopyLink = tvCopyLink;
    this.tvDesc = tvDesc;
    this.tvInviteCode = tvInviteCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards keeps root as the inflated view passed
    // to bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_signin_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search. A break therefore leaves id at the view that was
      // missing, and the earliest missing view in this order is the one reported.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_copy_code;
      ImageView ivCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_copy_code;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogSigninInviteCodeBinding((ConstraintLayout) rootView, ivCancel, ivCopyCode,
          llContent, tvCopyCode, tvCopyLink, tvDesc, tvInviteCode, tvTitle);
    }
    // getResourceName yields the full name for the message, for example one ending in
    // id/tv_invite_code when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
