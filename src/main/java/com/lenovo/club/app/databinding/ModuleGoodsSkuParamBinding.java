/*
 * Wraps the module_goods_sku_param layout, whose root is a single TextView with no children.
 * inflate builds the layout and passes it to bind, which checks the root for null and casts it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ModuleGoodsSkuParamBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final TextView tvGoodsSkuText;

  private ModuleGoodsSkuParamBinding(@NonNull TextView rootView,
      @NonNull TextView tvGoodsSkuText) {
    this.rootView = rootView;
    this.tvGoodsSkuText = tvGoodsSkuText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsSkuParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsSkuParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_sku_param, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsSkuParamBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root that is not a TextView fails at the
    // cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvGoodsSkuText = (TextView) rootView;

    return new ModuleGoodsSkuParamBinding((TextView) rootView, tvGoodsSkuText);
  }
}
