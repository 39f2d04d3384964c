/*
 * Wraps the goods preview layout, whose root is itself a GoodsBannerView, so the private root and
 * the public gbvGoodsPreview field hold that one view. The inflate methods inflate the layout and
 * pass its root to bind, which only checks for null and casts.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.GoodsBannerView;

public final class ModuleGoodsPreviewBinding implements ViewBinding {
  @NonNull
  private final GoodsBannerView rootView;

  @NonNull
  public final GoodsBannerView gbvGoodsPreview;

  private ModuleGoodsPreviewBinding(@NonNull GoodsBannerView rootView,
      @NonNull GoodsBannerView gbvGoodsPreview) {
    this.rootView = rootView;
    this.gbvGoodsPreview = gbvGoodsPreview;
  }

  @Override
  @NonNull
  public GoodsBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsPreviewBinding bind(@NonNull View rootView) {
    // There are no child lookups, so the only check is that the root is present; a root of any
    // other class fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GoodsBannerView gbvGoodsPreview = (GoodsBannerView) rootView;

    return new ModuleGoodsPreviewBinding((GoodsBannerView) rootView, gbvGoodsPreview);
  }
}
