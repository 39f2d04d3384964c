/*
 * Binds item_collect_goods_layout and exposes only its LinearLayout root; there are no child
 * fields, so bind does no lookup. Inflation and optional attachment happen in the inflate
 * overloads, and bind null-checks the view and casts it.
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

public final class ItemCollectGoodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCollectGoodsLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectGoodsLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check makes a null argument fail immediately. Without
    // it, bind would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCollectGoodsLayoutBinding((LinearLayout) rootView);
  }
}
