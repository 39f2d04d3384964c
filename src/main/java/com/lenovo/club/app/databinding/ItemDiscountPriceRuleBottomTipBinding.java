/*
 * Binds the item_discount_price_rule_bottom_tip layout, a ConstraintLayout root with two required
 * TextViews. inflate creates the tree and passes it to bind. bind checks both children and throws
 * with the resource name of the first one not found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemDiscountPriceRuleBottomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvBottomTipLink;

  /**
   * Only bind constructs this, after confirming that both TextViews exist.
   */
  private ItemDiscountPriceRuleBottomTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBottomTip, @NonNull TextView tvBottomTipLink) {
    this.rootView = rootView;
    this.tvBottomTip = tvBottomTip;
    this.tvBottomTipLink = tvBottomTipLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountPriceRuleBottomTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountPriceRuleBottomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_discount_price_rule_bottom_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountPriceRuleBottomTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // tv_bottom_tip is checked before tv_bottom_tip_link, so if both are absent the message names
    // tv_bottom_tip.
    missingId: {
      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip_link;
      TextView tvBottomTipLink = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTipLink == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemDiscountPriceRuleBottomTipBinding((ConstraintLayout) rootView, tvBottomTip,
          tvBottomTipLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
