/*
 * Wraps one inflated dialog layout and gives typed, non-null access to eighteen of its views: an
 * error layout, a TabLayout, eight text views, seven image views and a RecyclerView. Either
 * inflate overload builds the view tree and hands it to bind. Bind looks up each child by ID in a
 * fixed order and passes the results to the private constructor, so bind is the only route to an
 * instance. The fields are final and set once, so a binding stays tied to the tree it was built
 * from, and each inflate call creates a new tree and a new binding.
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
import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiPageGoods2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TabLayout topTab;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvBottomCancel;

  @NonNull
  public final TextView tvGoodsOrderKind0;

  @NonNull
  public final TextView tvGoodsOrderKind1;

  @NonNull
  public final TextView tvGoodsOrderKind2;

  @NonNull
  public final TextView tvGoodsOrderKind3;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final ImageView ivArrowUp1;

  @NonNull
  public final ImageView ivArrowUp2;

  @NonNull
  public final ImageView ivArrowUp3;

  @NonNull
  public final ImageView ivArrowDown1;

  @NonNull
  public final ImageView ivArrowDown2;

  @NonNull
  public final ImageView ivArrowDown3;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final RecyclerView rvGoodsList;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores its
   * arguments as given and checks nothing itself.
   */
  private DialogAiPageGoods2Binding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull TabLayout topTab, @NonNull TextView tvBottomBtn, @NonNull TextView tvBottomCancel, @NonNull TextView tvGoodsOrderKind0, @NonNull TextView tvGoodsOrderKind1, @NonNull TextView tvGoodsOrderKind2, @NonNull TextView tvGoodsOrderKind3, @NonNull TextView tvNoData, @NonNull TextView tvTopTitle, @NonNull ImageView ivArrowUp1, @NonNull ImageView ivArrowUp2, @NonNull ImageView ivArrowUp3, @NonNull ImageView ivArrowDown1, @NonNull ImageView ivArrowDown2, @NonNull ImageView ivArrowDown3, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvGoodsList) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.topTab = topTab;
    this.tvBottomBtn = tvBottomBtn;
    this.tvBottomCancel = tvBottomCancel;
    this.tvGoodsOrderKind0 = tvGoodsOrderKind0;
    this.tvGoodsOrderKind1 = tvGoodsOrderKind1;
    this.tvGoodsOrderKind2 = tvGoodsOrderKind2;
    this.tvGoodsOrderKind3 = tvGoodsOrderKind3;
    this.tvNoData = tvNoData;
    this.tvTopTitle = tvTopTitle;
    this.ivArrowUp1 = ivArrowUp1;
    this.ivArrowUp2 = ivArrowUp2;
    this.ivArrowUp3 = ivArrowUp3;
    this.ivArrowDown1 = ivArrowDown1;
    this.ivArrowDown2 = ivArrowDown2;
    this.ivArrowDown3 = ivArrowDown3;
    this.ivTopClose = ivTopClose;
    this.rvGoodsList = rvGoodsList;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent until
   * the caller adds it to one.
   */
  @NonNull
  public static DialogAiPageGoods2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageGoods2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build LayoutParams from the root's layout_
    // attributes. The inflater's attach flag stays false and attaching happens below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_goods2, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageGoods2Binding bind(@NonNull View rootView) {
    // Assigned just before each lookup and read after the labeled block, so after a failed lookup
    // it still holds the ID that was not found.
    int id;
    // A break out of this block skips the return and falls to the error path below. Only a run in
    // which all eighteen lookups succeed reaches the constructor, which is what backs the NonNull
    // marks on every field.
    missingId: {
      id = R.id.error_layout;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      // Its result is cast to the declared type, so a view of the wrong class under this ID throws
      // ClassCastException instead of reaching the error path.
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.top_tab;
      TabLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      // Lookups stop at the first absent view. For example, if tv_bottom_btn is missing, the first
      // two lookups succeed, id is set to tv_bottom_btn, and its lookup returns null. The message
      // then names tv_bottom_btn, and the fifteen later lookups never run.
      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_bottom_cancel;
      TextView tvBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCancel == null) {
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

      id = R.id.tv_goods_order_kind3;
      TextView tvGoodsOrderKind3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrderKind3 == null) {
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

      id = R.id.iv_arrow_up1;
      ImageView ivArrowUp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up2;
      ImageView ivArrowUp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up3;
      ImageView ivArrowUp3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down1;
      ImageView ivArrowDown1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down2;
      ImageView ivArrowDown2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down3;
      ImageView ivArrowDown3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown3 == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose top element is not a ConstraintLayout throws
      // ClassCastException even after every child was found.
      return new DialogAiPageGoods2Binding((ConstraintLayout) rootView, errorLayout, topTab, tvBottomBtn, tvBottomCancel, tvGoodsOrderKind0, tvGoodsOrderKind1, tvGoodsOrderKind2, tvGoodsOrderKind3, tvNoData, tvTopTitle, ivArrowUp1, ivArrowUp2, ivArrowUp3, ivArrowDown1, ivArrowDown2, ivArrowDown3, ivTopClose, rvGoodsList);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
