/*
 * Wraps one inflated dialog layout with typed, non-null fields for nine child views: an error
 * layout, a close image, a RecyclerView and six text views. Both inflate overloads build the tree
 * and pass it to bind. Bind finds each child by ID in declaration order and then calls the private
 * constructor, so it is the only path to an instance. It throws rather than return a binding with
 * an empty field.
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
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiPageGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvBottomBtn;

  /**
   * Only order kinds 0 to 2 are bound here. A layout that defines more views is still accepted,
   * because bind looks up only the IDs it names and ignores the rest.
   */
  @NonNull
  public final TextView tvGoodsOrderKind0;

  @NonNull
  public final TextView tvGoodsOrderKind1;

  @NonNull
  public final TextView tvGoodsOrderKind2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTopTitle;

  private DialogAiPageGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvGoodsList, @NonNull TextView tvBottomBtn, @NonNull TextView tvGoodsOrderKind0, @NonNull TextView tvGoodsOrderKind1, @NonNull TextView tvGoodsOrderKind2, @NonNull TextView tvNoData, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivTopClose = ivTopClose;
    this.rvGoodsList = rvGoodsList;
    this.tvBottomBtn = tvBottomBtn;
    this.tvGoodsOrderKind0 = tvGoodsOrderKind0;
    this.tvGoodsOrderKind1 = tvGoodsOrderKind1;
    this.tvGoodsOrderKind2 = tvGoodsOrderKind2;
    this.tvNoData = tvNoData;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; attaching is done by hand below, so
    // bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_goods, parent, false);
    // Calls addView on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was absent.
    // The return below is reached only if all nine lookups succeed.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      // For example, if rv_goods_list is absent, the first two lookups succeed, id is then set to
      // rv_goods_list, and the null result breaks out. The message names rv_goods_list, and the
      // six later lookups never run.
      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_goods_order_kind0;
      TextView tvGoodsOrderKind0 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrderKind0 == null) {
        break missingId;
      }

      id = R.id.tv_goods_order_kind1;
      TextView tvGoodsOrderKind1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrderKind1 == null) {
        break missingId;
      }

      id = R.id.tv_goods_order_kind2;
      TextView tvGoodsOrderKind2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrderKind2 == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout; any other
      // type throws ClassCastException here.
      return new DialogAiPageGoodsBinding((ConstraintLayout) rootView, errorLayout, ivTopClose, rvGoodsList, tvBottomBtn, tvGoodsOrderKind0, tvGoodsOrderKind1, tvGoodsOrderKind2, tvNoData, tvTopTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
