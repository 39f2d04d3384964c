/*
 * Binds the dialog_browse_exit_layout layout: a LinearLayout root with four TextViews and a
 * WebView, exposed as final public fields. Views are created by inflate or by the caller, and then
 * pass through bind, which checks that each required child exists before building the binding.
 */
package com.lenovo.club.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogBrowseExitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogExitAgree;

  @NonNull
  public final TextView dialogExitNo;

  @NonNull
  public final TextView dialogSafeTitle;

  @NonNull
  public final TextView safeMsg;

  @NonNull
  public final WebView wvSafeMsg;

  /**
   * Private so that every instance comes from bind with all five children already found.
   */
  private DialogBrowseExitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogExitAgree, @NonNull TextView dialogExitNo,
      @NonNull TextView dialogSafeTitle, @NonNull TextView safeMsg, @NonNull WebView wvSafeMsg) {
    this.rootView = rootView;
    this.dialogExitAgree = dialogExitAgree;
    this.dialogExitNo = dialogExitNo;
    this.dialogSafeTitle = dialogSafeTitle;
    this.safeMsg = safeMsg;
    this.wvSafeMsg = wvSafeMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the result is not placed in any view hierarchy.
   */
  @NonNull
  public static DialogBrowseExitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogBrowseExitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent fixed to false lets the inflater build the root's layout
    // params from it without adding the view. The add happens below only on request, and then
    // parent may not be null.
    View root = inflater.inflate(R.layout.dialog_browse_exit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogBrowseExitLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so after a break id holds the first absent view; if
    // dialog_exit_agree is found but dialog_exit_no is missing, later checks are skipped and id
    // stays R.id.dialog_exit_no.
    missingId: {
      id = R.id.dialog_exit_agree;
      TextView dialogExitAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitAgree == null) {
        break missingId;
      }

      id = R.id.dialog_exit_no;
      TextView dialogExitNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogExitNo == null) {
        break missingId;
      }

      id = R.id.dialog_safe_title;
      TextView dialogSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafeTitle == null) {
        break missingId;
      }

      id = R.id.safe_msg;
      TextView safeMsg = ViewBindings.findChildViewById(rootView, id);
      if (safeMsg == null) {
        break missingId;
      }

      id = R.id.wv_safe_msg;
      WebView wvSafeMsg = ViewBindings.findChildViewById(rootView, id);
      if (wvSafeMsg == null) {
        break missingId;
      }

      return new DialogBrowseExitLayoutBinding((LinearLayout) rootView, dialogExitAgree,
          dialogExitNo, dialogSafeTitle, safeMsg, wvSafeMsg);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
