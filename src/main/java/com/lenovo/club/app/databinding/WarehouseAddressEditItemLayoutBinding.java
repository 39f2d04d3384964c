/*
 * Binds warehouse_address_edit_item_layout, a LinearLayout root, to one ImageView and one TextView
 * found by id. inflate creates the tree and hands it to bind, which requires both children and
 * throws naming the first missing one. The constructor runs only after both are found.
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

public final class WarehouseAddressEditItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settlementAddressEditItemIv;

  @NonNull
  public final TextView settlementAddressEditItemTv;

  /**
   * Called only by bind, with both children present.
   */
  private WarehouseAddressEditItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settlementAddressEditItemIv,
      @NonNull TextView settlementAddressEditItemTv) {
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
  public static WarehouseAddressEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no attachment and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseAddressEditItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only. Attachment is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.warehouse_address_edit_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseAddressEditItemLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception names the view that was absent.
    int id;
    missingId: {
      id = R.id.settlement_address_edit_item_iv;
      // The image is looked up first, so if both views are missing only the image id is reported.
      ImageView settlementAddressEditItemIv = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressEditItemIv == null) {
        break missingId;
      }

      id = R.id.settlement_address_edit_item_tv;
      TextView settlementAddressEditItemTv = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressEditItemTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WarehouseAddressEditItemLayoutBinding((LinearLayout) rootView,
          settlementAddressEditItemIv, settlementAddressEditItemTv);
    }
    // Resolves the id to a full resource name, such as
    // "<package>:id/settlement_address_edit_item_tv", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
