/*
 * Wraps the module_goods_import_point layout, whose root is a ConfigurationLayout, so the one
 * public field and getRoot both refer to that root view and bind needs no child lookups.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.ConfigurationLayout;

public final class ModuleGoodsImportPointBinding implements ViewBinding {
  @NonNull
  private final ConfigurationLayout rootView;

  @NonNull
  public final ConfigurationLayout clGoodsConfiguration;

  private ModuleGoodsImportPointBinding(@NonNull ConfigurationLayout rootView,
      @NonNull ConfigurationLayout clGoodsConfiguration) {
    this.rootView = rootView;
    this.clGoodsConfiguration = clGoodsConfiguration;
  }

  @Override
  @NonNull
  public ConfigurationLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsImportPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsImportPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.module_goods_import_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsImportPointBinding bind(@NonNull View rootView) {
    // The only explicit failure path: without it a null root would pass the cast below and yield a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConfigurationLayout.
    ConfigurationLayout clGoodsConfiguration = (ConfigurationLayout) rootView;

    return new ModuleGoodsImportPointBinding((ConfigurationLayout) rootView, clGoodsConfiguration);
  }
}
