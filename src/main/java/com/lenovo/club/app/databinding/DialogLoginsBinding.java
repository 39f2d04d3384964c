/*
 * Binds the logins dialog layout, which holds a frame container, a MyListView and a cancel text
 * under a LinearLayout root. bind looks up the three children in order and either returns them all
 * or throws naming the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

public final class DialogLoginsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This container is a FrameLayout child of the root, not the root itself. getRoot returns the
   * outer LinearLayout.
   */
  @NonNull
  public final FrameLayout dialogViewContainer;

  @NonNull
  public final MyListView mlvPhone;

  @NonNull
  public final TextView tvCancel;

  private DialogLoginsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogViewContainer, @NonNull MyListView mlvPhone,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dialogViewContainer = dialogViewContainer;
    this.mlvPhone = mlvPhone;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginsBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order: container, then mlvPhone, then tvCancel. A missing
    // earlier view hides any later one from the error message.
    missingId: {
      id = R.id.dialog_view_container;
      FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewContainer == null) {
        break missingId;
      }

      id = R.id.mlv_phone;
      MyListView mlvPhone = ViewBindings.findChildViewById(rootView, id);
      if (mlvPhone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All three views are non-null at this point. The cast to LinearLayout holds only if the
      // inflated layout's root has that type.
      return new DialogLoginsBinding((LinearLayout) rootView, dialogViewContainer, mlvPhone,
          tvCancel);
    }
    // This runs only after a break, with id still set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
