/*
 * Wraps the logistics row layout, whose root is a LinearLayout, and exposes a nested LinearLayout
 * and an image found inside it. inflate builds the views and hands the root to bind. bind resolves
 * each child by ID in a fixed order and stops at the first one that is absent, so a binding exists
 * only when both references were found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderItemLogisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderItemLogisticsLayout;

  @NonNull
  public final ImageView orderItemLogisticsTag;

  private OrderItemLogisticsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderItemLogisticsLayout, @NonNull ImageView orderItemLogisticsTag) {
    this.rootView = rootView;
    this.orderItemLogisticsLayout = orderItemLogisticsLayout;
    this.orderItemLogisticsTag = orderItemLogisticsTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.order_item_logistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemLogisticsLayoutBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the ID of the first missing view.
    int id;
    // The lookups run in the order written, so when both views are missing the exception names
    // order_item_logistics_layout, because that check breaks out first.
    missingId: {
      id = R.id.order_item_logistics_layout;
      LinearLayout orderItemLogisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderItemLogisticsLayout == null) {
        break missingId;
      }

      id = R.id.order_item_logistics_tag;
      ImageView orderItemLogisticsTag = ViewBindings.findChildViewById(rootView, id);
      if (orderItemLogisticsTag == null) {
        break missingId;
      }

      // The root and orderItemLogisticsLayout are separate LinearLayouts; the cast applies to the
      // view passed in, not to the child that was found.
      return new OrderItemLogisticsLayoutBinding((LinearLayout) rootView, orderItemLogisticsLayout,
          orderItemLogisticsTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
