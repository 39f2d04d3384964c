/*
 * Binds the dialog_err_layer_layout layout: a LinearLayout root with four TextViews looked up as
 * dialog_left, dialog_msg, dialog_right and dialog_title. inflate creates the tree and hands the
 * root to bind. bind checks each id in that order and builds the binding only when all four
 * resolve. Otherwise it throws a NullPointerException naming the first id that was not found.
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

public final class DialogErrLayerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView: a TextView subclass under this id binds, but any other view type fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final TextView dialogLeft;

  @NonNull
  public final TextView dialogMsg;

  @NonNull
  public final TextView dialogRight;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private so construction always goes through bind's lookups.
   */
  private DialogErrLayerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogLeft, @NonNull TextView dialogMsg, @NonNull TextView dialogRight,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogLeft = dialogLeft;
    this.dialogMsg = dialogMsg;
    this.dialogRight = dialogRight;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrLayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to parent. The
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_err_layer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrLayerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // The lookup order (left, msg, right, title) fixes which id is reported when several are
      // absent.
      id = R.id.dialog_left;
      TextView dialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeft == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      id = R.id.dialog_right;
      TextView dialogRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogRight == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogErrLayerLayoutBinding((LinearLayout) rootView, dialogLeft, dialogMsg,
          dialogRight, dialogTitle);
    }
    // For example, with only dialog_title missing, the first three lookups pass and the message
    // ends with ":id/dialog_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
