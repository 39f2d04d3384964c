/*
 * Binds the dialog_privacy_agreement layout to typed references for its ConstraintLayout root, a
 * close image, two text views and a WebView. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and then pass the root to bind. bind resolves each
 * child by id and builds the instance only when all four are present. Callers then reach the views
 * through the public final fields and the root through getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogPrivacyAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBtnRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wbContent;

  private DialogPrivacyAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvBtnRead, @NonNull TextView tvTitle,
      @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBtnRead = tvBtnRead;
    this.tvTitle = tvTitle;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root view's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of the parent, so bind
    // searches the right tree even when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy_agreement, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call and fails, so callers that
      // attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_read;
      TextView tvBtnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_content;
      // The WebView is looked up last, so a missing title is reported even if the WebView is also
      // absent.
      WebView wbContent = ViewBindings.findChildViewById(rootView, id);
      if (wbContent == null) {
        break missingId;
      }

      return new DialogPrivacyAgreementBinding((ConstraintLayout) rootView, ivClose, tvBtnRead,
          tvTitle, wbContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_close and tv_btn_read resolve but tv_title does not, id still holds
    // R.id.tv_title. The message then gives that entry's full resource name, and wb_content is
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
