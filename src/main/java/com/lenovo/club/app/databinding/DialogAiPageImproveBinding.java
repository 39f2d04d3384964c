/*
 * Gives typed access to the two text views of a small dialog layout. Inflate builds the tree, bind
 * finds both views by ID, and the private constructor stores them with the ConstraintLayout root.
 * A missing view stops bind with a NullPointerException naming that view's ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageImproveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogGo;

  private DialogAiPageImproveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogGo) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogGo = tvDialogGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageImproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageImproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attaching is done below, so bind gets
    // the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_improve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageImproveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tv_dialog_cancel is absent, the block is left with id still set to it. tv_dialog_go is
      // never looked up, and the error names the first view.
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_go;
      TextView tvDialogGo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogGo == null) {
        break missingId;
      }

      return new DialogAiPageImproveBinding((ConstraintLayout) rootView, tvDialogCancel, tvDialogGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
