/*
 * Binds the item_ai_goods2 layout: a root ConstraintLayout with two ImageViews, a RecyclerView and
 * three TextViews. Callers inflate it through either inflate overload or pass an existing root to
 * bind. bind finds the six children in a fixed order and builds the object only if none is
 * missing; otherwise it throws a NullPointerException naming the first absent id. The resulting
 * fields are never null and never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiGoods2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final RecyclerView rlGoodsTipList;

  @NonNull
  public final TextView tvGoodsItemTitle;

  @NonNull
  public final TextView tvGoodsOriginalPrice;

  @NonNull
  public final TextView tvGoodsRealPrice;

  /**
   * Private so the only path to an instance is bind, after every child has been found.
   */
  private ItemAiGoods2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChooseState, @NonNull ImageView ivGoodsPic, @NonNull RecyclerView rlGoodsTipList, @NonNull TextView tvGoodsItemTitle, @NonNull TextView tvGoodsOriginalPrice, @NonNull TextView tvGoodsRealPrice) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.ivGoodsPic = ivGoodsPic;
    this.rlGoodsTipList = rlGoodsTipList;
    this.tvGoodsItemTitle = tvGoodsItemTitle;
    this.tvGoodsOriginalPrice = tvGoodsOriginalPrice;
    this.tvGoodsRealPrice = tvGoodsRealPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGoods2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGoods2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params at this point; attachment is a separate step
    // below.
    View root = inflater.inflate(R.layout.item_ai_goods2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGoods2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choose_state;
      ImageView ivChooseState = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.rl_goods_tip_list;
      // Assigning the generic lookup to a RecyclerView casts it, so a view with this id of another
      // class throws ClassCastException.
      RecyclerView rlGoodsTipList = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsTipList == null) {
        break missingId;
      }

      id = R.id.tv_goods_item_title;
      TextView tvGoodsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_original_price;
      TextView tvGoodsOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_real_price;
      TextView tvGoodsRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRealPrice == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ItemAiGoods2Binding((ConstraintLayout) rootView, ivChooseState, ivGoodsPic, rlGoodsTipList, tvGoodsItemTitle, tvGoodsOriginalPrice, tvGoodsRealPrice);
    }
    // Only reached through a break, with id set to the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
