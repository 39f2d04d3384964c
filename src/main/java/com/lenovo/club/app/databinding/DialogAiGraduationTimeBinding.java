/*
 * Wraps the view tree of the dialog_ai_graduation_time layout, exposing a wheel picker and two
 * text views as typed fields. inflate creates the tree and delegates to bind. bind returns an
 * instance only when all three children are found.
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
import com.lenovo.club.app.ai.widget.AiMultiTimeWheelPickView;

public final class DialogAiGraduationTimeBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a ConstraintLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiMultiTimeWheelPickView aiWheelView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogAiGraduationTimeBinding(@NonNull ConstraintLayout rootView, @NonNull AiMultiTimeWheelPickView aiWheelView, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.aiWheelView = aiWheelView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiGraduationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root carries no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiGraduationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so a null parent together with attachToParent set to
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ai_graduation_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiGraduationTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ai_wheel_view, tv_cancel, tv_sure. id is written before each one,
    // so a break leaves it on the first id not found.
    missingId: {
      id = R.id.ai_wheel_view;
      AiMultiTimeWheelPickView aiWheelView = ViewBindings.findChildViewById(rootView, id);
      if (aiWheelView == null) {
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

      return new DialogAiGraduationTimeBinding((ConstraintLayout) rootView, aiWheelView, tvCancel, tvSure);
    }
    // If tv_sure is missing, for example, the exception message ends with its resource name in
    // package:id/tv_sure form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
