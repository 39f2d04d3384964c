/*
 * Binds the checkout row for one delivered item, either by inflating
 * view_checkout_goods_deliver_one or by taking an existing view tree, then finding each required
 * child by id and storing it in a public final field. Five children (layout_combinedGoods,
 * layout_gifts, layout_personalization, layout_services, layout_sn) are bound through their own
 * binding classes, so one bind call builds the whole tree of bindings. Both inflate overloads end
 * in bind, which either returns a complete object or throws. As a result, no field is left null.
 * The root must be a LinearLayout, because bind casts it before any lookup.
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

public final class ViewCheckoutGoodsDeliverOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it from rootView itself rather than by an id lookup, so
   * container and getRoot() always refer to one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGoodsSrc;

  @NonNull
  public final ViewCheckoutGoodsCombinedBinding layoutCombinedGoods;

  @NonNull
  public final ViewCheckoutGoodsGiftBinding layoutGifts;

  @NonNull
  public final ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization;

  @NonNull
  public final ViewCheckoutGoodsServiceForSettleBinding layoutServices;

  @NonNull
  public final ViewCheckoutGoodsSnBinding layoutSn;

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
   * Only bind calls this, and only after every lookup and nested bind succeeded, so each argument
   * is non-null; the fields are final and set once.
   */
  private ViewCheckoutGoodsDeliverOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivArrow, @NonNull ImageView ivGoodsSrc,
      @NonNull ViewCheckoutGoodsCombinedBinding layoutCombinedGoods,
      @NonNull ViewCheckoutGoodsGiftBinding layoutGifts,
      @NonNull ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization,
      @NonNull ViewCheckoutGoodsServiceForSettleBinding layoutServices,
      @NonNull ViewCheckoutGoodsSnBinding layoutSn,
      @NonNull LinearLayoutContainer llContainerSupport, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvGoodsNum, @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivGoodsSrc = ivGoodsSrc;
    this.layoutCombinedGoods = layoutCombinedGoods;
    this.layoutGifts = layoutGifts;
    this.layoutPersonalization = layoutPersonalization;
    this.layoutServices = layoutServices;
    this.layoutSn = layoutSn;
    this.llContainerSupport = llContainerSupport;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, the same instance on every call.
    return rootView;
  }

  @NonNull
  public static ViewCheckoutGoodsDeliverOneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and the view stays detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutGoodsDeliverOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the layout's own root rather than the parent, so bind
    // gets the right view; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_checkout_goods_deliver_one, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutGoodsDeliverOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Setting id before each lookup is what lets the break report the right view; the checks run
    // in the order below, so if both iv_arrow and tvGoodsTitle are absent only iv_arrow is named.
    missingId: {
      // Throws ClassCastException if the root is not a LinearLayout, before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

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

      id = R.id.layout_combinedGoods;
      View layoutCombinedGoods = ViewBindings.findChildViewById(rootView, id);
      if (layoutCombinedGoods == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own NullPointerException naming the
      // missing inner id, so a failure inside layout_combinedGoods is not reported under this
      // method's id.
      ViewCheckoutGoodsCombinedBinding binding_layoutCombinedGoods = ViewCheckoutGoodsCombinedBinding.bind(layoutCombinedGoods);

      id = R.id.layout_gifts;
      View layoutGifts = ViewBindings.findChildViewById(rootView, id);
      if (layoutGifts == null) {
        break missingId;
      }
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
      ViewCheckoutGoodsServiceForSettleBinding binding_layoutServices = ViewCheckoutGoodsServiceForSettleBinding.bind(layoutServices);

      id = R.id.layout_sn;
      View layoutSn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSn == null) {
        break missingId;
      }
      ViewCheckoutGoodsSnBinding binding_layoutSn = ViewCheckoutGoodsSnBinding.bind(layoutSn);

      id = R.id.ll_container_support;
      // The assignment casts to LinearLayoutContainer, so a view of another class at
      // ll_container_support fails with ClassCastException rather than the missing-view message.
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

      return new ViewCheckoutGoodsDeliverOneBinding((LinearLayout) rootView, container, ivArrow,
          ivGoodsSrc, binding_layoutCombinedGoods, binding_layoutGifts, binding_layoutPersonalization,
          binding_layoutServices, binding_layoutSn, llContainerSupport, tvGoodsDesc, tvGoodsNum,
          tvGoodsPrice, tvGoodsTitle);
    }
    // getResourceName turns the int id into its package:type/entry form; for example, if only the
    // last check failed, the message ends in id/tvGoodsTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
