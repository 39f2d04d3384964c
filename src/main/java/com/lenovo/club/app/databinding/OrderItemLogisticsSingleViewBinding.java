/*
 * Binds the single-entry logistics row, a RelativeLayout whose arrow, tag, description and time
 * children are looked up once and held as final fields. Both inflate overloads load
 * order_item_logistics_single_view and pass the root to bind, which can also be used alone on a
 * view inflated elsewhere. It mirrors the multi-entry binding minus the title, so a multi-view
 * root also binds here, with its title left unreferenced.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderItemLogisticsSingleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView orderListItemLogisticsArrow;

  @NonNull
  public final TextView orderListItemLogisticsDesc;

  @NonNull
  public final ImageView orderListItemLogisticsTag;

  @NonNull
  public final TextView orderListItemLogisticsTime;

  private OrderItemLogisticsSingleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView orderListItemLogisticsArrow,
      @NonNull TextView orderListItemLogisticsDesc, @NonNull ImageView orderListItemLogisticsTag,
      @NonNull TextView orderListItemLogisticsTime) {
    this.rootView = rootView;
    this.orderListItemLogisticsArrow = orderListItemLogisticsArrow;
    this.orderListItemLogisticsDesc = orderListItemLogisticsDesc;
    this.orderListItemLogisticsTag = orderListItemLogisticsTag;
    this.orderListItemLogisticsTime = orderListItemLogisticsTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemLogisticsSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemLogisticsSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.order_item_logistics_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemLogisticsSingleViewBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the ID of the first missing view.
    int id;
    // The four lookups run arrow, desc, tag, time. A root lacking both tag and time fails on the
    // third check, and order_list_item_logistics_tag is reported.
    missingId: {
      id = R.id.order_list_item_logistics_arrow;
      ImageView orderListItemLogisticsArrow = ViewBindings.findChildViewById(rootView, id);
      if (orderListItemLogisticsArrow == null) {
        break missingId;
      }

      id = R.id.order_list_item_logistics_desc;
      TextView orderListItemLogisticsDesc = ViewBindings.findChildViewById(rootView, id);
      if (orderListItemLogisticsDesc == null) {
        break missingId;
      }

      id = R.id.order_list_item_logistics_tag;
      ImageView orderListItemLogisticsTag = ViewBindings.findChildViewById(rootView, id);
      if (orderListItemLogisticsTag == null) {
        break missingId;
      }

      id = R.id.order_list_item_logistics_time;
      TextView orderListItemLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (orderListItemLogisticsTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all four children were found.
      return new OrderItemLogisticsSingleViewBinding((RelativeLayout) rootView,
          orderListItemLogisticsArrow, orderListItemLogisticsDesc, orderListItemLogisticsTag,
          orderListItemLogisticsTime);
    }
    // The ID left in id is the one whose lookup just failed, so the exception names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
