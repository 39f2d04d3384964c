/*
 * Binds a product image item with a FrameLayout root and one required AnyCornerImageView,
 * order_product_img. Both inflate overloads inflate the layout and call bind, which looks up the
 * image and returns the binding or throws a NullPointerException naming the missing id. Its
 * structure matches the single-item binding in this package and differs only in the layout
 * resource it inflates.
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

public final class UnpayOrderProductMoreItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as AnyCornerImageView, so the lookup in bind casts to that class and a view with this
   * id of another class fails with ClassCastException.
   */
  @NonNull
  public final AnyCornerImageView orderProductImg;

  private UnpayOrderProductMoreItemBinding(@NonNull FrameLayout rootView,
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
  public static UnpayOrderProductMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and was inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnpayOrderProductMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; attaching is a separate step, so root is
    // this layout's own FrameLayout.
    View root = inflater.inflate(R.layout.unpay_order_product_more_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnpayOrderProductMoreItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.order_product_img;
      AnyCornerImageView orderProductImg = ViewBindings.findChildViewById(rootView, id);
      if (orderProductImg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // the image lookup.
      return new UnpayOrderProductMoreItemBinding((FrameLayout) rootView, orderProductImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
