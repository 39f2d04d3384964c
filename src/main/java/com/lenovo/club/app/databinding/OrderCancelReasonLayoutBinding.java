/*
 * Gives typed access to the check box and text view inside the order_cancel_reason_layout
 * resource, whose root is a LinearLayout. The inflate overloads inflate that resource and hand the
 * root to bind, which finds both children by id and builds the instance, or throws naming the
 * first one that is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderCancelReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cancelOrderReasonCheck;

  @NonNull
  public final TextView cancelOrderReasonTv;

  private OrderCancelReasonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cancelOrderReasonCheck, @NonNull TextView cancelOrderReasonTv) {
    this.rootView = rootView;
    this.cancelOrderReasonCheck = cancelOrderReasonCheck;
    this.cancelOrderReasonTv = cancelOrderReasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only shapes the layout params. When attaching is asked for,
    // addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_cancel_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelReasonLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // The check box is searched first, so when both children are absent the message names
    // cancel_order_reason_check.
    missingId: {
      id = R.id.cancel_order_reason_check;
      CheckBox cancelOrderReasonCheck = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderReasonCheck == null) {
        break missingId;
      }

      id = R.id.cancel_order_reason_tv;
      TextView cancelOrderReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderReasonTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new OrderCancelReasonLayoutBinding((LinearLayout) rootView, cancelOrderReasonCheck,
          cancelOrderReasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
