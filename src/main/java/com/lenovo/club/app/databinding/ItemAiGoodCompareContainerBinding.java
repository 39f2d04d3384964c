/*
 * Wraps the root LinearLayout of item_ai_good_compare_container and exposes no child views, so
 * bind has nothing to look up. The inflate overloads inflate the layout, optionally attach it, and
 * pass it to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiGoodCompareContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAiGoodCompareContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGoodCompareContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGoodCompareContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching happens below, so the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.item_ai_good_compare_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGoodCompareContainerBinding bind(@NonNull View rootView) {
    // With no children to check, this is the only validation: a null root fails with a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if rootView is not a LinearLayout.
    return new ItemAiGoodCompareContainerBinding((LinearLayout) rootView);
  }
}
