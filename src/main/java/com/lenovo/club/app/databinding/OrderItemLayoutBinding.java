/*
 * Binds the card-rooted order item layout to typed access to its one container view. Both inflate
 * overloads funnel into bind, and bind can also be called on an already inflated root. bind finds
 * the container once and keeps the reference, so no lookup happens later.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout orderItemContainer;

  private OrderItemLayoutBinding(@NonNull CardView rootView,
      @NonNull LinearLayout orderItemContainer) {
    this.rootView = rootView;
    this.orderItemContainer = orderItemContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent, while attaching is
    // left to the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemLayoutBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.order_item_container;
      LinearLayout orderItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderItemContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a CardView.
      return new OrderItemLayoutBinding((CardView) rootView, orderItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
