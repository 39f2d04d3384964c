/*
 * Binds the activity_ai_photo layout. inflate produces the root, and bind looks up the container
 * FrameLayout and the CenteredTabLayout by id before building the binding. If either is absent,
 * bind throws a NullPointerException with the resource name of the first one missing. The root
 * must be a ConstraintLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CenteredTabLayout;

public final class ActivityAiPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A custom CenteredTabLayout from the app's widget package.
   */
  @NonNull
  public final CenteredTabLayout tabLayout;

  private ActivityAiPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container, @NonNull CenteredTabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attaching, when requested, is done by addView on the next
    // lines.
    View root = inflater.inflate(R.layout.activity_ai_photo, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the error code with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CenteredTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is another type.
      return new ActivityAiPhotoBinding((ConstraintLayout) rootView, container, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
