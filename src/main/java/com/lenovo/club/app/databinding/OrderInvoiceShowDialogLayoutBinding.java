/*
 * Ties the four inner views of the order_invoice_show_dialog_layout resource to final fields of
 * one binding object, with a LinearLayout root. The inflate overloads inflate that layout and call
 * bind on the result. bind can also be used directly on an existing view. It searches the root for
 * a FrameLayout and three text views, one id at a time, and constructs the binding only when all
 * are present. The first absent id is turned into its resource name and thrown inside a
 * NullPointerException.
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

public final class OrderInvoiceShowDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogViewContainer;

  @NonNull
  public final TextView orderInvoiceCancelTv;

  @NonNull
  public final TextView orderInvoiceFreightTv;

  @NonNull
  public final TextView orderInvoiceProductTv;

  private OrderInvoiceShowDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogViewContainer, @NonNull TextView orderInvoiceCancelTv,
      @NonNull TextView orderInvoiceFreightTv, @NonNull TextView orderInvoiceProductTv) {
    this.rootView = rootView;
    this.dialogViewContainer = dialogViewContainer;
    this.orderInvoiceCancelTv = orderInvoiceCancelTv;
    this.orderInvoiceFreightTv = orderInvoiceFreightTv;
    this.orderInvoiceProductTv = orderInvoiceProductTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderInvoiceShowDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so no container layout params are
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderInvoiceShowDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout's root, which
    // bind expects. The parent still supplies layout params. When attachToParent is true, that
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.order_invoice_show_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderInvoiceShowDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // dialog_view_container is checked first, then the cancel, freight and product text views. If
    // dialog_view_container and order_invoice_cancel_tv exist but order_invoice_freight_tv does
    // not, id is left as R.id.order_invoice_freight_tv and that is the name thrown.
    missingId: {
      id = R.id.dialog_view_container;
      FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewContainer == null) {
        break missingId;
      }

      id = R.id.order_invoice_cancel_tv;
      TextView orderInvoiceCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (orderInvoiceCancelTv == null) {
        break missingId;
      }

      id = R.id.order_invoice_freight_tv;
      TextView orderInvoiceFreightTv = ViewBindings.findChildViewById(rootView, id);
      if (orderInvoiceFreightTv == null) {
        break missingId;
      }

      id = R.id.order_invoice_product_tv;
      TextView orderInvoiceProductTv = ViewBindings.findChildViewById(rootView, id);
      if (orderInvoiceProductTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound root is not a LinearLayout.
      return new OrderInvoiceShowDialogLayoutBinding((LinearLayout) rootView, dialogViewContainer,
          orderInvoiceCancelTv, orderInvoiceFreightTv, orderInvoiceProductTv);
    }
    // id still holds the value of the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
