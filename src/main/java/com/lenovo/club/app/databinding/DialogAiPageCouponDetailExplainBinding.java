/*
 * Gives typed access to the views of the dialog_ai_page_coupon_detail_explain layout, a close icon
 * and four text views under a ConstraintLayout root. Either inflate overload builds the view tree
 * and passes its root to bind. bind is the only caller of the private constructor, and it looks up
 * each child by id before any instance exists. An instance only holds references into that single
 * tree, and every field is set once and is never null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageCouponDetailExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final TextView tvMainContent;

  @NonNull
  public final TextView tvTextAvaPlatform;

  @NonNull
  public final TextView tvTextDeadline;

  @NonNull
  public final TextView tvTextUseInfo;

  private DialogAiPageCouponDetailExplainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopClose, @NonNull TextView tvMainContent, @NonNull TextView tvTextAvaPlatform, @NonNull TextView tvTextDeadline, @NonNull TextView tvTextUseInfo) {
    this.rootView = rootView;
    this.ivTopClose = ivTopClose;
    this.tvMainContent = tvMainContent;
    this.tvTextAvaPlatform = tvTextAvaPlatform;
    this.tvTextDeadline = tvTextDeadline;
    this.tvTextUseInfo = tvTextUseInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageCouponDetailExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against,
    // so the inflater drops them. Use the three-argument overload with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageCouponDetailExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and any attach is done by hand below. With true, the inflater
    // would return the parent rather than the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_ai_page_coupon_detail_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageCouponDetailExplainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // just missed, so the code after the block can name that view. For example, if iv_top_close
    // resolves but tv_main_content does not, the exception names tv_main_content and the three
    // later ids are never looked up.
    missingId: {
      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.tv_main_content;
      TextView tvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMainContent == null) {
        break missingId;
      }

      id = R.id.tv_text_ava_platform;
      TextView tvTextAvaPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAvaPlatform == null) {
        break missingId;
      }

      id = R.id.tv_text_deadline;
      TextView tvTextDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDeadline == null) {
        break missingId;
      }

      id = R.id.tv_text_use_info;
      TextView tvTextUseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextUseInfo == null) {
        break missingId;
      }

      return new DialogAiPageCouponDetailExplainBinding((ConstraintLayout) rootView, ivTopClose, tvMainContent, tvTextAvaPlatform, tvTextDeadline, tvTextUseInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
