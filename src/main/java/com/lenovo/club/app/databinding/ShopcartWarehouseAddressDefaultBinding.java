/*
 * Binds the shopcart_warehouse_address_default tree, whose LinearLayout root must contain one
 * TextView, order_address_tag. inflate creates the tree and passes it to bind, which returns a
 * binding only when that view is found and throws otherwise.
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

public final class ShopcartWarehouseAddressDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderAddressTag;

  private ShopcartWarehouseAddressDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderAddressTag) {
    this.rootView = rootView;
    this.orderAddressTag = orderAddressTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartWarehouseAddressDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartWarehouseAddressDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the binding always wraps the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.shopcart_warehouse_address_default, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartWarehouseAddressDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure reports order_address_tag.
      id = R.id.order_address_tag;
      TextView orderAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTag == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new ShopcartWarehouseAddressDefaultBinding((LinearLayout) rootView, orderAddressTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
