/*
 * Binds the end-of-load layout, which has no child fields; the binding only carries the
 * LinearLayout root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class LoadEndLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadEndLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it instead of the parent; manual
    // addView follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.load_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadEndLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root that the annotation alone would not stop.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new LoadEndLayoutBinding((LinearLayout) rootView);
  }
}
