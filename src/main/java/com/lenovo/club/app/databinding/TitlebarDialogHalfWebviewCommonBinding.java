/*
 * Binds a dialog title bar made of a drag indicator, a close image and a title text. Unlike the
 * other bindings, it needs a parent: inflate adds the layout's views straight into that parent and
 * then binds the parent itself. As a result, getRoot returns the caller's container, not a view
 * created from this layout. bind throws a NullPointerException that names the first required id it
 * cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class TitlebarDialogHalfWebviewCommonBinding implements ViewBinding {
  /**
   * Typed as plain View because it is the container passed to inflate or bind, not a root that
   * this layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View dragIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private TitlebarDialogHalfWebviewCommonBinding(@NonNull View rootView,
      @NonNull View dragIndicator, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dragIndicator = dragIndicator;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarDialogHalfWebviewCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation, because the inflate call and bind below both use
    // parent as the root; the message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content into
    // parent, so the layout's children become parent's children.
    inflater.inflate(R.layout.titlebar_dialog_half_webview_common, parent);
    // Binding parent instead of a returned root is what lets lookups find the children that were
    // just added into it.
    return bind(parent);
  }

  @NonNull
  public static TitlebarDialogHalfWebviewCommonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run drag_indicator, iv_close, tv_title; id names whichever one was being looked up
      // when a lookup failed.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed because the constructor takes a plain View root.
      return new TitlebarDialogHalfWebviewCommonBinding(rootView, dragIndicator, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
