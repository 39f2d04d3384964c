/*
 * Wraps a c2c_product_header_item view tree whose root is a LinearLayout and exposes that root
 * through getRoot. Both inflate overloads end in bind, which only checks for null and casts,
 * because no child views are looked up and the binding holds just the root.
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

public final class C2cProductHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private C2cProductHeaderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static C2cProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static C2cProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and parent only supplies layout params. The
    // branch below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.c2c_product_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static C2cProductHeaderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting requires a LinearLayout root; any other root type throws ClassCastException here.
    return new C2cProductHeaderItemBinding((LinearLayout) rootView);
  }
}
