/*
 * Binds dialog_out_of_stock_virtual, a LinearLayout with an ImageView and two TextViews, to public
 * final fields. Both inflate overloads hand the inflated root to bind. bind requires
 * iv_pic_out_of_stock, tv_name_out_of_stock and tv_settlement_customdialog_right, in that order,
 * and throws a NullPointerException naming the first absent one. A settlement left TextView is
 * never looked up, so the layout need not contain it.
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

public final class DialogOutOfStockVirtualBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivPicOutOfStock;

  @NonNull public final TextView tvNameOutOfStock;

  @NonNull public final TextView tvSettlementCustomdialogRight;

  private DialogOutOfStockVirtualBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicOutOfStock, @NonNull TextView tvNameOutOfStock,
      @NonNull TextView tvSettlementCustomdialogRight) {
    this.rootView = rootView;
    this.ivPicOutOfStock = ivPicOutOfStock;
    this.tvNameOutOfStock = tvNameOutOfStock;
    this.tvSettlementCustomdialogRight = tvSettlementCustomdialogRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutOfStockVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutOfStockVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_out_of_stock_virtual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutOfStockVirtualBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path reports the id that failed.
    int id;
    missingId: {
      id = R.id.iv_pic_out_of_stock;
      ImageView ivPicOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (ivPicOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_name_out_of_stock;
      TextView tvNameOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOutOfStock == null) {
        break missingId;
      }

      id = R.id.tv_settlement_customdialog_right;
      TextView tvSettlementCustomdialogRight = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementCustomdialogRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DialogOutOfStockVirtualBinding((LinearLayout) rootView, ivPicOutOfStock,
          tvNameOutOfStock, tvSettlementCustomdialogRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
