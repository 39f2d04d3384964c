/*
 * Binds the dialog_discount_ledou layout: a ConstraintLayout root with nine required children,
 * namely a Button, two ImageViews, a LinearLayout and five TextViews. The static inflate overloads
 * turn the layout resource into a view tree and pass its root to bind. bind resolves every child
 * by id in a fixed order and builds the instance only if all are present; otherwise it throws,
 * naming the first absent id. Fields are final and public, so callers read them directly after
 * construction.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogDiscountLedouBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLedouConfirm;

  /**
   * The id name iv_close also appears in another layout here. The lookup searches only below this
   * binding's root, so only this layout's view with that id is matched.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLedouTitle;

  /**
   * Bound as a LinearLayout; if this view's type changes in the layout, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llCouponArea;

  @NonNull
  public final TextView tvLedouBalance;

  @NonNull
  public final TextView tvLedouDesc;

  @NonNull
  public final TextView tvLedouTargetPrice;

  @NonNull
  public final TextView tvLedouTargetType;

  @NonNull
  public final TextView tvLedouTitle;

  /**
   * Private: instances come only through bind, which has already checked every argument.
   */
  private DialogDiscountLedouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLedouConfirm, @NonNull ImageView ivClose, @NonNull ImageView ivLedouTitle,
      @NonNull LinearLayout llCouponArea, @NonNull TextView tvLedouBalance,
      @NonNull TextView tvLedouDesc, @NonNull TextView tvLedouTargetPrice,
      @NonNull TextView tvLedouTargetType, @NonNull TextView tvLedouTitle) {
    this.rootView = rootView;
    this.btnLedouConfirm = btnLedouConfirm;
    this.ivClose = ivClose;
    this.ivLedouTitle = ivLedouTitle;
    this.llCouponArea = llCouponArea;
    this.tvLedouBalance = tvLedouBalance;
    this.tvLedouDesc = tvLedouDesc;
    this.tvLedouTargetPrice = tvLedouTargetPrice;
    this.tvLedouTargetType = tvLedouTargetType;
    this.tvLedouTitle = tvLedouTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountLedouBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): it returns a detached tree whose root has no
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountLedouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching here leaves attaching to the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.dialog_discount_ledou, parent, false);
    if (attachToParent) {
      // If parent is null and attachToParent is true, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountLedouBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // btn_ledou_confirm is checked first, so it is the id reported if it and later views are all
      // missing.
      id = R.id.btn_ledou_confirm;
      Button btnLedouConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLedouConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_ledou_title;
      ImageView ivLedouTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLedouTitle == null) {
        break missingId;
      }

      id = R.id.ll_coupon_area;
      LinearLayout llCouponArea = ViewBindings.findChildViewById(rootView, id);
      if (llCouponArea == null) {
        break missingId;
      }

      id = R.id.tv_ledou_balance;
      TextView tvLedouBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLedouBalance == null) {
        break missingId;
      }

      id = R.id.tv_ledou_desc;
      TextView tvLedouDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLedouDesc == null) {
        break missingId;
      }

      id = R.id.tv_ledou_target_price;
      TextView tvLedouTargetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLedouTargetPrice == null) {
        break missingId;
      }

      id = R.id.tv_ledou_target_type;
      TextView tvLedouTargetType = ViewBindings.findChildViewById(rootView, id);
      if (tvLedouTargetType == null) {
        break missingId;
      }

      id = R.id.tv_ledou_title;
      TextView tvLedouTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLedouTitle == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogDiscountLedouBinding((ConstraintLayout) rootView, btnLedouConfirm, ivClose,
          ivLedouTitle, llCouponArea, tvLedouBalance, tvLedouDesc, tvLedouTargetPrice,
          tvLedouTargetType, tvLedouTitle);
    }
    // id holds the failing id at this point. For example, when ll_coupon_area is absent, the three
    // lookups before it pass and the message ends with ":id/ll_coupon_area".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
