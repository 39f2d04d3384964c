/*
 * Binds the order_item_action_layout resource, a RelativeLayout root with a single LinearLayout
 * child, so callers get that child without a lookup. inflate creates the layout and calls bind.
 * bind finds the child by id and returns the binding, or throws a NullPointerException naming the
 * id if it is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderItemActionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout orderItemActionContainer;

  private OrderItemActionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout orderItemActionContainer) {
    this.rootView = rootView;
    this.orderItemActionContainer = orderItemActionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A true attachToParent makes addView run on the parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.order_item_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemActionLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // With only one lookup, a break here always reports R.id.order_item_action_container.
    missingId: {
      id = R.id.order_item_action_container;
      LinearLayout orderItemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderItemActionContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new OrderItemActionLayoutBinding((RelativeLayout) rootView, orderItemActionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
