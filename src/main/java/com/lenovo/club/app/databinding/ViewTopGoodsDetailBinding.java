/*
 * Binds the view_top_goods_detail layout, whose only bound view is its LinearLayout root. That
 * root is exposed both through getRoot and as llTopContainer. bind performs no child lookups, so
 * its only checks are a null root and the cast.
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

public final class ViewTopGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout llTopContainer;

  private ViewTopGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopContainer) {
    this.rootView = rootView;
    this.llTopContainer = llTopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_top_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopGoodsDetailBinding bind(@NonNull View rootView) {
    // An explicit null guard replaces the id lookups the other bindings use. The message names the
    // parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout llTopContainer = (LinearLayout) rootView;

    return new ViewTopGoodsDetailBinding((LinearLayout) rootView, llTopContainer);
  }
}
