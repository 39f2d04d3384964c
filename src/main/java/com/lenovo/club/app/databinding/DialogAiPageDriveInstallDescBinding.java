/*
 * Binds the dialog_ai_page_drive_install_desc layout, exposing an EmptyLayout, a content text view
 * and a close icon under a ConstraintLayout root. inflate builds the tree and delegates to bind.
 * bind resolves the three ids in field order and either returns a binding with every field filled
 * or throws, so no instance ever carries a null view.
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
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiPageDriveInstallDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final ImageView ivTopClose;

  private DialogAiPageDriveInstallDescBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull TextView tvDialogContent, @NonNull ImageView ivTopClose) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.tvDialogContent = tvDialogContent;
    this.ivTopClose = ivTopClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageDriveInstallDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageDriveInstallDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_page_drive_install_desc, parent, false);
    // The one-argument overload always passes false, so only a caller of this overload can reach
    // addView. That caller must then supply a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageDriveInstallDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_layout;
      // The lookup is generic and its result is cast to EmptyLayout on assignment. A view with
      // this id of another class therefore throws ClassCastException here instead of taking the
      // missing-id path.
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root element fails this cast even
      // after all three children were found.
      return new DialogAiPageDriveInstallDescBinding((ConstraintLayout) rootView, errorLayout, tvDialogContent, ivTopClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
