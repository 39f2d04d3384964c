/*
 * Resolves the dialog_privacy_warning layout into a binding whose root is a LinearLayout and whose
 * five public fields are TextViews. Inflation and binding are separate steps. inflate builds the
 * tree and can add it to a parent, then always delegates to bind. bind can also be called alone on
 * a view that was inflated elsewhere. A successful bind guarantees that every field is non-null,
 * and a failed one throws instead of returning a partial object.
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

public final class DialogPrivacyWarningBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUseLegal;

  private DialogPrivacyWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvTips,
      @NonNull TextView tvUseLegal) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvTips = tvTips;
    this.tvUseLegal = tvUseLegal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root: no parent for layout params and nothing to attach
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so that the value handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_privacy_warning, parent, false);
    if (attachToParent) {
      // When this flag is true, parent is dereferenced, so it must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each id is stored in the shared local before its lookup, so after any break it names the
      // view that was not found.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_use_legal;
      TextView tvUseLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLegal == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogPrivacyWarningBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvPrivacyProtocol, tvTips, tvUseLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree that lacks only tv_tips passes the first three lookups and breaks at the
    // fourth. The message names tv_tips, and tv_use_legal is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
