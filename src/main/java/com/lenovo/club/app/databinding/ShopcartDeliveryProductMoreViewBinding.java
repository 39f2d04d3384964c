/*
 * Binds the shopcart_delivery_product_more_view layout, a LinearLayout root holding one text view
 * exposed as expandTv. Both inflate overloads end in bind, which finds that single child by id and
 * either returns the holder or throws an exception naming its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ShopcartDeliveryProductMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandTv;

  private ShopcartDeliveryProductMoreViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandTv) {
    this.rootView = rootView;
    this.expandTv = expandTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartDeliveryProductMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartDeliveryProductMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopcart_delivery_product_more_view, parent, false);
    // attachToParent true requires a non-null parent; the inflated root is then added as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartDeliveryProductMoreViewBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so leaving the block early always reports the resource name of
    // R.id.expand_tv.
    missingId: {
      id = R.id.expand_tv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException instead of
      // reaching the missing-id path.
      return new ShopcartDeliveryProductMoreViewBinding((LinearLayout) rootView, expandTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
