/*
 * Binds a dialog title bar that has a drag indicator, a close image and a logo image. inflate
 * requires a parent, inflates the layout's content directly into it, and binds the parent itself,
 * so getRoot is the caller's container. bind checks the three children in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class TitlebarDialogHalfWebviewLeXiangBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever container was passed in, not a root defined by this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View dragIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  private TitlebarDialogHalfWebviewLeXiangBinding(@NonNull View rootView,
      @NonNull View dragIndicator, @NonNull ImageView ivClose, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.dragIndicator = dragIndicator;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarDialogHalfWebviewLeXiangBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the layout is inflated into it and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views into parent directly; no separate addView
    // step is needed.
    inflater.inflate(R.layout.titlebar_dialog_half_webview_le_xiang, parent);
    // The binding wraps parent, so its root has whatever type and layout params the caller's
    // container already had.
    return bind(parent);
  }

  @NonNull
  public static TitlebarDialogHalfWebviewLeXiangBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.drag_indicator;
      View dragIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dragIndicator == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_logo is the last lookup, so if the first two children exist and the logo is missing,
      // the exception names iv_logo.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new TitlebarDialogHalfWebviewLeXiangBinding(rootView, dragIndicator, ivClose, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
