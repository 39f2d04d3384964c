/*
 * Binds the view_deliver_info layout, a LinearLayout root with one FrameLayout and four TextViews,
 * to typed final fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id in a fixed order and creates the instance only when all
 * five are found. Callers then use the fields and getRoot directly; each instance keeps the views
 * it was given.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewDeliverInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOrderView;

  @NonNull
  public final TextView tvOrderExchangecode;

  @NonNull
  public final TextView tvOrderUser;

  @NonNull
  public final TextView tvUserAddressDetail;

  @NonNull
  public final TextView tvUserPhone;

  private ViewDeliverInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOrderView,
      @NonNull TextView tvOrderExchangecode, @NonNull TextView tvOrderUser,
      @NonNull TextView tvUserAddressDetail, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.flOrderView = flOrderView;
    this.tvOrderExchangecode = tvOrderExchangecode;
    this.tvOrderUser = tvOrderUser;
    this.tvUserAddressDetail = tvUserAddressDetail;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDeliverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate would otherwise return the parent instead of the
    // layout root; parent still supplies layout params, and attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_deliver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliverInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out names the first absent view; e.g. with no
    // tv_order_user child, the exception carries a resource name of the form
    // package:id/tv_order_user.
    missingId: {
      id = R.id.fl_order_view;
      FrameLayout flOrderView = ViewBindings.findChildViewById(rootView, id);
      if (flOrderView == null) {
        break missingId;
      }

      id = R.id.tv_order_exchangecode;
      TextView tvOrderExchangecode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderExchangecode == null) {
        break missingId;
      }

      id = R.id.tv_order_user;
      TextView tvOrderUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderUser == null) {
        break missingId;
      }

      id = R.id.tv_user_address_detail;
      TextView tvUserAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      return new ViewDeliverInfoBinding((LinearLayout) rootView, flOrderView, tvOrderExchangecode,
          tvOrderUser, tvUserAddressDetail, tvUserPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
