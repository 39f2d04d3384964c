/*
 * Binds the order_item_title_layout layout, whose root is a LinearLayout, to nine typed child
 * views. The inflate overloads build the tree and pass its root to bind. bind looks up each id in
 * a fixed order, then either returns a binding or throws NullPointerException naming the first id
 * not found. Each field's declared class must match the view class in the layout, or bind fails
 * with ClassCastException at that lookup.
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

public final class OrderItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under the id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llToPayOrder;

  @NonNull
  public final TextView orderItemCreateOmoTag;

  @NonNull
  public final TextView orderItemCreateOmoTitle;

  @NonNull
  public final TextView orderItemCreateTimeTv;

  @NonNull
  public final TextView orderItemStatusTv;

  /**
   * An ImageView, unlike its TextView neighbours with the same order prefix; the layout must
   * declare an ImageView or subclass at order_swap_tag.
   */
  @NonNull
  public final ImageView orderSwapTag;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightTimeCountdown;

  /**
   * Private; it stores the root and nine views in field order, unchecked, because bind has already
   * rejected nulls.
   */
  private OrderItemTitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llToPayOrder, @NonNull TextView orderItemCreateOmoTag,
      @NonNull TextView orderItemCreateOmoTitle, @NonNull TextView orderItemCreateTimeTv,
      @NonNull TextView orderItemStatusTv, @NonNull ImageView orderSwapTag,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightTimeCountdown) {
    this.rootView = rootView;
    this.line = line;
    this.llToPayOrder = llToPayOrder;
    this.orderItemCreateOmoTag = orderItemCreateOmoTag;
    this.orderItemCreateOmoTitle = orderItemCreateOmoTitle;
    this.orderItemCreateTimeTv = orderItemCreateTimeTv;
    this.orderItemStatusTv = orderItemStatusTv;
    this.orderSwapTag = orderSwapTag;
    this.tvLeftText = tvLeftText;
    this.tvRightTimeCountdown = tvRightTimeCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so it returns the layout root. When
   * attachToParent is true, addView attaches the root and parent must be non-null.
   */
  @NonNull
  public static OrderItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemTitleLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    // Nine lookups run in order, from line to tv_right_time_countdown. The id variable tracks the
    // current one, so a break reports exactly the first view missing.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_to_pay_order;
      LinearLayout llToPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (llToPayOrder == null) {
        break missingId;
      }

      id = R.id.order_item_create_omo_tag;
      TextView orderItemCreateOmoTag = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCreateOmoTag == null) {
        break missingId;
      }

      id = R.id.order_item_create_omo_title;
      TextView orderItemCreateOmoTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCreateOmoTitle == null) {
        break missingId;
      }

      id = R.id.order_item_create_time_tv;
      TextView orderItemCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.order_item_status_tv;
      TextView orderItemStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemStatusTv == null) {
        break missingId;
      }

      id = R.id.order_swap_tag;
      ImageView orderSwapTag = ViewBindings.findChildViewById(rootView, id);
      if (orderSwapTag == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_time_countdown;
      TextView tvRightTimeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTimeCountdown == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup has succeeded, so a root of another class
      // fails with ClassCastException rather than the missing-view exception.
      return new OrderItemTitleLayoutBinding((LinearLayout) rootView, line, llToPayOrder,
          orderItemCreateOmoTag, orderItemCreateOmoTitle, orderItemCreateTimeTv, orderItemStatusTv,
          orderSwapTag, tvLeftText, tvRightTimeCountdown);
    }
    // Example: if order_item_status_tv is the first absent view, id holds
    // R.id.order_item_status_tv, and the message ends with package:id/order_item_status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
