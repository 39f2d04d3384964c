/*
 * Holds typed references to the module_goods_configure layout, a LinearLayout root with an expand
 * row, a shadow image, a RecyclerView and two TextViews. The single-argument inflate delegates
 * with no parent to the three-argument form, which inflates the layout and hands the root to bind.
 * bind can also be called directly on an existing tree. Field values are fixed once bind succeeds,
 * so every reference stays the same for the life of the binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsConfigureBinding implements ViewBinding {
  /**
   * Private copy of the root, the same object as viewConfigure; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivConfigureExpandShadow;

  @NonNull
  public final LinearLayout llConfigureExpand;

  @NonNull
  public final RecyclerView rvConfigure;

  @NonNull
  public final TextView tvConfigureDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewConfigure;

  private ModuleGoodsConfigureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivConfigureExpandShadow, @NonNull LinearLayout llConfigureExpand,
      @NonNull RecyclerView rvConfigure, @NonNull TextView tvConfigureDesc,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewConfigure) {
    this.rootView = rootView;
    this.ivConfigureExpandShadow = ivConfigureExpandShadow;
    this.llConfigureExpand = llConfigureExpand;
    this.rvConfigure = rvConfigure;
    this.tvConfigureDesc = tvConfigureDesc;
    this.tvTitle = tvTitle;
    this.viewConfigure = viewConfigure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_configure, parent, false);
    // Attaching after inflation, rather than inside inflate, keeps root the inflated view itself
    // instead of the parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsConfigureBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, iv_configure_expand_shadow first and tv_title last; the first
    // that returns null jumps past the return to the throw below, with id still naming that view.
    missingId: {
      id = R.id.iv_configure_expand_shadow;
      ImageView ivConfigureExpandShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivConfigureExpandShadow == null) {
        break missingId;
      }

      id = R.id.ll_configure_expand;
      LinearLayout llConfigureExpand = ViewBindings.findChildViewById(rootView, id);
      if (llConfigureExpand == null) {
        break missingId;
      }

      id = R.id.rv_configure;
      RecyclerView rvConfigure = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigure == null) {
        break missingId;
      }

      id = R.id.tv_configure_desc;
      TextView tvConfigureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigureDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // viewConfigure is the root itself rather than a child, so it needs no lookup, only this
      // cast, which throws ClassCastException for a non-LinearLayout root.
      LinearLayout viewConfigure = (LinearLayout) rootView;

      return new ModuleGoodsConfigureBinding((LinearLayout) rootView, ivConfigureExpandShadow,
          llConfigureExpand, rvConfigure, tvConfigureDesc, tvTitle, viewConfigure);
    }
    // getResourceName expands the int id into its package, type and entry name, so a missing
    // tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
