/*
 * Binds the item_select_installment_sub layout: a LinearLayout root with one image and three text
 * views. inflate creates the tree and passes the root to bind. bind finds each child by ID in a
 * fixed order and builds the binding only when all four exist; otherwise it throws, naming the
 * first one absent.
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

public final class ItemSelectInstallmentSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadioButton;

  @NonNull
  public final TextView tvPeriodCount;

  @NonNull
  public final TextView tvRoughlyPrice;

  @NonNull
  public final TextView tvTaxRate;

  /**
   * Private, with every argument required non-null, so the only way to get an instance is a bind
   * call that found all four views.
   */
  private ItemSelectInstallmentSubBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRadioButton, @NonNull TextView tvPeriodCount,
      @NonNull TextView tvRoughlyPrice, @NonNull TextView tvTaxRate) {
    this.rootView = rootView;
    this.ivRadioButton = ivRadioButton;
    this.tvPeriodCount = tvPeriodCount;
    this.tvRoughlyPrice = tvRoughlyPrice;
    this.tvTaxRate = tvTaxRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectInstallmentSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectInstallmentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches only when asked. This keeps the parent's layout params
    // while leaving the attach choice to the caller, who must pass a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_installment_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectInstallmentSubBinding bind(@NonNull View rootView) {
    int id;
    // Looks up iv_radio_button, tv_period_count, tv_roughly_price and tv_tax_rate in that order.
    // The first one missing stops the search, and id keeps its value for the error message.
    missingId: {
      id = R.id.iv_radio_button;
      ImageView ivRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioButton == null) {
        break missingId;
      }

      id = R.id.tv_period_count;
      TextView tvPeriodCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodCount == null) {
        break missingId;
      }

      id = R.id.tv_roughly_price;
      TextView tvRoughlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoughlyPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax_rate;
      TextView tvTaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxRate == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException.
      return new ItemSelectInstallmentSubBinding((LinearLayout) rootView, ivRadioButton,
          tvPeriodCount, tvRoughlyPrice, tvTaxRate);
    }
    // Reports only one ID. With tv_period_count and tv_tax_rate both absent, only tv_period_count
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
