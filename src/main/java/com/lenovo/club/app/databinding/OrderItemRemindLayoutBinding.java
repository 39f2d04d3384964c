/*
 * Binds the order_item_remind_layout layout, whose root is a RelativeLayout, to seven typed child
 * views. The inflate overloads create the tree and pass its root to bind. bind resolves the ids in
 * a fixed order, then either builds the binding or throws NullPointerException naming the first id
 * it could not find. Unlike some layouts, the root is not exposed as a public field; getRoot is
 * the only way to reach it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class OrderItemRemindLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMainArrowIcon;

  @NonNull
  public final ImageView ivOrderItemRemindTag;

  @NonNull
  public final LinearLayout llGuoBuTipPanel;

  @NonNull
  public final LinearLayout llTipPanel;

  @NonNull
  public final TextView orderItemRemindTimeTv;

  @NonNull
  public final TextView tvGuoBuTipContent;

  @NonNull
  public final TextView tvGuoBuTipTag;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private OrderItemRemindLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMainArrowIcon, @NonNull ImageView ivOrderItemRemindTag,
      @NonNull LinearLayout llGuoBuTipPanel, @NonNull LinearLayout llTipPanel,
      @NonNull TextView orderItemRemindTimeTv, @NonNull TextView tvGuoBuTipContent,
      @NonNull TextView tvGuoBuTipTag) {
    this.rootView = rootView;
    this.ivMainArrowIcon = ivMainArrowIcon;
    this.ivOrderItemRemindTag = ivOrderItemRemindTag;
    this.llGuoBuTipPanel = llGuoBuTipPanel;
    this.llTipPanel = llTipPanel;
    this.orderItemRemindTimeTv = orderItemRemindTimeTv;
    this.tvGuoBuTipContent = tvGuoBuTipContent;
    this.tvGuoBuTipTag = tvGuoBuTipTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRemindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call so that bind receives the layout root.
   * Attaching is done by addView afterwards, which requires a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static OrderItemRemindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_remind_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRemindLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    // Order matters for the error: the first failing id in this list is the one reported, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.iv_main_arrow_icon;
      ImageView ivMainArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMainArrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_item_remind_tag;
      ImageView ivOrderItemRemindTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderItemRemindTag == null) {
        break missingId;
      }

      id = R.id.ll_guo_bu_tip_panel;
      LinearLayout llGuoBuTipPanel = ViewBindings.findChildViewById(rootView, id);
      if (llGuoBuTipPanel == null) {
        break missingId;
      }

      id = R.id.ll_tip_panel;
      LinearLayout llTipPanel = ViewBindings.findChildViewById(rootView, id);
      if (llTipPanel == null) {
        break missingId;
      }

      // This id has no tv_ or iv_ prefix, but it is looked up and checked like the others.
      id = R.id.order_item_remind_time_tv;
      TextView orderItemRemindTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRemindTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_guo_bu_tip_content;
      TextView tvGuoBuTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuoBuTipContent == null) {
        break missingId;
      }

      id = R.id.tv_guo_bu_tip_tag;
      TextView tvGuoBuTipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGuoBuTipTag == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups, so a non-RelativeLayout root that
      // holds every id fails with ClassCastException rather than the missing-view exception.
      return new OrderItemRemindLayoutBinding((RelativeLayout) rootView, ivMainArrowIcon,
          ivOrderItemRemindTag, llGuoBuTipPanel, llTipPanel, orderItemRemindTimeTv,
          tvGuoBuTipContent, tvGuoBuTipTag);
    }
    // Example: if ll_tip_panel is absent but the three before it are present, id holds
    // R.id.ll_tip_panel, and the message ends with package:id/ll_tip_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
