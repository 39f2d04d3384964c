/*
 * Binds a dialog layout with a LinearLayout root and three TextViews: a message, a cancel view and
 * a push view. inflate inflates the layout and delegates to bind. bind resolves the views in that
 * order, returning a fully populated holder or throwing NullPointerException with the resource
 * name of the first missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSignBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGoPush;

  private DialogSignBackBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogMsg,
      @NonNull TextView tvCancel, @NonNull TextView tvGoPush) {
    this.rootView = rootView;
    this.dialogMsg = dialogMsg;
    this.tvCancel = tvCancel;
    this.tvGoPush = tvGoPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below only if requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_sign_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBackBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so that if dialog_msg is present but tv_cancel is missing, the
    // message names tv_cancel.
    int id;
    missingId: {
      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go_push;
      TextView tvGoPush = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPush == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new DialogSignBackBinding((LinearLayout) rootView, dialogMsg, tvCancel, tvGoPush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
