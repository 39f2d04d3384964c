/*
 * Binds the dialog_ai_edu_period layout: an EmptyLayout, an AiSingleVerticalWheelPickView, and
 * cancel and confirm text views. bind checks the four ids in that order and throws a
 * NullPointerException naming the first one absent. Otherwise it casts the root to
 * ConstraintLayout and constructs the binding. Both inflate overloads end in bind.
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
import com.lenovo.club.app.ai.widget.AiSingleVerticalWheelPickView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiEduPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EmptyLayout from the app's widget.empty package.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * A custom wheel picker view from the ai.widget package.
   */
  @NonNull
  public final AiSingleVerticalWheelPickView svLl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, and reached only from bind once all four views are found.
   */
  private DialogAiEduPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull AiSingleVerticalWheelPickView svLl, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.svLl = svLl;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static DialogAiEduPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiEduPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is a separate addView step.
    View root = inflater.inflate(R.layout.dialog_ai_edu_period, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiEduPeriodBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error code after this block.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.sv_ll;
      AiSingleVerticalWheelPickView svLl = ViewBindings.findChildViewById(rootView, id);
      if (svLl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogAiEduPeriodBinding((ConstraintLayout) rootView, errorLayout, svLl, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name of the missing view, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
