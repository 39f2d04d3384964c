/*
 * Gives the views of the cashier layout to callers as typed fields. Both inflate overloads build
 * the tree from R.layout.fragment_mall_cashier and pass its root to bind, which can also be called
 * directly on a tree inflated elsewhere. bind finds each of the sixteen child views by id and only
 * then calls the private constructor, so an instance exists only when every view was found.
 * Instances share no state: each holds the views of one tree, whose top view must be a
 * RelativeLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentMallCashierBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the return type from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor with a view that bind has
   * already checked for null, so none of them is null on a built binding.
   */
  @NonNull
  public final ImageView btnCashierAgreement;

  @NonNull
  public final EmptyLayout cashierEmptyLayout;

  @NonNull
  public final RelativeLayout cashierLoadingRl;

  @NonNull
  public final LoadingBar cashierPayLoadingBar;

  @NonNull
  public final ScrollView cashierScrollview;

  @NonNull
  public final RelativeLayout layoutCashierAgreement;

  @NonNull
  public final LinearLayout llInstallmentPayContainer;

  @NonNull
  public final LinearLayout llPlatPayContainer;

  @NonNull
  public final TextView tvCashierAgreement;

  @NonNull
  public final TextView tvCashierCheckout;

  @NonNull
  public final TextView tvCashierOrderAmount;

  @NonNull
  public final TextView tvCashierOrderSerialNum;

  @NonNull
  public final TextView tvCashierPayTips;

  @NonNull
  public final TextView tvInstallmentPayTitle;

  @NonNull
  public final TextView tvQuickPayTitle;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so bind is the only way to build an instance; the constructor only stores its
   * arguments and checks nothing itself.
   */
  private FragmentMallCashierBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCashierAgreement, @NonNull EmptyLayout cashierEmptyLayout,
      @NonNull RelativeLayout cashierLoadingRl, @NonNull LoadingBar cashierPayLoadingBar,
      @NonNull ScrollView cashierScrollview, @NonNull RelativeLayout layoutCashierAgreement,
      @NonNull LinearLayout llInstallmentPayContainer,
      @NonNull LinearLayout llPlatPayContainer, @NonNull TextView tvCashierAgreement,
      @NonNull TextView tvCashierCheckout, @NonNull TextView tvCashierOrderAmount,
      @NonNull TextView tvCashierOrderSerialNum, @NonNull TextView tvCashierPayTips,
      @NonNull TextView tvInstallmentPayTitle, @NonNull TextView tvQuickPayTitle,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.btnCashierAgreement = btnCashierAgreement;
    this.cashierEmptyLayout = cashierEmptyLayout;
    this.cashierLoadingRl = cashierLoadingRl;
    this.cashierPayLoadingBar = cashierPayLoadingBar;
    this.cashierScrollview = cashierScrollview;
    this.layoutCashierAgreement = layoutCashierAgreement;
    this.llInstallmentPayContainer = llInstallmentPayContainer;
    this.llPlatPayContainer = llPlatPayContainer;
    this.tvCashierAgreement = tvCashierAgreement;
    this.tvCashierCheckout = tvCashierCheckout;
    this.tvCashierOrderAmount = tvCashierOrderAmount;
    this.tvCashierOrderSerialNum = tvCashierOrderSerialNum;
    this.tvCashierPayTips = tvCashierPayTips;
    this.tvInstallmentPayTitle = tvInstallmentPayTitle;
    this.tvQuickPayTitle = tvQuickPayTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root field, which is the same view that was passed to bind or produced by
    // inflate.
    return rootView;
  }

  @NonNull
  public static FragmentMallCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater gives the root no layout params from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, even when attachToParent is true. A given parent
    // still supplies the root's layout params, and attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_mall_cashier, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMallCashierBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // Labelled block: any break skips the return and jumps to the error path below, with id still
    // holding the id of the view that was not found.
    missingId: {
      id = R.id.btn_cashier_agreement;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when nothing matches.
      ImageView btnCashierAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnCashierAgreement == null) {
        break missingId;
      }

      id = R.id.cashier_empty_layout;
      EmptyLayout cashierEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashierEmptyLayout == null) {
        break missingId;
      }

      id = R.id.cashier_loading_rl;
      RelativeLayout cashierLoadingRl = ViewBindings.findChildViewById(rootView, id);
      if (cashierLoadingRl == null) {
        break missingId;
      }

      id = R.id.cashier_pay_loadingBar;
      LoadingBar cashierPayLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (cashierPayLoadingBar == null) {
        break missingId;
      }

      id = R.id.cashier_scrollview;
      ScrollView cashierScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cashierScrollview == null) {
        break missingId;
      }

      id = R.id.layout_cashier_agreement;
      RelativeLayout layoutCashierAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashierAgreement == null) {
        break missingId;
      }

      id = R.id.ll_installment_pay_container;
      LinearLayout llInstallmentPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentPayContainer == null) {
        break missingId;
      }

      id = R.id.ll_plat_pay_container;
      LinearLayout llPlatPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPlatPayContainer == null) {
        break missingId;
      }

      id = R.id.tv_cashier_agreement;
      TextView tvCashierAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cashier_checkout;
      TextView tvCashierCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierCheckout == null) {
        break missingId;
      }

      id = R.id.tv_cashier_order_amount;
      TextView tvCashierOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_cashier_order_serial_num;
      TextView tvCashierOrderSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierOrderSerialNum == null) {
        break missingId;
      }

      id = R.id.tv_cashier_pay_tips;
      TextView tvCashierPayTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierPayTips == null) {
        break missingId;
      }

      id = R.id.tv_installment_pay_title;
      TextView tvInstallmentPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_pay_title;
      TextView tvQuickPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickPayTitle == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast is the last step, after all sixteen lookups. A root that is not a RelativeLayout
      // fails here with a ClassCastException instead of the missing-view message.
      return new FragmentMallCashierBinding((RelativeLayout) rootView, btnCashierAgreement,
          cashierEmptyLayout, cashierLoadingRl, cashierPayLoadingBar, cashierScrollview,
          layoutCashierAgreement, llInstallmentPayContainer, llPlatPayContainer, tvCashierAgreement,
          tvCashierCheckout, tvCashierOrderAmount, tvCashierOrderSerialNum, tvCashierPayTips,
          tvInstallmentPayTitle, tvQuickPayTitle, viewShadow);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, if
    // tv_cashier_pay_tips is absent, id is left at R.id.tv_cashier_pay_tips and the message ends
    // in id/tv_cashier_pay_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never gets a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
