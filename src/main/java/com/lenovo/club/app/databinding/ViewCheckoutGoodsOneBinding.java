/*
 * Binds the checkout row for a single item: it inflates view_checkout_goods_one or takes an
 * existing LinearLayout tree, finds the image, text and container children by id, and stores them
 * in final fields. Three children, layout_gifts, layout_personalization and layout_services, are
 * bound through their own binding classes, whose checks run inside this bind. If any lookup fails,
 * bind throws a NullPointerException naming the first missing id. In that case no binding object
 * is returned.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LinearLayoutContainer;

public final class ViewCheckoutGoodsOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGoodsSrc;

  @NonNull
  public final ViewCheckoutGoodsGiftBinding layoutGifts;

  @NonNull
  public final ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization;

  /**
   * Uses ViewCheckoutGoodsServiceBinding, while the delivered-item row uses
   * ViewCheckoutGoodsServiceForSettleBinding for the same id, so the view at layout_services must
   * pass this class's checks.
   */
  @NonNull
  public final ViewCheckoutGoodsServiceBinding layoutServices;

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

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ViewCheckoutGoodsOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivGoodsSrc, @NonNull ViewCheckoutGoodsGiftBinding layoutGifts,
      @NonNull ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization,
      @NonNull ViewCheckoutGoodsServiceBinding layoutServices,
      @NonNull LinearLayoutContainer llContainerSupport, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivGoodsSrc = ivGoodsSrc;
    this.layoutGifts = layoutGifts;
    this.layoutPersonalization = layoutPersonalization;
    this.layoutServices = layoutServices;
    this.llContainerSupport = llContainerSupport;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutGoodsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutGoodsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value for bind; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_checkout_goods_one, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutGoodsOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run from iv_arrow through tvGoodsTitle in the order below, and id is set before each
    // one; if ivGoodsSrc and tvGoodsNum are both absent, only ivGoodsSrc is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivGoodsSrc;
      ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      id = R.id.layout_gifts;
      View layoutGifts = ViewBindings.findChildViewById(rootView, id);
      if (layoutGifts == null) {
        break missingId;
      }
      // A failure inside the gift section throws from ViewCheckoutGoodsGiftBinding.bind with its
      // own inner id, for example ll_container_gift, not layout_gifts.
      ViewCheckoutGoodsGiftBinding binding_layoutGifts = ViewCheckoutGoodsGiftBinding.bind(layoutGifts);

      id = R.id.layout_personalization;
      View layoutPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalization == null) {
        break missingId;
      }
      ViewCheckoutGoodsPersonalizationsBinding binding_layoutPersonalization = ViewCheckoutGoodsPersonalizationsBinding.bind(layoutPersonalization);

      id = R.id.layout_services;
      View layoutServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutServices == null) {
        break missingId;
      }
      // Same rule as the gift section: the nested bind's own NullPointerException propagates out
      // of this method unchanged.
      ViewCheckoutGoodsServiceBinding binding_layoutServices = ViewCheckoutGoodsServiceBinding.bind(layoutServices);

      id = R.id.ll_container_support;
      // The assignment casts to LinearLayoutContainer, so a view of another class at
      // ll_container_support throws ClassCastException instead of the missing-view message.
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

      // Unlike the delivered-item row, the root is cast only here, after all lookups, so a
      // non-LinearLayout root still gets every child checked first.
      return new ViewCheckoutGoodsOneBinding((LinearLayout) rootView, ivArrow, ivGoodsSrc,
          binding_layoutGifts, binding_layoutPersonalization, binding_layoutServices,
          llContainerSupport, tvGoodsDesc, tvGoodsNum, tvGoodsPrice, tvGoodsTitle);
    }
    // getResourceName gives the package:type/entry name of the id held when the block was left,
    // e.g. one ending in id/tvGoodsPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
