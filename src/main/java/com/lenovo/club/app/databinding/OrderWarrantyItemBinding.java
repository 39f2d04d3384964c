/*
 * Binds the layout R.layout.order_warranty_item, a LinearLayout root, to a count text view, a
 * product image view and a name text view. Callers use an inflate overload or pass an already
 * inflated root to bind. bind resolves the three ids in order and returns a binding only when
 * every one is present. Otherwise it throws, naming the id that failed.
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

public final class OrderWarrantyItemBinding implements ViewBinding {
  /**
   * The LinearLayout handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderWarrantyProductCount;

  @NonNull
  public final ImageView orderWarrantyProductImg;

  @NonNull
  public final TextView orderWarrantyProductName;

  private OrderWarrantyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderWarrantyProductCount, @NonNull ImageView orderWarrantyProductImg,
      @NonNull TextView orderWarrantyProductName) {
    this.rootView = rootView;
    this.orderWarrantyProductCount = orderWarrantyProductCount;
    this.orderWarrantyProductImg = orderWarrantyProductImg;
    this.orderWarrantyProductName = orderWarrantyProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWarrantyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The result is a detached root without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWarrantyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater's return value is the inflated root, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.order_warranty_item, parent, false);
    if (attachToParent) {
      // Attachment happens only here and only when requested. A true flag with a null parent
      // throws on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWarrantyItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the one that
    // returned null. With product_count and product_img found and product_name missing, the
    // reported id is order_warranty_product_name.
    missingId: {
      id = R.id.order_warranty_product_count;
      TextView orderWarrantyProductCount = ViewBindings.findChildViewById(rootView, id);
      if (orderWarrantyProductCount == null) {
        break missingId;
      }

      id = R.id.order_warranty_product_img;
      ImageView orderWarrantyProductImg = ViewBindings.findChildViewById(rootView, id);
      if (orderWarrantyProductImg == null) {
        break missingId;
      }

      id = R.id.order_warranty_product_name;
      TextView orderWarrantyProductName = ViewBindings.findChildViewById(rootView, id);
      if (orderWarrantyProductName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new OrderWarrantyItemBinding((LinearLayout) rootView, orderWarrantyProductCount,
          orderWarrantyProductImg, orderWarrantyProductName);
    }
    // Converts the int id to a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
