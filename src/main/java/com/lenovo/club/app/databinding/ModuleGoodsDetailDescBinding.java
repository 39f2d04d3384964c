/*
 * Wraps the module_goods_detail_desc layout, whose root is a single RecyclerView, so the binding
 * has no child lookups and rvGoodsDesc and the root are one object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ModuleGoodsDetailDescBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvGoodsDesc;

  private ModuleGoodsDetailDescBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvGoodsDesc) {
    this.rootView = rootView;
    this.rvGoodsDesc = rvGoodsDesc;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsDetailDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsDetailDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation; passing true with no parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_goods_detail_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsDetailDescBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root would otherwise pass the cast below and
    // produce a binding with null fields; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    RecyclerView rvGoodsDesc = (RecyclerView) rootView;

    return new ModuleGoodsDetailDescBinding((RecyclerView) rootView, rvGoodsDesc);
  }
}
