/*
 * Binds the item_settlement_voucher layout, exposing one EditText and two TextViews under a
 * ConstraintLayout root. inflate creates the tree and optionally attaches it, then delegates to
 * bind. bind resolves the three children in order and either returns a fully populated holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemSettlementVoucherBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The only editable child; it is exposed directly, so callers read and write its text through
   * this field.
   */
  public final EditText etCouponCash;

  public final TextView tvContent;

  public final TextView tvTitle;

  private ItemSettlementVoucherBinding(ConstraintLayout rootView, EditText etCouponCash,
      TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.etCouponCash = etCouponCash;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies the root's LayoutParams only; attaching waits for the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settlement_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementVoucherBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Order matters for the error: with et_coupon_cash and tv_title both missing, the first break
    // fires at et_coupon_cash, and only that name is reported.
    missingId: {
      id = R.id.et_coupon_cash;
      EditText etCouponCash = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCash == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ItemSettlementVoucherBinding((ConstraintLayout) rootView, etCouponCash, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
