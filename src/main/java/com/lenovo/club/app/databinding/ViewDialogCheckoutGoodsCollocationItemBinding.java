/*
 * Binds the view_dialog_checkout_goods_collocation_item layout, a RelativeLayout root with an
 * ImageView, a LinearLayoutContainer and four TextViews, to typed final fields. The inflate
 * overloads build the tree and hand its root to bind. bind checks the six children in order and
 * throws on the first one it cannot find, so a returned instance always has every field set. The
 * field set matches ViewDialogCheckoutGoodsItemBinding; the two differ only in the layout they
 * inflate.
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
import com.lenovo.club.app.widget.LinearLayoutContainer;

public final class ViewDialogCheckoutGoodsCollocationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsSrc;

  /**
   * Typed as the app's own LinearLayoutContainer, so the view with this id must be that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutContainer llContainerSupport;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  private ViewDialogCheckoutGoodsCollocationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGoodsSrc, @NonNull LinearLayoutContainer llContainerSupport,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivGoodsSrc = ivGoodsSrc;
    this.llContainerSupport = llContainerSupport;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCollocationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, leaving the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCollocationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; attaching is done by hand below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_checkout_goods_collocation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCollocationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing, so the label exit leaves id at the failing view;
    // e.g. if tvGoodsPrice is absent, ivGoodsSrc through tvGoodsNum were found and the message
    // names tvGoodsPrice.
    missingId: {
      id = R.id.ivGoodsSrc;
      ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      id = R.id.ll_container_support;
      LinearLayoutContainer llContainerSupport = ViewBindings.findChildViewById(rootView, id);
      if (llContainerSupport == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsNum;
      TextView tvGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new ViewDialogCheckoutGoodsCollocationItemBinding((RelativeLayout) rootView, ivGoodsSrc,
          llContainerSupport, tvGoodsDesc, tvGoodsNum, tvGoodsPrice, tvGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
