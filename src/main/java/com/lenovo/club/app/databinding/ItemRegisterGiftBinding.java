/*
 * Binds the item_register_gift layout, a RelativeLayout root, to an ImageView, a LinearLayout and
 * two TextViews. inflate turns the layout into views and passes the root to bind. bind finds each
 * of the four children by id and returns a binding only when all are present; otherwise it throws,
 * naming the first missing id.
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

public final class ItemRegisterGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final LinearLayout llGiftscontent;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvCouponValue;

  /**
   * Called only from bind, so all four child references are known to be non-null.
   */
  private ItemRegisterGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemBg,
      @NonNull LinearLayout llGiftscontent, @NonNull TextView tvCouponType,
      @NonNull TextView tvCouponValue) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.llGiftscontent = llGiftscontent;
    this.tvCouponType = tvCouponType;
    this.tvCouponValue = tvCouponValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. Attaching is a separate step, taken below
    // just when attachToParent is true; with a null parent that step throws NullPointerException.
    View root = inflater.inflate(R.layout.item_register_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterGiftBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the failure path can report it.
    int id;
    missingId: {
      // Children are checked in field order, and the first null breaks out. With iv_item_bg and
      // tv_coupon_value both absent, only iv_item_bg is reported.
      id = R.id.iv_item_bg;
      ImageView ivItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.ll_giftscontent;
      LinearLayout llGiftscontent = ViewBindings.findChildViewById(rootView, id);
      if (llGiftscontent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemRegisterGiftBinding((RelativeLayout) rootView, ivItemBg, llGiftscontent,
          tvCouponType, tvCouponValue);
    }
    // Produces the full resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
