/*
 * Wraps a layout whose root is itself a MyDonutProgress with no child fields, so bind only checks
 * the root for null and casts it. The inflate overloads load the layout and pass the root to bind,
 * the same way the other bindings do.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.view.MyDonutProgress;

public final class ItemThreedShowProgressbarBinding implements ViewBinding {
  @NonNull
  private final MyDonutProgress rootView;

  private ItemThreedShowProgressbarBinding(@NonNull MyDonutProgress rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MyDonutProgress getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreedShowProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreedShowProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_threed_show_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreedShowProgressbarBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so this explicit null check replaces the missing-view
    // error of the other bindings.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MyDonutProgress.
    return new ItemThreedShowProgressbarBinding((MyDonutProgress) rootView);
  }
}
