/*
 * Binds the installment payment layout, exposing seven children as final fields over a
 * RelativeLayout root: a divider, two ImageViews, a LinearLayout, a RelativeLayout and two
 * TextViews. bind resolves the seven in a fixed order and builds the binding only when each one is
 * present, so callers can use every field without null checks. The two inflate overloads differ
 * only in whether a parent supplies layout params and receives the view; both end in bind.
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

public final class ViewInstallmentPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivInstallmentOperator;

  @NonNull
  public final LinearLayout llInstallmentPayChannels;

  @NonNull
  public final RelativeLayout rlHireTitleInfo;

  @NonNull
  public final TextView tvAdPromotion;

  @NonNull
  public final TextView tvInstallmentTip;

  private ViewInstallmentPayBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivArrow, @NonNull ImageView ivInstallmentOperator,
      @NonNull LinearLayout llInstallmentPayChannels, @NonNull RelativeLayout rlHireTitleInfo,
      @NonNull TextView tvAdPromotion, @NonNull TextView tvInstallmentTip) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivInstallmentOperator = ivInstallmentOperator;
    this.llInstallmentPayChannels = llInstallmentPayChannels;
    this.rlHireTitleInfo = rlHireTitleInfo;
    this.tvAdPromotion = tvAdPromotion;
    this.tvInstallmentTip = tvInstallmentTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstallmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstallmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root, not parent.
    // Attaching is then done explicitly below, which throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.view_installment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstallmentPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, with divider and iv_arrow
    // found but iv_installment_operator missing, id is R.id.iv_installment_operator when the block
    // exits, and the four later ids are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_installment_operator;
      ImageView ivInstallmentOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallmentOperator == null) {
        break missingId;
      }

      id = R.id.ll_installment_pay_channels;
      LinearLayout llInstallmentPayChannels = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentPayChannels == null) {
        break missingId;
      }

      id = R.id.rl_hire_title_info;
      RelativeLayout rlHireTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlHireTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_ad_promotion;
      TextView tvAdPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPromotion == null) {
        break missingId;
      }

      id = R.id.tv_installment_tip;
      TextView tvInstallmentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTip == null) {
        break missingId;
      }

      // Every local here is non-null by the checks above; the cast demands a RelativeLayout root.
      return new ViewInstallmentPayBinding((RelativeLayout) rootView, divider, ivArrow,
          ivInstallmentOperator, llInstallmentPayChannels, rlHireTitleInfo, tvAdPromotion,
          tvInstallmentTip);
    }
    // Only reached through a break; the resource name built from id identifies the missing view in
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
