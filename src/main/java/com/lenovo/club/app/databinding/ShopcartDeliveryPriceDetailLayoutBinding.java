/*
 * Binds shopcart_delivery_price_detail_layout: a RelativeLayout root that doubles as the container
 * field, plus a close image, a title text view, a LinearLayout list and a DeliveryProductLayout.
 * bind takes container straight from the root and looks up the other four children by id in a
 * fixed order, throwing with the resource name of the first one missing. Both inflate overloads
 * inflate the layout and end in bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.DeliveryProductLayout;

public final class ShopcartDeliveryPriceDetailLayoutBinding implements ViewBinding {
  /**
   * Same view as container; both refer to the root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView deliveryPriceLayoutClose;

  @NonNull
  public final TextView deliveryPriceLayoutTitle;

  @NonNull
  public final LinearLayout deliveryPriceList;

  @NonNull
  public final DeliveryProductLayout deliveryProductList;

  /**
   * Called only from bind once all four lookups have succeeded; container and rootView arrive as
   * the same object.
   */
  private ShopcartDeliveryPriceDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView deliveryPriceLayoutClose,
      @NonNull TextView deliveryPriceLayoutTitle, @NonNull LinearLayout deliveryPriceList,
      @NonNull DeliveryProductLayout deliveryProductList) {
    this.rootView = rootView;
    this.container = container;
    this.deliveryPriceLayoutClose = deliveryPriceLayoutClose;
    this.deliveryPriceLayoutTitle = deliveryPriceLayoutTitle;
    this.deliveryPriceList = deliveryPriceList;
    this.deliveryProductList = deliveryProductList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartDeliveryPriceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartDeliveryPriceDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as this layout's own view; the parent only
    // informs LayoutParams before the optional addView.
    View root = inflater.inflate(R.layout.shopcart_delivery_price_detail_layout, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartDeliveryPriceDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block when a required view is missing; id then names that view.
    int id;
    missingId: {
      // container is the root itself, so it needs no lookup and cannot be reported missing; a root
      // that is not a RelativeLayout fails with ClassCastException at this cast, before any
      // lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.delivery_price_layout_close;
      ImageView deliveryPriceLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceLayoutClose == null) {
        break missingId;
      }

      id = R.id.delivery_price_layout_title;
      TextView deliveryPriceLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceLayoutTitle == null) {
        break missingId;
      }

      id = R.id.delivery_price_list;
      LinearLayout deliveryPriceList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceList == null) {
        break missingId;
      }

      id = R.id.delivery_product_list;
      // DeliveryProductLayout is required by the assignment, so a view with this id of another
      // class throws ClassCastException rather than taking the missing-view path.
      DeliveryProductLayout deliveryProductList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryProductList == null) {
        break missingId;
      }

      // All four children were found under the root by this point; container and the root argument
      // come from the same cast.
      return new ShopcartDeliveryPriceDetailLayoutBinding((RelativeLayout) rootView, container,
          deliveryPriceLayoutClose, deliveryPriceLayoutTitle, deliveryPriceList,
          deliveryProductList);
    }
    // If delivery_price_list is absent, for example, id still holds it and the message ends in
    // id/delivery_price_list; an id these resources cannot resolve throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
