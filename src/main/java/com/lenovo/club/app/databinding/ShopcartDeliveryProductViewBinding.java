/*
 * Binds the shopcart_delivery_product_view layout: a RelativeLayout root with two text views and
 * an AnyCornerImageView. inflate builds the view without letting the inflater attach it,
 * optionally adds it to the parent, and delegates to bind. bind fetches the children in the fixed
 * order productCheck, productImg, productPrice and stops at the first one it does not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ShopcartDeliveryProductViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productCheck;

  @NonNull
  public final AnyCornerImageView productImg;

  @NonNull
  public final TextView productPrice;

  private ShopcartDeliveryProductViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView productCheck, @NonNull AnyCornerImageView productImg,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.productCheck = productCheck;
    this.productImg = productImg;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartDeliveryProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartDeliveryProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, matching the
    // RelativeLayout cast in bind.
    View root = inflater.inflate(R.layout.shopcart_delivery_product_view, parent, false);
    // A null parent with attachToParent true makes this call fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartDeliveryProductViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.product_check;
      TextView productCheck = ViewBindings.findChildViewById(rootView, id);
      if (productCheck == null) {
        break missingId;
      }

      id = R.id.product_img;
      // The result is assigned to AnyCornerImageView, so a view with this id of another class
      // fails with a ClassCastException rather than being reported as missing.
      AnyCornerImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      // This is reached only when both earlier views were found; if several views are absent, only
      // the first in this order is named.
      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new ShopcartDeliveryProductViewBinding((RelativeLayout) rootView, productCheck,
          productImg, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
