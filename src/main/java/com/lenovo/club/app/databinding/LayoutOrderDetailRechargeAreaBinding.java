/*
 * Binds the order detail recharge card, which exposes a single required child, the charge info
 * container, under a CardView root. The inflate overloads inflate the layout and delegate to bind,
 * which looks up the container under the root and throws if it is missing. bind casts the root, so
 * the layout's top element must be a CardView.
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

public final class LayoutOrderDetailRechargeAreaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout chargeInfoContainer;

  private LayoutOrderDetailRechargeAreaBinding(@NonNull CardView rootView,
      @NonNull LinearLayout chargeInfoContainer) {
    this.rootView = rootView;
    this.chargeInfoContainer = chargeInfoContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailRechargeAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailRechargeAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; any attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.layout_order_detail_recharge_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailRechargeAreaBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a missing container is the only path to the throw below.
    missingId: {
      id = R.id.charge_info_container;
      LinearLayout chargeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (chargeInfoContainer == null) {
        break missingId;
      }

      return new LayoutOrderDetailRechargeAreaBinding((CardView) rootView, chargeInfoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
