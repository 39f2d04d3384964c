/*
 * Holds typed references to a CardView root and four of its children: a FrameLayout, an ImageView
 * and two LinearLayouts. inflate builds the tree from the layout resource and passes it to bind,
 * which resolves the four ids in order and throws if any is absent, so no field of a returned
 * instance is null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutOrderDetailThinkCtoAreaBinding implements ViewBinding {
  /**
   * This CardView is the value getRoot returns. Unlike the other fields it is not looked up by id;
   * bind casts the root it was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flExpandSymbol;

  @NonNull
  public final ImageView ivMoreProducts;

  @NonNull
  public final LinearLayout llLessContainer;

  @NonNull
  public final LinearLayout llMoreContainer;

  /**
   * Reached only from bind, after all four lookups have succeeded.
   */
  private LayoutOrderDetailThinkCtoAreaBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flExpandSymbol, @NonNull ImageView ivMoreProducts,
      @NonNull LinearLayout llLessContainer, @NonNull LinearLayout llMoreContainer) {
    this.rootView = rootView;
    this.flExpandSymbol = flExpandSymbol;
    this.ivMoreProducts = ivMoreProducts;
    this.llLessContainer = llLessContainer;
    this.llMoreContainer = llMoreContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailThinkCtoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailThinkCtoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here, and attaching happens separately below.
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_order_detail_think_cto_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailThinkCtoAreaBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Lookups run in field order. If fl_expand_symbol and ll_more_container are both absent, the
    // message names fl_expand_symbol, because it is checked first.
    missingId: {
      id = R.id.fl_expand_symbol;
      FrameLayout flExpandSymbol = ViewBindings.findChildViewById(rootView, id);
      if (flExpandSymbol == null) {
        break missingId;
      }

      id = R.id.iv_more_products;
      ImageView ivMoreProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreProducts == null) {
        break missingId;
      }

      id = R.id.ll_less_container;
      LinearLayout llLessContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLessContainer == null) {
        break missingId;
      }

      id = R.id.ll_more_container;
      LinearLayout llMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMoreContainer == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if the root is some other view class, even
      // when all four children were found.
      return new LayoutOrderDetailThinkCtoAreaBinding((CardView) rootView, flExpandSymbol,
          ivMoreProducts, llLessContainer, llMoreContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
