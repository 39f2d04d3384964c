/*
 * Exposes the module_goods_instalments layout, a lone TextView, as tvGoodsInstalments, which is
 * the same object getRoot returns.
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

public final class ModuleGoodsInstalmentsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoodsInstalments;

  private ModuleGoodsInstalmentsBinding(@NonNull TextView rootView,
      @NonNull TextView tvGoodsInstalments) {
    this.rootView = rootView;
    this.tvGoodsInstalments = tvGoodsInstalments;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsInstalmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsInstalmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the TextView itself, which bind
    // casts; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.module_goods_instalments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsInstalmentsBinding bind(@NonNull View rootView) {
    // Null is rejected here, since the cast below lets null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Roots that are not TextViews throw ClassCastException.
    TextView tvGoodsInstalments = (TextView) rootView;

    return new ModuleGoodsInstalmentsBinding((TextView) rootView, tvGoodsInstalments);
  }
}
