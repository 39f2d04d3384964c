/*
 * Binds one entry of a multi-goods list: a RelativeLayout root with a goods image, a LinearLayout
 * at ll_combined and three TextViews. bind looks up each child in a fixed order and stops at the
 * first that is absent, turning its id into a resource name for a NullPointerException; otherwise
 * it passes all five children to the private constructor. The inflate overloads inflate
 * view_checkout_goods_multi_item and always finish through bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewCheckoutGoodsMultiItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsSrc;

  @NonNull
  public final LinearLayout llCombined;

  @NonNull
  public final TextView tvAct;

  @NonNull
  public final TextView tvCombinedCotent;

  @NonNull
  public final TextView tvCombinedNum;

  /**
   * Called only by bind, once all five lookups returned non-null views.
   */
  private ViewCheckoutGoodsMultiItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsSrc, @NonNull LinearLayout llCombined, @NonNull TextView tvAct,
      @NonNull TextView tvCombinedCotent, @NonNull TextView tvCombinedNum) {
    this.rootView = rootView;
    this.ivGoodsSrc = ivGoodsSrc;
    this.llCombined = llCombined;
    this.tvAct = tvAct;
    this.tvCombinedCotent = tvCombinedCotent;
    this.tvCombinedNum = tvCombinedNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same view that was given to bind; no new lookup happens here.
    return rootView;
  }

  @NonNull
  public static ViewCheckoutGoodsMultiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutGoodsMultiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's own root for bind; the parent, if given, only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.view_checkout_goods_multi_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutGoodsMultiItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Checked in this order: ivGoodsSrc, ll_combined, tv_act, tv_combined_cotent,
      // tv_combined_num; if only tv_act and tv_combined_num are missing, the message names tv_act.
      id = R.id.ivGoodsSrc;
      ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      id = R.id.ll_combined;
      LinearLayout llCombined = ViewBindings.findChildViewById(rootView, id);
      if (llCombined == null) {
        break missingId;
      }

      id = R.id.tv_act;
      TextView tvAct = ViewBindings.findChildViewById(rootView, id);
      if (tvAct == null) {
        break missingId;
      }

      id = R.id.tv_combined_cotent;
      TextView tvCombinedCotent = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinedCotent == null) {
        break missingId;
      }

      id = R.id.tv_combined_num;
      TextView tvCombinedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCombinedNum == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after every child was found; another root class
      // throws ClassCastException here.
      return new ViewCheckoutGoodsMultiItemBinding((RelativeLayout) rootView, ivGoodsSrc,
          llCombined, tvAct, tvCombinedCotent, tvCombinedNum);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
