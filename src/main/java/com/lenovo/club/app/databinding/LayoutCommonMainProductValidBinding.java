/*
 * Gives typed access to the seventeen child views of the layout_common_main_product_valid layout,
 * whose root is a RelativeLayout. The children include an AmountControlView, a RecyclerView, two
 * ImageViews, two LinearLayouts, a nested RelativeLayout and ten TextViews. The inflate overloads
 * create the tree and pass its root to bind. bind can also wrap a root that is already inflated,
 * such as a list item view. bind looks up every child by id in one fixed order and stops at the
 * first that is absent, throwing a NullPointerException that names it. The private constructor
 * runs only after all seventeen lookups succeed, so every public field of a returned binding is
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.items.widgets.AmountControlView;

public final class LayoutCommonMainProductValidBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmountControlView acvAmountController;

  @NonNull
  public final ImageView ivHourTimeTag;

  @NonNull
  public final ImageView ivProductThumb;

  @NonNull
  public final LinearLayout layoutProductNumber;

  @NonNull
  public final RelativeLayout rlChooseAction;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final TextView tvChooseAction;

  @NonNull
  public final TextView tvChooseOption;

  @NonNull
  public final TextView tvChooseService;

  @NonNull
  public final TextView tvComparePriceTip;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final TextView tvProductAmountLimit;

  @NonNull
  public final TextView tvProductDeliveryPre;

  @NonNull
  public final TextView tvProductDeliveryPrice;

  /**
   * Holds a LinearLayout despite its tv prefix; it is found by the id
   * tv_product_delivery_price_layout.
   */
  @NonNull
  public final LinearLayout tvProductDeliveryPriceLayout;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only when every view
   * was found.
   */
  private LayoutCommonMainProductValidBinding(@NonNull RelativeLayout rootView,
      @NonNull AmountControlView acvAmountController, @NonNull ImageView ivHourTimeTag,
      @NonNull ImageView ivProductThumb, @NonNull LinearLayout layoutProductNumber,
      @NonNull RelativeLayout rlChooseAction, @NonNull RecyclerView rvActivities,
      @NonNull TextView tvChooseAction, @NonNull TextView tvChooseOption,
      @NonNull TextView tvChooseService, @NonNull TextView tvComparePriceTip,
      @NonNull TextView tvGetCoupon, @NonNull TextView tvProductAmountLimit,
      @NonNull TextView tvProductDeliveryPre, @NonNull TextView tvProductDeliveryPrice,
      @NonNull LinearLayout tvProductDeliveryPriceLayout, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.acvAmountController = acvAmountController;
    this.ivHourTimeTag = ivHourTimeTag;
    this.ivProductThumb = ivProductThumb;
    this.layoutProductNumber = layoutProductNumber;
    this.rlChooseAction = rlChooseAction;
    this.rvActivities = rvActivities;
    this.tvChooseAction = tvChooseAction;
    this.tvChooseOption = tvChooseOption;
    this.tvChooseService = tvChooseService;
    this.tvComparePriceTip = tvComparePriceTip;
    this.tvGetCoupon = tvGetCoupon;
    this.tvProductAmountLimit = tvProductAmountLimit;
    this.tvProductDeliveryPre = tvProductDeliveryPre;
    this.tvProductDeliveryPrice = tvProductDeliveryPrice;
    this.tvProductDeliveryPriceLayout = tvProductDeliveryPriceLayout;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMainProductValidBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container, so
    // its layout_width and layout_height attributes are not applied until some container sets
    // params when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMainProductValidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params that match parent; addView
    // below attaches it only on request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_common_main_product_valid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMainProductValidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the first missing view is reported, in the order of the lookups below. For example, if
    // both tv_get_coupon and tv_product_title are absent, the break happens while id holds
    // R.id.tv_get_coupon, so only that name appears in the exception.
    missingId: {
      id = R.id.acv_amount_controller;
      // The lookup's result type follows this variable, so the view with this id must be an
      // AmountControlView; any other class throws ClassCastException on assignment rather than
      // being reported as missing.
      AmountControlView acvAmountController = ViewBindings.findChildViewById(rootView, id);
      if (acvAmountController == null) {
        break missingId;
      }

      id = R.id.iv_hour_time_tag;
      ImageView ivHourTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHourTimeTag == null) {
        break missingId;
      }

      id = R.id.iv_product_thumb;
      ImageView ivProductThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivProductThumb == null) {
        break missingId;
      }

      id = R.id.layout_product_number;
      LinearLayout layoutProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductNumber == null) {
        break missingId;
      }

      id = R.id.rl_choose_action;
      RelativeLayout rlChooseAction = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseAction == null) {
        break missingId;
      }

      id = R.id.rv_activities;
      // Bound only as a view here; the binding attaches no adapter or layout manager, so the
      // caller must set those before the list shows items.
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.tv_choose_action;
      TextView tvChooseAction = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAction == null) {
        break missingId;
      }

      id = R.id.tv_choose_option;
      TextView tvChooseOption = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseOption == null) {
        break missingId;
      }

      id = R.id.tv_choose_service;
      TextView tvChooseService = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseService == null) {
        break missingId;
      }

      id = R.id.tv_compare_price_tip;
      TextView tvComparePriceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvComparePriceTip == null) {
        break missingId;
      }

      id = R.id.tv_get_coupon;
      TextView tvGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_product_amount_limit;
      TextView tvProductAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAmountLimit == null) {
        break missingId;
      }

      id = R.id.tv_product_delivery_pre;
      TextView tvProductDeliveryPre = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDeliveryPre == null) {
        break missingId;
      }

      id = R.id.tv_product_delivery_price;
      TextView tvProductDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_delivery_price_layout;
      LinearLayout tvProductDeliveryPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDeliveryPriceLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The arguments must follow the constructor's
      // parameter order exactly: ten of them are TextViews, so swapping two would still compile
      // yet bind the wrong views.
      return new LayoutCommonMainProductValidBinding((RelativeLayout) rootView,
          acvAmountController, ivHourTimeTag, ivProductThumb, layoutProductNumber, rlChooseAction,
          rvActivities, tvChooseAction, tvChooseOption, tvChooseService, tvComparePriceTip,
          tvGetCoupon, tvProductAmountLimit, tvProductDeliveryPre, tvProductDeliveryPrice,
          tvProductDeliveryPriceLayout, tvProductPrice, tvProductTitle);
    }
    // Reached only after a break, with id holding the first absent view's id, which
    // getResourceName turns into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
