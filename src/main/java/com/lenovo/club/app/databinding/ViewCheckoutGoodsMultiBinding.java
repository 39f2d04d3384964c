/*
 * Binds a RelativeLayout root that holds an arrow image and a LinearGoodsesContainer at
 * ll_container. bind finds both children and passes them to the private constructor, or throws a
 * NullPointerException naming the first missing one. Both inflate overloads inflate
 * view_checkout_goods_multi and delegate to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.goods.child2.LinearGoodsesContainer;

public final class ViewCheckoutGoodsMultiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as LinearGoodsesContainer, so the view at ll_container must be that class; another class
   * fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearGoodsesContainer llContainer;

  private ViewCheckoutGoodsMultiBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearGoodsesContainer llContainer) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutGoodsMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutGoodsMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_checkout_goods_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutGoodsMultiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // The search is confined to this root's subtree, so an iv_arrow elsewhere on the screen does
      // not satisfy it.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearGoodsesContainer llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after both children were found.
      return new ViewCheckoutGoodsMultiBinding((RelativeLayout) rootView, ivArrow, llContainer);
    }
    // The message carries the resource name of the id held when the block was left, iv_arrow or
    // ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
