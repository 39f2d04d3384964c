/*
 * Binds six views of a dialog layout to typed, non-null fields: two images, three text views and
 * one AdvancedWebView. Inflate creates the tree and hands it to bind, which looks each view up by
 * ID in declaration order. Bind builds the binding only when all six are found; otherwise it
 * throws a NullPointerException naming the first absent ID.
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
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView;

public final class DialogAiPageOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ImageView ivDialogContent;

  @NonNull
  public final TextView tvDialogContainer;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Typed as AdvancedWebView, so the view under wv_dialog_content must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException rather than taking the
   * missing-view path.
   */
  @NonNull
  public final AdvancedWebView wvDialogContent;

  private DialogAiPageOtherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDialogClose, @NonNull ImageView ivDialogContent, @NonNull TextView tvDialogContainer, @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle, @NonNull AdvancedWebView wvDialogContent) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.ivDialogContent = ivDialogContent;
    this.tvDialogContainer = tvDialogContainer;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.wvDialogContent = wvDialogContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams; a true attachToParent then calls addView, so it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup. For example, if tv_dialog_title is absent, four lookups
      // succeed, id is left at tv_dialog_title, and wv_dialog_content is never searched.
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_content;
      ImageView ivDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_container;
      TextView tvDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.wv_dialog_content;
      AdvancedWebView wvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (wvDialogContent == null) {
        break missingId;
      }

      // All six lookups have passed; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other top element.
      return new DialogAiPageOtherBinding((ConstraintLayout) rootView, ivDialogClose, ivDialogContent, tvDialogContainer, tvDialogContent, tvDialogTitle, wvDialogContent);
    }
    // Reached only by a break; getResourceName gives the package:type/entry name of the failed ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
