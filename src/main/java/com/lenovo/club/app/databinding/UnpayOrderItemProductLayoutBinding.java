/*
 * Binds an order-item product layout with a LinearLayout root. The root holds a title, a product
 * RecyclerView, an actual-payment text, and a tip panel with its content text and a separator
 * line. Both inflate overloads inflate the layout and call bind. bind requires all six children,
 * builds the binding when every lookup succeeds, and otherwise throws a NullPointerException that
 * names the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class UnpayOrderItemProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tip panel and its content text and line are separate fields, so each can be changed
   * independently of the others.
   */
  @NonNull
  public final LinearLayout llGuoBuTipPanel;

  @NonNull
  public final TextView orderItemActualPaymentTv;

  /**
   * Exposed as the RecyclerView itself; the binding sets no adapter or layout manager, so callers
   * must do both.
   */
  @NonNull
  public final RecyclerView orderItemProductRv;

  @NonNull
  public final TextView orderItemTitle;

  @NonNull
  public final TextView tvGuoBuTipContent;

  @NonNull
  public final View viewGuoBuTipLine;

  private UnpayOrderItemProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGuoBuTipPanel, @NonNull TextView orderItemActualPaymentTv,
      @NonNull RecyclerView orderItemProductRv, @NonNull TextView orderItemTitle,
      @NonNull TextView tvGuoBuTipContent, @NonNull View viewGuoBuTipLine) {
    this.rootView = rootView;
    this.llGuoBuTipPanel = llGuoBuTipPanel;
    this.orderItemActualPaymentTv = orderItemActualPaymentTv;
    this.orderItemProductRv = orderItemProductRv;
    this.orderItemTitle = orderItemTitle;
    this.tvGuoBuTipContent = tvGuoBuTipContent;
    this.viewGuoBuTipLine = viewGuoBuTipLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpayOrderItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpayOrderItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as this layout's own LinearLayout even when a
    // parent is given.
    View root = inflater.inflate(R.layout.unpay_order_item_product_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpayOrderItemProductLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order of checks is ll_guo_bu_tip_panel, order_item_actual_payment_tv,
      // order_item_product_rv, order_item_title, tv_guo_bu_tip_content, view_guo_bu_tip_line; for
      // example, if the title and the line are both missing, the message names order_item_title.
      id = R.id.ll_guo_bu_tip_panel;
      LinearLayout llGuoBuTipPanel = ViewBindings.findChildViewById(rootView, id);
      if (llGuoBuTipPanel == null) {
        break missingId;
      }

      id = R.id.order_item_actual_payment_tv;
      TextView orderItemActualPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemActualPaymentTv == null) {
        break missingId;
      }

      id = R.id.order_item_product_rv;
      // The generic lookup casts at this assignment, so the view with this id must be a
      // RecyclerView or a subclass of it.
      RecyclerView orderItemProductRv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemProductRv == null) {
        break missingId;
      }

      id = R.id.order_item_title;
      TextView orderItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_guo_bu_tip_content;
      TextView tvGuoBuTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuoBuTipContent == null) {
        break missingId;
      }

      id = R.id.view_guo_bu_tip_line;
      // Typed as plain View, so any view class with this id is accepted.
      View viewGuoBuTipLine = ViewBindings.findChildViewById(rootView, id);
      if (viewGuoBuTipLine == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the last check; a layout with a different root type
      // fails here with ClassCastException.
      return new UnpayOrderItemProductLayoutBinding((LinearLayout) rootView, llGuoBuTipPanel,
          orderItemActualPaymentTv, orderItemProductRv, orderItemTitle, tvGuoBuTipContent,
          viewGuoBuTipLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
