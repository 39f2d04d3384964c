/*
 * Gives typed access to the dialog_cashier_agreement_remind layout: a RelativeLayout root holding
 * an ImageView, two TextViews and a FrameLayout. Both inflate overloads end in bind, which finds
 * each child by id and either returns a fully populated binding or throws.
 */
package com.lenovo.club.app.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogCashierAgreementRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final TextView dialogMsg;

  private DialogCashierAgreementRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView dialogConfirm,
      @NonNull FrameLayout dialogContainer, @NonNull TextView dialogMsg) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogConfirm = dialogConfirm;
    this.dialogContainer = dialogContainer;
    this.dialogMsg = dialogMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the returned root is not in any
   * hierarchy.
   */
  @NonNull
  public static DialogCashierAgreementRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogCashierAgreementRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach fixed to false the inflater returns the layout root rather than parent, which is
    // what bind expects; attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_cashier_agreement_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("DiscouragedApi")
  public static DialogCashierAgreementRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id first, so breaking out leaves the first missing child's id; if only
    // dialog_msg is absent, the first three lookups succeed and id ends as R.id.dialog_msg.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_msg;
      TextView dialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (dialogMsg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the root to be a
      // RelativeLayout.
      return new DialogCashierAgreementRemindBinding((RelativeLayout) rootView, dialogClose,
          dialogConfirm, dialogContainer, dialogMsg);
    }
    // The resource name of the recorded id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
