/*
 * Gives typed access to the views of the dialog_browse_agreement_layout layout, whose root is a
 * LinearLayout holding five TextViews and a WebView. Both inflate methods end in bind, which finds
 * every required child by id and hands them to the private constructor. Callers that inflated the
 * layout themselves can call bind directly.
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

public final class DialogBrowseAgreementLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as LinearLayout because bind casts it to that type; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogBrowse;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogSafeAgree;

  @NonNull
  public final TextView dialogSafeTitle;

  @NonNull
  public final TextView safeMsg;

  @NonNull
  public final WebView wvSafeMsg;

  private DialogBrowseAgreementLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogBrowse, @NonNull TextView dialogCancel,
      @NonNull TextView dialogSafeAgree, @NonNull TextView dialogSafeTitle,
      @NonNull TextView safeMsg, @NonNull WebView wvSafeMsg) {
    this.rootView = rootView;
    this.dialogBrowse = dialogBrowse;
    this.dialogCancel = dialogCancel;
    this.dialogSafeAgree = dialogSafeAgree;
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
   * With no parent, the root is inflated detached and its layout_ attributes get no parent to
   * resolve against.
   */
  @NonNull
  public static DialogBrowseAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogBrowseAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; parent is still passed so the inflater can build layout
    // params for the root, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_browse_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogBrowseAgreementLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id at the first
    // view not found; for instance, if dialog_browse exists but dialog_cancel does not, id is
    // R.id.dialog_cancel.
    missingId: {
      id = R.id.dialog_browse;
      TextView dialogBrowse = ViewBindings.findChildViewById(rootView, id);
      if (dialogBrowse == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_safe_agree;
      TextView dialogSafeAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogSafeAgree == null) {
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

      return new DialogBrowseAgreementLayoutBinding((LinearLayout) rootView, dialogBrowse,
          dialogCancel, dialogSafeAgree, dialogSafeTitle, safeMsg, wvSafeMsg);
    }
    // Resolves the id to its full resource name, ending in id/dialog_cancel in the example above,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
