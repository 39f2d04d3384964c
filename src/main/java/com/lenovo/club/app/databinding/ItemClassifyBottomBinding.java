/*
 * Wraps a layout with no referenced children, keeping only its LinearLayout root. inflate builds
 * the tree, and bind only checks the root for null and casts it.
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

public final class ItemClassifyBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemClassifyBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_classify_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyBottomBinding bind(@NonNull View rootView) {
    // With no child lookups, the only failure bind checks is a null argument. A root that is not a
    // LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemClassifyBottomBinding((LinearLayout) rootView);
  }
}
