/*
 * Binds item_coupon_content, a LinearLayout root with sixteen required descendants: a checked text
 * view, a card, an image, two linear and two relative layouts, eight text views and a plain
 * divider view. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves every child in a fixed order and builds the binding through one constructor call. A
 * layout missing any of them cannot be bound, and the first absent ID in lookup order is reported
 * by resource name in a NullPointerException. The fields are final and public, so callers read the
 * views directly after binding.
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
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemCouponContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView ctvCouponCheck;

  @NonNull
  public final CardView cvRulesContent;

  @NonNull
  public final ImageView ivFlagRules;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final RelativeLayout rlCheckRules;

  @NonNull
  public final RelativeLayout rlCouponAmount;

  @NonNull
  public final TextView tvActiveRule;

  @NonNull
  public final TextView tvApplyPlatformTip;

  @NonNull
  public final TextView tvFirstLine;

  @NonNull
  public final TextView tvRulesContent;

  @NonNull
  public final TextView tvSecondLine;

  @NonNull
  public final TextView tvThirdLine;

  @NonNull
  public final TextView tvUseDateTip;

  @NonNull
  public final TextView tvUseRules;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View viewDashDivider;

  /**
   * Constructor arguments follow the same order as the lookups in bind. Many of them share the
   * TextView type, so swapping two at the call in bind would still compile and would bind the
   * wrong views.
   */
  private ItemCouponContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView ctvCouponCheck, @NonNull CardView cvRulesContent,
      @NonNull ImageView ivFlagRules, @NonNull LinearLayout llItem,
      @NonNull LinearLayout llTemplate, @NonNull RelativeLayout rlCheckRules,
      @NonNull RelativeLayout rlCouponAmount, @NonNull TextView tvActiveRule,
      @NonNull TextView tvApplyPlatformTip, @NonNull TextView tvFirstLine,
      @NonNull TextView tvRulesContent, @NonNull TextView tvSecondLine,
      @NonNull TextView tvThirdLine, @NonNull TextView tvUseDateTip, @NonNull TextView tvUseRules,
      @NonNull View viewDashDivider) {
    this.rootView = rootView;
    this.ctvCouponCheck = ctvCouponCheck;
    this.cvRulesContent = cvRulesContent;
    this.ivFlagRules = ivFlagRules;
    this.llItem = llItem;
    this.llTemplate = llTemplate;
    this.rlCheckRules = rlCheckRules;
    this.rlCouponAmount = rlCouponAmount;
    this.tvActiveRule = tvActiveRule;
    this.tvApplyPlatformTip = tvApplyPlatformTip;
    this.tvFirstLine = tvFirstLine;
    this.tvRulesContent = tvRulesContent;
    this.tvSecondLine = tvSecondLine;
    this.tvThirdLine = tvThirdLine;
    this.tvUseDateTip = tvUseDateTip;
    this.tvUseRules = tvUseRules;
    this.viewDashDivider = viewDashDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is separate so that bind always
    // receives the inflated root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_coupon_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is reported below.
    int id;
    // Lookup order matches field order, which is alphabetical by ID name. For example, if
    // tv_first_line and view_dash_divider are both absent, tv_first_line is the one reported.
    missingId: {
      id = R.id.ctv_coupon_check;
      AppCompatCheckedTextView ctvCouponCheck = ViewBindings.findChildViewById(rootView, id);
      if (ctvCouponCheck == null) {
        break missingId;
      }

      // The view under this ID must be a CardView or a subclass; otherwise this assignment throws
      // ClassCastException.
      id = R.id.cv_rules_content;
      CardView cvRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (cvRulesContent == null) {
        break missingId;
      }

      id = R.id.iv_flag_rules;
      ImageView ivFlagRules = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagRules == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.ll_template;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.rl_check_rules;
      RelativeLayout rlCheckRules = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckRules == null) {
        break missingId;
      }

      id = R.id.rl_coupon_amount;
      RelativeLayout rlCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_active_rule;
      TextView tvActiveRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveRule == null) {
        break missingId;
      }

      id = R.id.tv_apply_platform_tip;
      TextView tvApplyPlatformTip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyPlatformTip == null) {
        break missingId;
      }

      id = R.id.tv_first_line;
      TextView tvFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLine == null) {
        break missingId;
      }

      id = R.id.tv_rules_content;
      TextView tvRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesContent == null) {
        break missingId;
      }

      id = R.id.tv_second_line;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      id = R.id.tv_third_line;
      TextView tvThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdLine == null) {
        break missingId;
      }

      id = R.id.tv_use_date_tip;
      TextView tvUseDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDateTip == null) {
        break missingId;
      }

      id = R.id.tv_use_rules;
      TextView tvUseRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUseRules == null) {
        break missingId;
      }

      id = R.id.view_dash_divider;
      // Typed as plain View, so any view class under this ID satisfies the lookup; only its
      // absence makes binding fail.
      View viewDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDashDivider == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast then assumes a LinearLayout,
      // and any other root type throws ClassCastException.
      return new ItemCouponContentBinding((LinearLayout) rootView, ctvCouponCheck, cvRulesContent,
          ivFlagRules, llItem, llTemplate, rlCheckRules, rlCouponAmount, tvActiveRule,
          tvApplyPlatformTip, tvFirstLine, tvRulesContent, tvSecondLine, tvThirdLine, tvUseDateTip,
          tvUseRules, viewDashDivider);
    }
    // id holds whichever ID was assigned just before the failed lookup, so the message names
    // exactly one view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
