/*
 * Holds typed references to the views of the order detail properties card, so callers can reach
 * them without repeated lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout resource and passes the root to bind, or by calling bind on a view that is
 * already inflated. bind looks up all sixteen child views by ID and throws at the first one that
 * is absent, so a returned binding has every field set. bind casts the root to CardView, so the
 * layout's top element must be a CardView.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.widgets.KeyValueItemView;

/**
 * 订单详情页，属性区域
 */
public final class LayoutOrderDetailPropertiesAreaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so only the child views are
   * exposed as fields.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field is final and set once in the constructor from a view that bind found under
   * the root, so it stays the same for the life of this binding.
   */
  @NonNull
  public final KeyValueItemView kvCreateOrderTime;

  @NonNull
  public final KeyValueItemView kvOrderCode;

  @NonNull
  public final KeyValueItemView kvOrderDelivery;

  @NonNull
  public final KeyValueItemView kvOrderDepositPayment;

  @NonNull
  public final KeyValueItemView kvOrderDepositPaymentTime;

  @NonNull
  public final KeyValueItemView kvOrderPayment;

  @NonNull
  public final KeyValueItemView kvOrderPaymentTime;

  @NonNull
  public final KeyValueItemView kvOrderRemark;

  @NonNull
  public final KeyValueItemView kvOrderTailPayment;

  @NonNull
  public final KeyValueItemView kvOrderTailPaymentTime;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderDelivery;

  @NonNull
  public final LinearLayout llOrderDeposit;

  @NonNull
  public final LinearLayout llOrderRemark;

  @NonNull
  public final LinearLayout llOrderTail;

  @NonNull
  public final TextView tvExtraAction;

  /**
   * Private, so instances come only from bind, which first confirms that every required view
   * exists.
   */
  private LayoutOrderDetailPropertiesAreaBinding(@NonNull CardView rootView,
      @NonNull KeyValueItemView kvCreateOrderTime, @NonNull KeyValueItemView kvOrderCode,
      @NonNull KeyValueItemView kvOrderDelivery, @NonNull KeyValueItemView kvOrderDepositPayment,
      @NonNull KeyValueItemView kvOrderDepositPaymentTime,
      @NonNull KeyValueItemView kvOrderPayment, @NonNull KeyValueItemView kvOrderPaymentTime,
      @NonNull KeyValueItemView kvOrderRemark, @NonNull KeyValueItemView kvOrderTailPayment,
      @NonNull KeyValueItemView kvOrderTailPaymentTime, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llOrderDelivery, @NonNull LinearLayout llOrderDeposit,
      @NonNull LinearLayout llOrderRemark, @NonNull LinearLayout llOrderTail,
      @NonNull TextView tvExtraAction) {
    this.rootView = rootView;
    this.kvCreateOrderTime = kvCreateOrderTime;
    this.kvOrderCode = kvOrderCode;
    this.kvOrderDelivery = kvOrderDelivery;
    this.kvOrderDepositPayment = kvOrderDepositPayment;
    this.kvOrderDepositPaymentTime = kvOrderDepositPaymentTime;
    this.kvOrderPayment = kvOrderPayment;
    this.kvOrderPaymentTime = kvOrderPaymentTime;
    this.kvOrderRemark = kvOrderRemark;
    this.kvOrderTailPayment = kvOrderTailPayment;
    this.kvOrderTailPaymentTime = kvOrderTailPaymentTime;
    this.llOrder = llOrder;
    this.llOrderDelivery = llOrderDelivery;
    this.llOrderDeposit = llOrderDeposit;
    this.llOrderRemark = llOrderRemark;
    this.llOrderTail = llOrderTail;
    this.tvExtraAction = tvExtraAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutOrderDetailPropertiesAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params, with attach set to false; the root
   * is then added by hand when attachToParent is true, so parent must be non-null in that case
   * because addView is called on it.
   */
  @NonNull
  public static LayoutOrderDetailPropertiesAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_detail_properties_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is attached, so if bind throws, the root still remains added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required child by ID in a fixed order; ViewBindings.findChildViewById returns
   * null when no view with that ID exists under the root.
   */
  @NonNull
  public static LayoutOrderDetailPropertiesAreaBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves this labeled block it still holds
    // the ID that was not found; for example, if kv_order_code is absent the checks stop there and
    // the message names that ID, even if later views are also missing.
    missingId: {
      id = R.id.kv_create_order_time;
      KeyValueItemView kvCreateOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (kvCreateOrderTime == null) {
        break missingId;
      }

      id = R.id.kv_order_code;
      KeyValueItemView kvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderCode == null) {
        break missingId;
      }

      id = R.id.kv_order_delivery;
      KeyValueItemView kvOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderDelivery == null) {
        break missingId;
      }

      id = R.id.kv_order_deposit_payment;
      KeyValueItemView kvOrderDepositPayment = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderDepositPayment == null) {
        break missingId;
      }

      id = R.id.kv_order_deposit_payment_time;
      KeyValueItemView kvOrderDepositPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderDepositPaymentTime == null) {
        break missingId;
      }

      id = R.id.kv_order_payment;
      KeyValueItemView kvOrderPayment = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderPayment == null) {
        break missingId;
      }

      id = R.id.kv_order_payment_time;
      KeyValueItemView kvOrderPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderPaymentTime == null) {
        break missingId;
      }

      id = R.id.kv_order_remark;
      KeyValueItemView kvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderRemark == null) {
        break missingId;
      }

      id = R.id.kv_order_tail_payment;
      KeyValueItemView kvOrderTailPayment = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderTailPayment == null) {
        break missingId;
      }

      id = R.id.kv_order_tail_payment_time;
      KeyValueItemView kvOrderTailPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (kvOrderTailPaymentTime == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_order_delivery;
      LinearLayout llOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDelivery == null) {
        break missingId;
      }

      id = R.id.ll_order_deposit;
      LinearLayout llOrderDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDeposit == null) {
        break missingId;
      }

      id = R.id.ll_order_remark;
      LinearLayout llOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRemark == null) {
        break missingId;
      }

      id = R.id.ll_order_tail;
      LinearLayout llOrderTail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderTail == null) {
        break missingId;
      }

      id = R.id.tv_extra_action;
      TextView tvExtraAction = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraAction == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CardView.
      return new LayoutOrderDetailPropertiesAreaBinding((CardView) rootView, kvCreateOrderTime,
          kvOrderCode, kvOrderDelivery, kvOrderDepositPayment, kvOrderDepositPaymentTime,
          kvOrderPayment, kvOrderPaymentTime, kvOrderRemark, kvOrderTailPayment,
          kvOrderTailPaymentTime, llOrder, llOrderDelivery, llOrderDeposit, llOrderRemark,
          llOrderTail, tvExtraAction);
    }
    // Turns the numeric ID into its resource name, so the message shows the layout's ID name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
