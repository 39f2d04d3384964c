/*
 * Maps the item_discount_gift layout onto a holder for its ConstraintLayout root and six required
 * children: a FrameLayout, a CustomRoundAngleImageView, two ImageViews and two TextViews. The
 * inflate overloads create the tree and call bind. bind resolves each child in turn and throws as
 * soon as one lookup fails, so no partly filled holder is ever built. Callers read the final
 * fields directly once binding succeeds.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CustomRoundAngleImageView;

public final class ItemDiscountGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSelectable;

  @NonNull
  public final CustomRoundAngleImageView ivGift;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSelectable;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftTitle;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private ItemDiscountGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSelectable, @NonNull CustomRoundAngleImageView ivGift,
      @NonNull ImageView ivRightArrow, @NonNull ImageView ivSelectable,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftTitle) {
    this.rootView = rootView;
    this.flSelectable = flSelectable;
    this.ivGift = ivGift;
    this.ivRightArrow = ivRightArrow;
    this.ivSelectable = ivSelectable;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftTitle = tvGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below does the attaching,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_discount_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The six lookups run in a fixed order, and id is set just before each one, so the exception
    // names the first absent view. For example, it names iv_right_arrow when fl_selectable and
    // iv_gift exist but iv_right_arrow does not.
    missingId: {
      id = R.id.fl_selectable;
      FrameLayout flSelectable = ViewBindings.findChildViewById(rootView, id);
      if (flSelectable == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      // The found view must be a CustomRoundAngleImageView, or this assignment fails with
      // ClassCastException.
      CustomRoundAngleImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_selectable;
      ImageView ivSelectable = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectable == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new ItemDiscountGiftBinding((ConstraintLayout) rootView, flSelectable, ivGift,
          ivRightArrow, ivSelectable, tvGiftCount, tvGiftTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
