/*
 * Binds the multi-entry logistics row, a RelativeLayout holding an arrow image, a tag image and
 * description, time and title texts. inflate builds the view tree from
 * order_item_logistics_multi_view and delegates to bind. bind resolves all five children by ID
 * before constructing anything, so a binding either carries every reference or is never created.
 * The IDs match those of the single-entry logistics binding, which differs only by lacking the
 * title.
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

public final class OrderItemLogisticsMultiViewBinding implements ViewBinding {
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

  /**
   * Only this binding requires the title. Binding a single-view root with this class therefore
   * throws at the title lookup, after arrow, desc, tag and time have all been found.
   */
  @NonNull
  public final TextView orderListItemLogisticsTitle;

  private OrderItemLogisticsMultiViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView orderListItemLogisticsArrow,
      @NonNull TextView orderListItemLogisticsDesc, @NonNull ImageView orderListItemLogisticsTag,
      @NonNull TextView orderListItemLogisticsTime,
      @NonNull TextView orderListItemLogisticsTitle) {
    this.rootView = rootView;
    this.orderListItemLogisticsArrow = orderListItemLogisticsArrow;
    this.orderListItemLogisticsDesc = orderListItemLogisticsDesc;
    this.orderListItemLogisticsTag = orderListItemLogisticsTag;
    this.orderListItemLogisticsTime = orderListItemLogisticsTime;
    this.orderListItemLogisticsTitle = orderListItemLogisticsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemLogisticsMultiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemLogisticsMultiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent only when attachToParent is true, so parent may be null only
    // when that flag is false.
    View root = inflater.inflate(R.layout.order_item_logistics_multi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemLogisticsMultiViewBinding bind(@NonNull View rootView) {
    // Returns on success; otherwise breaks out with the ID of the first missing view.
    int id;
    // Lookups go arrow, desc, tag, time, title, and id always holds the last ID tried. The message
    // after a break therefore names the first view not found. For example, it names desc when both
    // desc and time are absent.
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

      id = R.id.order_list_item_logistics_title;
      TextView orderListItemLogisticsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderListItemLogisticsTitle == null) {
        break missingId;
      }

      return new OrderItemLogisticsMultiViewBinding((RelativeLayout) rootView,
          orderListItemLogisticsArrow, orderListItemLogisticsDesc, orderListItemLogisticsTag,
          orderListItemLogisticsTime, orderListItemLogisticsTitle);
    }
    // getResourceName turns the numeric ID into its qualified resource name. For a missing title,
    // the message ends in id/order_list_item_logistics_title rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
