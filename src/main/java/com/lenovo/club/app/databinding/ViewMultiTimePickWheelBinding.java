/*
 * Wraps view_multi_time_pick_wheel, a ConstraintLayout root holding three
 * AiSingleVerticalWheelPickView wheels whose ids name day, month and year. Both inflate forms end
 * in bind. bind finds the wheels by id and returns a holder exposing them as fields, or throws
 * naming the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.widget.AiSingleVerticalWheelPickView;

public final class ViewMultiTimePickWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field has the custom wheel type, so the view under this id must be that class. A view of
   * another class fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AiSingleVerticalWheelPickView aiWheelViewDay;

  @NonNull
  public final AiSingleVerticalWheelPickView aiWheelViewMonth;

  @NonNull
  public final AiSingleVerticalWheelPickView aiWheelViewYear;

  private ViewMultiTimePickWheelBinding(@NonNull ConstraintLayout rootView, @NonNull AiSingleVerticalWheelPickView aiWheelViewDay, @NonNull AiSingleVerticalWheelPickView aiWheelViewMonth, @NonNull AiSingleVerticalWheelPickView aiWheelViewYear) {
    this.rootView = rootView;
    this.aiWheelViewDay = aiWheelViewDay;
    this.aiWheelViewMonth = aiWheelViewMonth;
    this.aiWheelViewYear = aiWheelViewYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiTimePickWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiTimePickWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. Attaching is done by addView, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.view_multi_time_pick_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiTimePickWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run day, month, year, and the missing-id message follows the same order: a layout
      // without month and year reports ai_wheel_view_month.
      id = R.id.ai_wheel_view_day;
      AiSingleVerticalWheelPickView aiWheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (aiWheelViewDay == null) {
        break missingId;
      }

      id = R.id.ai_wheel_view_month;
      AiSingleVerticalWheelPickView aiWheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (aiWheelViewMonth == null) {
        break missingId;
      }

      id = R.id.ai_wheel_view_year;
      AiSingleVerticalWheelPickView aiWheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (aiWheelViewYear == null) {
        break missingId;
      }

      return new ViewMultiTimePickWheelBinding((ConstraintLayout) rootView, aiWheelViewDay, aiWheelViewMonth, aiWheelViewYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
