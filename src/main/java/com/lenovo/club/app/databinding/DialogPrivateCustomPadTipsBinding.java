/*
 * Binds the dialog_private_custom_pad_tips layout, which has a cancel ImageView, an
 * AnyCornerImageView and two TextViews under a ConstraintLayout root. Callers either inflate a new
 * tree or bind an existing one, then work through the public final fields. The root is reachable
 * only through getRoot.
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
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class DialogPrivateCustomPadTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final AnyCornerImageView ivDefineC;

  @NonNull
  public final TextView tvDefineC;

  @NonNull
  public final TextView tvDescriptionC;

  private DialogPrivateCustomPadTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull AnyCornerImageView ivDefineC,
      @NonNull TextView tvDefineC, @NonNull TextView tvDescriptionC) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivDefineC = ivDefineC;
    this.tvDefineC = tvDefineC;
    this.tvDescriptionC = tvDescriptionC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateCustomPadTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateCustomPadTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_private_custom_pad_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateCustomPadTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before searching. When the block is left early, id still names
      // the view that was not found. The lookups run in this fixed order, so when several views
      // are missing, only the earliest in this order is reported.
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_define_c;
      AnyCornerImageView ivDefineC = ViewBindings.findChildViewById(rootView, id);
      if (ivDefineC == null) {
        break missingId;
      }

      id = R.id.tv_define_c;
      TextView tvDefineC = ViewBindings.findChildViewById(rootView, id);
      if (tvDefineC == null) {
        break missingId;
      }

      id = R.id.tv_description_c;
      TextView tvDescriptionC = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionC == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what backs the @NonNull
      // fields. The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogPrivateCustomPadTipsBinding((ConstraintLayout) rootView, ivCancel,
          ivDefineC, tvDefineC, tvDescriptionC);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, the name ends in id/iv_define_c when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
