/*
 * Wraps the item_goods_detail_desc_ad layout, whose root is a LinearLayout that is also exposed as
 * llContainer. inflate builds the view and calls bind. bind only null-checks and casts the root,
 * and it does no child lookup.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemGoodsDetailDescAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout llContainer;

  private ItemGoodsDetailDescAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailDescAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailDescAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_goods_detail_desc_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailDescAdBinding bind(@NonNull View rootView) {
    // Throws with the message rootView when the root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException on this cast.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new ItemGoodsDetailDescAdBinding((LinearLayout) rootView, llContainer);
  }
}
