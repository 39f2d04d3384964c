/*
 * Wraps the shopcart_delivery_product_layout, whose root LinearLayout is exposed both through
 * getRoot and as the container field, so both refer to the same object. The inflate overloads
 * create the layout and hand it to bind. bind does no child lookups, only a null check and a cast.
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

public final class ShopcartDeliveryProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ShopcartDeliveryProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartDeliveryProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartDeliveryProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the inflated LinearLayout rather than
    // the parent, which is what bind casts.
    View root = inflater.inflate(R.layout.shopcart_delivery_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartDeliveryProductLayoutBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since casting null would succeed and store a null root unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the container.
    LinearLayout container = (LinearLayout) rootView;

    // A root that is not a LinearLayout fails the cast with a ClassCastException.
    return new ShopcartDeliveryProductLayoutBinding((LinearLayout) rootView, container);
  }
}
