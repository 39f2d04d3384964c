/*
 * Exposes the dialog_ai_page_feedback layout through four typed fields under its ConstraintLayout
 * root: two text views, a close icon and a RecyclerView. inflate creates the tree and hands it to
 * bind. bind finds each id in turn and builds the binding only if none is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout can place a TextView or any subclass, such as Button, at
   * btn_cancel and the cast in bind still succeeds. The same holds for btnConfirm.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final RecyclerView rvMainContent;

  private DialogAiPageFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull ImageView ivDialogClose, @NonNull RecyclerView rvMainContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivDialogClose = ivDialogClose;
    this.rvMainContent = rvMainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only provides layout params here. Passing false keeps the returned
    // view equal to the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_ai_page_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups share this block, and the first null breaks to the throw with id naming that
    // view. A layout lacking both btn_confirm and rv_main_content reports only btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.rv_main_content;
      RecyclerView rvMainContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMainContent == null) {
        break missingId;
      }

      return new DialogAiPageFeedbackBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, ivDialogClose, rvMainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
