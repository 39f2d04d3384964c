/*
 * Binds the view_subject_menu layout, whose root is a FrameLayout. menuView is found by id, and
 * the parent field is the root itself. bind does one lookup, so the only failure it reports is a
 * missing menuView.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewSubjectMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView menuView;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final FrameLayout parent;

  private ViewSubjectMenuBinding(@NonNull FrameLayout rootView, @NonNull ListView menuView,
      @NonNull FrameLayout parent) {
    this.rootView = rootView;
    this.menuView = menuView;
    this.parent = parent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubjectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubjectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only for layout params; attaching is a separate
    // addView.
    View root = inflater.inflate(R.layout.view_subject_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubjectMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuView;
      ListView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // The root is reused for this field, so it needs no lookup or null check and cannot be
      // reported missing.
      FrameLayout parent = (FrameLayout) rootView;

      return new ViewSubjectMenuBinding((FrameLayout) rootView, menuView, parent);
    }
    // Reached only when menuView is absent, so id is R.id.menuView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
