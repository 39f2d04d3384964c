/*
 * Binds the item_shopcart_ai_goods layout, whose root is a SmartRecomView, exposing it both as the
 * root and as a named field. Both inflate overloads inflate the layout and hand it to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.SmartRecomView;

public final class ItemShopcartAiGoodsBinding implements ViewBinding {
  @NonNull
  private final SmartRecomView rootView;

  /**
   * The same object as rootView; bind assigns both from a cast of the one root view.
   */
  @NonNull
  public final SmartRecomView shopcartAiGoods;

  private ItemShopcartAiGoodsBinding(@NonNull SmartRecomView rootView,
      @NonNull SmartRecomView shopcartAiGoods) {
    this.rootView = rootView;
    this.shopcartAiGoods = shopcartAiGoods;
  }

  @Override
  @NonNull
  public SmartRecomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopcartAiGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopcartAiGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopcart_ai_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopcartAiGoodsBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a SmartRecomView; there are
    // no children to look up.
    SmartRecomView shopcartAiGoods = (SmartRecomView) rootView;

    return new ItemShopcartAiGoodsBinding((SmartRecomView) rootView, shopcartAiGoods);
  }
}
