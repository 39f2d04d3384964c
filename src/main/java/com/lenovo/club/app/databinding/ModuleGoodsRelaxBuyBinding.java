/*
 * Binds the module_goods_relax_buy layout, whose ConstraintLayout root is also exposed as
 * llRelaxBuyRoot, to typed fields. The inflate overloads build the tree and hand its root to bind.
 * bind resolves four child ids in order, then either returns a binding or throws
 * NullPointerException naming the first id that is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsRelaxBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ConstraintLayout llRelaxBuyRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so any view class under v_bottom_arc is accepted.
   */
  @NonNull
  public final View vBottomArc;

  private ModuleGoodsRelaxBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivImg, @NonNull ConstraintLayout llRelaxBuyRoot,
      @NonNull TextView tvContent, @NonNull View vBottomArc) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivImg = ivImg;
    this.llRelaxBuyRoot = llRelaxBuyRoot;
    this.tvContent = tvContent;
    this.vBottomArc = vBottomArc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsRelaxBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, and attaching happens after with addView, so a
   * null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ModuleGoodsRelaxBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_relax_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsRelaxBuyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    // Lookups run in order: iv_arrow, iv_img, tv_content, v_bottom_arc. The root cast sits between
    // the second and third.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root itself: a root that is not a ConstraintLayout throws ClassCastException here,
      // after iv_arrow and iv_img have been found.
      ConstraintLayout llRelaxBuyRoot = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_bottom_arc;
      View vBottomArc = ViewBindings.findChildViewById(rootView, id);
      if (vBottomArc == null) {
        break missingId;
      }

      return new ModuleGoodsRelaxBuyBinding((ConstraintLayout) rootView, ivArrow, ivImg,
          llRelaxBuyRoot, tvContent, vBottomArc);
    }
    // For example, a missing iv_img leaves id at R.id.iv_img, so the message names
    // package:id/iv_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
