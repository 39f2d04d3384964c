/*
 * Binds the views of the item_goods_config_core_part_custom_simple layout, whose root is a
 * ConstraintLayout holding a GoodsConfigTagViewGroup and four TextViews. A caller either calls
 * inflate, which builds the layout and passes its root to bind, or hands an already inflated root
 * straight to bind. bind looks up every child by id and builds an instance only when all five are
 * found, so each public field is non-null once you hold a binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup;

public final class ItemGoodsConfigCorePartCustomSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsConfigTagViewGroup gvTagGroup;

  @NonNull
  public final TextView ivItemRightText;

  @NonNull
  public final TextView ivItemSubTitle;

  @NonNull
  public final TextView ivItemTitle;

  @NonNull
  public final TextView tvQa;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private ItemGoodsConfigCorePartCustomSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsConfigTagViewGroup gvTagGroup, @NonNull TextView ivItemRightText,
      @NonNull TextView ivItemSubTitle, @NonNull TextView ivItemTitle, @NonNull TextView tvQa) {
    this.rootView = rootView;
    this.gvTagGroup = gvTagGroup;
    this.ivItemRightText = ivItemRightText;
    this.ivItemSubTitle = ivItemSubTitle;
    this.ivItemTitle = ivItemTitle;
    this.tvQa = tvQa;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsConfigCorePartCustomSimpleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsConfigCorePartCustomSimpleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent, not the new view, when
    // it attaches. The parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.item_goods_config_core_part_custom_simple, parent, false);
    // A true flag needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsConfigCorePartCustomSimpleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.gv_tag_group;
      GoodsConfigTagViewGroup gvTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (gvTagGroup == null) {
        break missingId;
      }

      id = R.id.iv_item_right_text;
      TextView ivItemRightText = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRightText == null) {
        break missingId;
      }

      id = R.id.iv_item_sub_title;
      TextView ivItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_item_title;
      TextView ivItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ItemGoodsConfigCorePartCustomSimpleBinding((ConstraintLayout) rootView, gvTagGroup,
          ivItemRightText, ivItemSubTitle, ivItemTitle, tvQa);
    }
    // Only a break reaches this line, so id holds the first id, in lookup order, that was absent.
    // For example, with both iv_item_right_text and tv_qa missing, the message names
    // iv_item_right_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
