/*
 * Wraps the item_sign_task_empty layout, whose LinearLayout root is the only view the holder
 * exposes. inflate creates the tree, optionally attaches it, and passes the root to bind. bind
 * does no child lookups at all.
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

public final class ItemSignTaskEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemSignTaskEmptyBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignTaskEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignTaskEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_task_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignTaskEmptyBinding bind(@NonNull View rootView) {
    // With no children to resolve, a null root is the only failure checked, and it is reported
    // with the fixed message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a LinearLayout.
    return new ItemSignTaskEmptyBinding((LinearLayout) rootView);
  }
}
