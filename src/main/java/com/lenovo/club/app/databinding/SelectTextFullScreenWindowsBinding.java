/*
 * Wraps select_text_full_screen_windows, whose ConstraintLayout root has no child views bound by
 * id, so the binding holds only the root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class SelectTextFullScreenWindowsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SelectTextFullScreenWindowsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater.
    View root = inflater.inflate(R.layout.select_text_full_screen_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTextFullScreenWindowsBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only validation. A null root fails here
    // with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new SelectTextFullScreenWindowsBinding((ConstraintLayout) rootView);
  }
}
