/*
 * Binds the bottom price bar of a package, exposing an AmountControlView and four TextViews under
 * a RelativeLayout root. inflate builds the layout and passes its root to bind, which resolves the
 * five children in field order and stops at the first one that is missing. getRoot is typed as
 * RelativeLayout, and bind casts the root to that type, so the layout's top element must be a
 * RelativeLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.items.widgets.AmountControlView;

public final class LayoutPackageBottomPriceBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmountControlView acvPackageAmount;

  @NonNull
  public final TextView tvAmountLimit;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackagePriceDesc;

  @NonNull
  public final TextView tvPackageTip;

  private LayoutPackageBottomPriceBinding(@NonNull RelativeLayout rootView,
      @NonNull AmountControlView acvPackageAmount, @NonNull TextView tvAmountLimit,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvPackagePriceDesc,
      @NonNull TextView tvPackageTip) {
    this.rootView = rootView;
    this.acvPackageAmount = acvPackageAmount;
    this.tvAmountLimit = tvAmountLimit;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackagePriceDesc = tvPackagePriceDesc;
    this.tvPackageTip = tvPackageTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static LayoutPackageBottomPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageBottomPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done separately below, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_package_bottom_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageBottomPriceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the code after the block can report which of the five views
    // was absent; the lookups run from acv_package_amount to tv_package_tip.
    missingId: {
      id = R.id.acv_package_amount;
      AmountControlView acvPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (acvPackageAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_limit;
      TextView tvAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLimit == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_package_price_desc;
      TextView tvPackagePriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_package_tip;
      TextView tvPackageTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTip == null) {
        break missingId;
      }

      // Reached only after all five views were found; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new LayoutPackageBottomPriceBinding((RelativeLayout) rootView, acvPackageAmount,
          tvAmountLimit, tvPackagePrice, tvPackagePriceDesc, tvPackageTip);
    }
    // Builds the message from the resource name of the last ID tried, which is the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
