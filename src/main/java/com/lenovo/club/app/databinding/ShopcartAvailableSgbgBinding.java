/*
 * Binds shopcart_available_sgbg, whose only bound view is its LinearLayout root, so the one public
 * field and getRoot refer to the same view. bind does no child lookups; it only rejects a null
 * root and casts it.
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

public final class ShopcartAvailableSgbgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableSeviceGiftLayout;

  private ShopcartAvailableSgbgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableSeviceGiftLayout) {
    this.rootView = rootView;
    this.availableSeviceGiftLayout = availableSeviceGiftLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartAvailableSgbgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartAvailableSgbgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopcart_available_sgbg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartAvailableSgbgBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a null root would yield a binding
    // whose views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this field's view, so no search is needed; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout availableSeviceGiftLayout = (LinearLayout) rootView;

    return new ShopcartAvailableSgbgBinding((LinearLayout) rootView, availableSeviceGiftLayout);
  }
}
