/*
 * Binds the module_goods_param layout, a FrameLayout root that contains a LinearLayout and a
 * RecyclerParamView, to typed fields, with flParameterView being the root itself. bind casts the
 * root and looks up the two children. It either returns the full binding or throws, naming the
 * first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.RecyclerParamView;

public final class ModuleGoodsParamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flParameterView;

  @NonNull
  public final LinearLayout llGoodsParameter;

  @NonNull
  public final RecyclerParamView rpvGoodsParameter;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as
   * flParameterView.
   */
  private ModuleGoodsParamBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flParameterView, @NonNull LinearLayout llGoodsParameter,
      @NonNull RecyclerParamView rpvGoodsParameter) {
    this.rootView = rootView;
    this.flParameterView = flParameterView;
    this.llGoodsParameter = llGoodsParameter;
    this.rpvGoodsParameter = rpvGoodsParameter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's own FrameLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.module_goods_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsParamBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Casting before the lookups means a non-FrameLayout root fails with ClassCastException
      // before any child is checked.
      FrameLayout flParameterView = (FrameLayout) rootView;

      id = R.id.ll_goods_parameter;
      LinearLayout llGoodsParameter = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsParameter == null) {
        break missingId;
      }

      // Reached only when ll_goods_parameter was found; if this lookup fails, id holds
      // R.id.rpv_goods_parameter and the message names it.
      id = R.id.rpv_goods_parameter;
      RecyclerParamView rpvGoodsParameter = ViewBindings.findChildViewById(rootView, id);
      if (rpvGoodsParameter == null) {
        break missingId;
      }

      return new ModuleGoodsParamBinding((FrameLayout) rootView, flParameterView,
          llGoodsParameter, rpvGoodsParameter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
