/*
 * Wraps the item_shopcart_activity_divider layout, which exposes no child views, so the binding
 * holds only its root View of whatever type. inflate inflates the layout and passes it to bind,
 * which checks it for null and stores it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemShopcartActivityDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemShopcartActivityDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopcartActivityDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopcartActivityDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopcart_activity_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopcartActivityDividerBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is bind's only validation; no cast is done, so any
    // non-null view is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemShopcartActivityDividerBinding(rootView);
  }
}
