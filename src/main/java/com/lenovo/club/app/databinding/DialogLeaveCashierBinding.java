/*
 * Connects code to the dialog_leave_cashier layout: a RelativeLayout root holding a FrameLayout
 * container, title and content TextViews, a divider, and a button row with tv_goon and tv_leave.
 * The inflate overloads build the tree, and bind resolves seven ids in declaration order. bind
 * throws a NullPointerException naming the first missing id, or returns a binding whose fields are
 * all non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLeaveCashierBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout inside the root; it is separate from the RelativeLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Kept as a plain View, so any widget type carrying the id divider satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * The row holding the two button TextViews; tv_goon and tv_leave are bound separately, not
   * reached through this field.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvLeave;

  /**
   * Takes eight views in the same order bind passes them, with the root first.
   */
  private DialogLeaveCashierBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dialogContainer, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull View divider, @NonNull LinearLayout llButton,
      @NonNull TextView tvGoon, @NonNull TextView tvLeave) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.divider = divider;
    this.llButton = llButton;
    this.tvGoon = tvGoon;
    this.tvLeave = tvLeave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeaveCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not created from the XML until the caller adds
    // the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeaveCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root bind expects;
    // addView attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_leave_cashier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeaveCashierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in order. A null at any step breaks out with id still set to that step's
    // id; for example, if only tv_leave is missing, the first six succeed and tv_leave is the id
    // reported.
    missingId: {
      id = R.id.dialog_container;
      FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The id name is divider, which is fetched without a type constraint beyond View.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tv_goon;
      TextView tvGoon = ViewBindings.findChildViewById(rootView, id);
      if (tvGoon == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      // Only reached when all seven children were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogLeaveCashierBinding((RelativeLayout) rootView, dialogContainer,
          dialogContent, dialogTitle, divider, llButton, tvGoon, tvLeave);
    }
    // The message carries the full resource name of the missing id, which is easier to trace than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
