/*
 * Binds the product section of an order item: a LinearLayout root with texts for actual payment,
 * deposit and creation time, a RecyclerView and the orderXiaoshidaImg image. inflate loads
 * order_item_product_layout and hands its root to bind, which checks all five IDs before building
 * the object. The binding does no work beyond holding these references; setting their content is
 * left to whoever holds it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderItemProductLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderItemActualPaymentTv;

  @NonNull
  public final TextView orderItemDepositTv;

  /**
   * The RecyclerView is only located here. This class sets no layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView orderItemProductRv;

  @NonNull
  public final ImageView orderXiaoshidaImg;

  @NonNull
  public final TextView tvOrderItemCreateTime;

  private OrderItemProductLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderItemActualPaymentTv, @NonNull TextView orderItemDepositTv,
      @NonNull RecyclerView orderItemProductRv, @NonNull ImageView orderXiaoshidaImg,
      @NonNull TextView tvOrderItemCreateTime) {
    this.rootView = rootView;
    this.orderItemActualPaymentTv = orderItemActualPaymentTv;
    this.orderItemDepositTv = orderItemDepositTv;
    this.orderItemProductRv = orderItemProductRv;
    this.orderXiaoshidaImg = orderXiaoshidaImg;
    this.tvOrderItemCreateTime = tvOrderItemCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the addView below rather than the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.order_item_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemProductLayoutBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the ID of the first missing view.
    int id;
    // Checks run actual payment, deposit, product list, image, create time. A layout lacking only
    // the RecyclerView passes two checks, fails the third and reports order_item_product_rv.
    missingId: {
      id = R.id.order_item_actual_payment_tv;
      TextView orderItemActualPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemActualPaymentTv == null) {
        break missingId;
      }

      id = R.id.order_item_deposit_tv;
      TextView orderItemDepositTv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemDepositTv == null) {
        break missingId;
      }

      id = R.id.order_item_product_rv;
      RecyclerView orderItemProductRv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemProductRv == null) {
        break missingId;
      }

      id = R.id.order_xiaoshida_img;
      ImageView orderXiaoshidaImg = ViewBindings.findChildViewById(rootView, id);
      if (orderXiaoshidaImg == null) {
        break missingId;
      }

      id = R.id.tv_order_item_create_time;
      TextView tvOrderItemCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderItemCreateTime == null) {
        break missingId;
      }

      // All five children are known non-null at this point. The root cast still throws
      // ClassCastException if the view passed to bind is not a LinearLayout.
      return new OrderItemProductLayoutBinding((LinearLayout) rootView, orderItemActualPaymentTv,
          orderItemDepositTv, orderItemProductRv, orderXiaoshidaImg, tvOrderItemCreateTime);
    }
    // Reached only through a break, with id holding the ID of the missing view, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
