/*
 * Binds the view_param_goods layout: a RelativeLayout root containing two ImageViews, a nested
 * RelativeLayout, a RecyclerView and a TextView, each kept in a final field. inflate builds the
 * tree, optionally attaches it, and then calls bind. bind searches for the five ids in declaration
 * order and constructs the binding only when every one is found. A missing view ends the search
 * and raises NullPointerException with its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewParamGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ImageView ivPkShadow;

  @NonNull
  public final RelativeLayout rlPk;

  @NonNull
  public final RecyclerView rvParam;

  @NonNull
  public final TextView tvPk;

  private ViewParamGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPk,
      @NonNull ImageView ivPkShadow, @NonNull RelativeLayout rlPk,
      @NonNull RecyclerView rvParam, @NonNull TextView tvPk) {
    this.rootView = rootView;
    this.ivPk = ivPk;
    this.ivPkShadow = ivPkShadow;
    this.rlPk = rlPk;
    this.rvParam = rvParam;
    this.tvPk = tvPk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParamGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParamGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, root is the new layout itself rather than parent, which is the tree bind
    // has to search. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_param_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParamGoodsBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // id is overwritten before each search. If rv_param is absent, for example, the break comes
    // after three successful lookups, the message reports rv_param, and tv_pk is never checked.
    missingId: {
      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.iv_pk_shadow;
      ImageView ivPkShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPkShadow == null) {
        break missingId;
      }

      id = R.id.rl_pk;
      // rl_pk is looked up among the root's children, so it is a nested RelativeLayout and not
      // rootView itself.
      RelativeLayout rlPk = ViewBindings.findChildViewById(rootView, id);
      if (rlPk == null) {
        break missingId;
      }

      id = R.id.rv_param;
      RecyclerView rvParam = ViewBindings.findChildViewById(rootView, id);
      if (rvParam == null) {
        break missingId;
      }

      id = R.id.tv_pk;
      TextView tvPk = ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      return new ViewParamGoodsBinding((RelativeLayout) rootView, ivPk, ivPkShadow, rlPk, rvParam,
          tvPk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
