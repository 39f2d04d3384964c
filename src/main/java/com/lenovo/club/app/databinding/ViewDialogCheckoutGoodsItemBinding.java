/*
 * Binds the view_dialog_checkout_goods_item layout, a RelativeLayout root with an ImageView, a
 * LinearLayoutContainer and four TextViews, to typed final fields. The inflate overloads build the
 * tree and pass its root to bind. bind resolves the six children in a fixed order and throws on
 * the first one not found, so a returned binding has every field non-null. Its fields match
 * ViewDialogCheckoutGoodsCollocationItemBinding, but it inflates a different layout resource.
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

public final class ViewDialogCheckoutGoodsItemBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind after a cast to RelativeLayout, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsSrc;

  /**
   * The view under ll_container_support must be a LinearLayoutContainer, since the lookup result
   * is assigned to this type and a mismatch throws ClassCastException.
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

  private ViewDialogCheckoutGoodsItemBinding(@NonNull RelativeLayout rootView,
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
  public static ViewDialogCheckoutGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root then has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCheckoutGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, while parent
    // still supplies layout params; attaching then happens manually and fails if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.view_dialog_checkout_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCheckoutGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so leaving the block keeps the failing id; e.g. when
    // tvGoodsTitle is the only absent child, all five earlier lookups pass and the exception names
    // tvGoodsTitle.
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

      // Only reached once all six lookups succeed, so the constructor never receives null.
      return new ViewDialogCheckoutGoodsItemBinding((RelativeLayout) rootView, ivGoodsSrc,
          llContainerSupport, tvGoodsDesc, tvGoodsNum, tvGoodsPrice, tvGoodsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
