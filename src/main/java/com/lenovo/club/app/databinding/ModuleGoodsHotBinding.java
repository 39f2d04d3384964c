/*
 * Binds the module_goods_hot layout, a RelativeLayout root holding two ImageViews and a TextView,
 * to typed fields. inflate creates the tree and delegates to bind. bind checks each required child
 * and builds the binding only when all are present; otherwise it throws, naming the first missing
 * id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsHotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivHotArrow;

  @NonNull
  public final RelativeLayout rlGoodsHot;

  @NonNull
  public final TextView tvDisplayHot;

  private ModuleGoodsHotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFlag,
      @NonNull ImageView ivHotArrow, @NonNull RelativeLayout rlGoodsHot,
      @NonNull TextView tvDisplayHot) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivHotArrow = ivHotArrow;
    this.rlGoodsHot = rlGoodsHot;
    this.tvDisplayHot = tvDisplayHot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding afterwards means root is the inflated layout, which
    // bind needs as its starting point.
    View root = inflater.inflate(R.layout.module_goods_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsHotBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The order of checks decides which id a failure reports: with both iv_hot_arrow and
    // tv_display_hot absent, the message names iv_hot_arrow, since tv_display_hot is never
    // reached.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_hot_arrow;
      ImageView ivHotArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHotArrow == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a non-RelativeLayout root with both images present
      // fails here with ClassCastException before tv_display_hot is checked.
      RelativeLayout rlGoodsHot = (RelativeLayout) rootView;

      id = R.id.tv_display_hot;
      TextView tvDisplayHot = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayHot == null) {
        break missingId;
      }

      return new ModuleGoodsHotBinding((RelativeLayout) rootView, ivFlag, ivHotArrow, rlGoodsHot,
          tvDisplayHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
