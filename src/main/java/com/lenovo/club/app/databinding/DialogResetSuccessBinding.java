/*
 * Binds the reset-success dialog layout: a confirm button and a title text view. Inflate builds
 * the tree from the layout resource and passes the root to bind. Bind verifies both ids before it
 * constructs the binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogResetSuccessBinding implements ViewBinding {
  /**
   * The top-level view, cast to LinearLayout inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * The constructor is private, so both views are always non-null once an instance exists.
   */
  private DialogResetSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the inflated root and not the parent
    // is what bind receives.
    View root = inflater.inflate(R.layout.dialog_reset_success, parent, false);
    // This branch requires a non-null parent, because it calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Only two ids are checked. If btn_sure is missing, tv_success_title is never searched and the
    // error names btn_sure.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      return new DialogResetSuccessBinding((LinearLayout) rootView, btnSure, tvSuccessTitle);
    }
    // The resource name makes the failure message identify the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
