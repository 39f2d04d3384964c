/*
 * Wraps the module_goods_sku layout, whose root is a RecyclerSkuView with no child views to look
 * up. inflate builds the layout and passes it to bind, which only checks and casts the root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.RecyclerSkuView;

public final class ModuleGoodsSkuBinding implements ViewBinding {
  @NonNull
  private final RecyclerSkuView rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final RecyclerSkuView rsvContent;

  private ModuleGoodsSkuBinding(@NonNull RecyclerSkuView rootView,
      @NonNull RecyclerSkuView rsvContent) {
    this.rootView = rootView;
    this.rsvContent = rsvContent;
  }

  @Override
  @NonNull
  public RecyclerSkuView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_sku, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsSkuBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of any other type fails at the cast
    // below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerSkuView rsvContent = (RecyclerSkuView) rootView;

    return new ModuleGoodsSkuBinding((RecyclerSkuView) rootView, rsvContent);
  }
}
