/*
 * Gives typed access to the item_goods_buy_customer_service_popup layout: a LinearLayout root, two
 * nested LinearLayouts, one ImageView and two TextViews. inflate loads the layout and passes its
 * root to bind, which resolves the five children by id in a fixed order. An instance exists only
 * when all five are found; otherwise bind throws a NullPointerException naming the first id it
 * could not find.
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

/**
 * Holds the views of R.layout.item_goods_buy_customer_service_popup.
 */
public final class ItemGoodsBuyCustomerServicePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAiCall;

  /**
   * The views are found anywhere below the root, so these two containers may also hold other bound
   * views; the binding does not record which view sits inside which.
   */
  @NonNull
  public final LinearLayout llAiCall;

  @NonNull
  public final LinearLayout llOnlineService;

  @NonNull
  public final TextView tvAiCall;

  @NonNull
  public final TextView tvCallTips;

  private ItemGoodsBuyCustomerServicePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAiCall, @NonNull LinearLayout llAiCall, @NonNull LinearLayout llOnlineService, @NonNull TextView tvAiCall, @NonNull TextView tvCallTips) {
    this.rootView = rootView;
    this.ivAiCall = ivAiCall;
    this.llAiCall = llAiCall;
    this.llOnlineService = llOnlineService;
    this.tvAiCall = tvAiCall;
    this.tvCallTips = tvCallTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBuyCustomerServicePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBuyCustomerServicePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attachToRoot false only shapes the layout params; attaching is done
    // by addView below, once, when asked.
    View root = inflater.inflate(R.layout.item_goods_buy_customer_service_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBuyCustomerServicePopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // For example, if ll_online_service is absent, the lookups of iv_ai_call and ll_ai_call
      // succeed, id then holds ll_online_service's id, and the break leads to a message with that
      // name.
      id = R.id.iv_ai_call;
      ImageView ivAiCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCall == null) {
        break missingId;
      }

      id = R.id.ll_ai_call;
      LinearLayout llAiCall = ViewBindings.findChildViewById(rootView, id);
      if (llAiCall == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      LinearLayout llOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineService == null) {
        break missingId;
      }

      id = R.id.tv_ai_call;
      TextView tvAiCall = ViewBindings.findChildViewById(rootView, id);
      if (tvAiCall == null) {
        break missingId;
      }

      id = R.id.tv_call_tips;
      TextView tvCallTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTips == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, else ClassCastException.
      return new ItemGoodsBuyCustomerServicePopupBinding((LinearLayout) rootView, ivAiCall, llAiCall, llOnlineService, tvAiCall, tvCallTips);
    }
    // Only reached through a break, so id holds the id whose lookup failed; getResourceName turns
    // it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
