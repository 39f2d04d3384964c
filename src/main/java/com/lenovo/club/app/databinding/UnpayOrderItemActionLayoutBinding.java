/*
 * Binds an order-item action layout: a RelativeLayout root with one required LinearLayout,
 * order_item_action_container. Both inflate overloads inflate the layout and call bind. bind looks
 * up the container and returns the binding, or throws a NullPointerException that names the
 * missing id.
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

public final class UnpayOrderItemActionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so a view with this id of another class fails in bind with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout orderItemActionContainer;

  private UnpayOrderItemActionLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static UnpayOrderItemActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpayOrderItemActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is deferred to the next step, so the
    // returned root is always this layout's RelativeLayout.
    View root = inflater.inflate(R.layout.unpay_order_item_action_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot reach a successful addView, so callers who
      // attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpayOrderItemActionLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.order_item_action_container;
      LinearLayout orderItemActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderItemActionContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown after the child lookup succeeded.
      return new UnpayOrderItemActionLayoutBinding((RelativeLayout) rootView,
          orderItemActionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
