/*
 * Binds the ImageView and TextView that the settlement_address_edit_item_layout places under its
 * LinearLayout root. inflate builds the tree and always returns through bind, which finds both
 * children and constructs the instance, or throws if either is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class SettlementAddressEditItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settlementAddressEditItemIv;

  @NonNull
  public final TextView settlementAddressEditItemTv;

  private SettlementAddressEditItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settlementAddressEditItemIv, @NonNull TextView settlementAddressEditItemTv) {
    this.rootView = rootView;
    this.settlementAddressEditItemIv = settlementAddressEditItemIv;
    this.settlementAddressEditItemTv = settlementAddressEditItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementAddressEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementAddressEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added by addView before bind checks its children,
    // so a missing child still leaves it attached.
    View root = inflater.inflate(R.layout.settlement_address_edit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementAddressEditItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the image child is absent, id stays at R.id.settlement_address_edit_item_iv and the
      // text child is never looked up. The text child is checked only when the image is found.
      id = R.id.settlement_address_edit_item_iv;
      ImageView settlementAddressEditItemIv = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressEditItemIv == null) {
        break missingId;
      }

      id = R.id.settlement_address_edit_item_tv;
      TextView settlementAddressEditItemTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressEditItemTv == null) {
        break missingId;
      }

      // Both children were found, so the root is cast to LinearLayout. A different root type
      // throws ClassCastException here.
      return new SettlementAddressEditItemLayoutBinding((LinearLayout) rootView,
          settlementAddressEditItemIv, settlementAddressEditItemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
