/*
 * Wraps view_wheel_layout, a ConstraintLayout root holding a RecyclerView with id rl_time and a
 * plain View with id top_line. inflate leads to bind, which requires both children and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ViewWheelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlTime;

  /**
   * Typed as View, so any view class under top_line is accepted.
   */
  @NonNull
  public final View topLine;

  private ViewWheelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rlTime, @NonNull View topLine) {
    this.rootView = rootView;
    this.rlTime = rlTime;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done by addView below, so bind always gets
    // the layout's root.
    View root = inflater.inflate(R.layout.view_wheel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_time;
      RecyclerView rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ViewWheelLayoutBinding((ConstraintLayout) rootView, rlTime, topLine);
    }
    // The resource name gives the full id, for example package:id/rl_time when the RecyclerView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
