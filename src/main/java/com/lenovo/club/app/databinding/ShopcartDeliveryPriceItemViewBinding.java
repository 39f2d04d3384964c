/*
 * Holds typed references to the three text views of the shopcart_delivery_price_item_view layout,
 * whose root is a RelativeLayout. Callers either inflate the layout through one of the inflate
 * overloads or wrap an existing view with bind. Both paths end in bind, which looks up each child
 * by id and builds the holder, or throws an exception naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ShopcartDeliveryPriceItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deliveryPriceItemDesc;

  @NonNull
  public final TextView deliveryPriceItemName;

  @NonNull
  public final TextView deliveryPriceItemPrice;

  private ShopcartDeliveryPriceItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deliveryPriceItemDesc, @NonNull TextView deliveryPriceItemName,
      @NonNull TextView deliveryPriceItemPrice) {
    this.rootView = rootView;
    this.deliveryPriceItemDesc = deliveryPriceItemDesc;
    this.deliveryPriceItemName = deliveryPriceItemName;
    this.deliveryPriceItemPrice = deliveryPriceItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartDeliveryPriceItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartDeliveryPriceItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // then casts; the parent, when given, only supplies layout params, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.shopcart_delivery_price_item_view, parent, false);
    // When attachToParent is true the parent must be non-null, or addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartDeliveryPriceItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.delivery_price_item_desc;
      TextView deliveryPriceItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceItemDesc == null) {
        break missingId;
      }

      id = R.id.delivery_price_item_name;
      TextView deliveryPriceItemName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceItemName == null) {
        break missingId;
      }

      id = R.id.delivery_price_item_price;
      TextView deliveryPriceItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceItemPrice == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; passing bind a root of another type fails
      // here with a ClassCastException.
      return new ShopcartDeliveryPriceItemViewBinding((RelativeLayout) rootView, deliveryPriceItemDesc,
          deliveryPriceItemName, deliveryPriceItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
