/*
 * Binds a product image item with a FrameLayout root and one required AnyCornerImageView,
 * order_product_img. Both inflate overloads end in bind, which finds the image and returns the
 * binding or throws a NullPointerException naming the missing id. It has the same fields and
 * lookup as the more-item binding in this package; only the inflated layout resource differs.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class UnpayOrderProductSingleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup casts to AnyCornerImageView at assignment, so the layout must declare that class or
   * a subclass of it under this id.
   */
  @NonNull
  public final AnyCornerImageView orderProductImg;

  private UnpayOrderProductSingleItemBinding(@NonNull FrameLayout rootView,
      @NonNull AnyCornerImageView orderProductImg) {
    this.rootView = rootView;
    this.orderProductImg = orderProductImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnpayOrderProductSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpayOrderProductSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the inflated FrameLayout; parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.unpay_order_product_single_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpayOrderProductSingleItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.order_product_img;
      AnyCornerImageView orderProductImg = ViewBindings.findChildViewById(rootView, id);
      if (orderProductImg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException after
      // the image was found.
      return new UnpayOrderProductSingleItemBinding((FrameLayout) rootView, orderProductImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
