/*
 * Binds the module_goods_promotion_coupon layout to typed fields; its LinearLayout root also
 * serves as llPromotionCouponView. The inflate overloads build the tree and pass its root to bind.
 * bind looks up four child ids in order, then either returns a binding or throws
 * NullPointerException naming the first id it did not find. llCouponContainer must be a
 * LinearCouponContainer and llCouponContent a ConstraintLayout; a different class at either id
 * fails with ClassCastException during bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.LinearCouponContainer;

public final class ModuleGoodsPromotionCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own LinearCouponContainer, so the layout must declare that class at
   * ll_coupon_content's sibling id ll_coupon_container.
   */
  @NonNull
  public final LinearCouponContainer llCouponContainer;

  @NonNull
  public final ConstraintLayout llCouponContent;

  @NonNull
  public final LinearLayout llPromotionCouponView;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final TextView tvPromotionCoupon;

  private ModuleGoodsPromotionCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearCouponContainer llCouponContainer,
      @NonNull ConstraintLayout llCouponContent, @NonNull LinearLayout llPromotionCouponView,
      @NonNull TextView tvGetCoupon, @NonNull TextView tvPromotionCoupon) {
    this.rootView = rootView;
    this.llCouponContainer = llCouponContainer;
    this.llCouponContent = llCouponContent;
    this.llPromotionCouponView = llPromotionCouponView;
    this.tvGetCoupon = tvGetCoupon;
    this.tvPromotionCoupon = tvPromotionCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams until it is added somewhere.
   */
  @NonNull
  public static ModuleGoodsPromotionCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Attaching is done by addView after
   * inflation, so bind always receives the layout root.
   */
  @NonNull
  public static ModuleGoodsPromotionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_promotion_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsPromotionCouponBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.ll_coupon_container;
      LinearCouponContainer llCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContainer == null) {
        break missingId;
      }

      id = R.id.ll_coupon_content;
      ConstraintLayout llCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContent == null) {
        break missingId;
      }

      // The root itself, not a child lookup. A root that is not a LinearLayout fails here with
      // ClassCastException, once the first two lookups have passed.
      LinearLayout llPromotionCouponView = (LinearLayout) rootView;

      id = R.id.tv_get_coupon;
      TextView tvGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tv_promotion_coupon;
      TextView tvPromotionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionCoupon == null) {
        break missingId;
      }

      return new ModuleGoodsPromotionCouponBinding((LinearLayout) rootView, llCouponContainer,
          llCouponContent, llPromotionCouponView, tvGetCoupon, tvPromotionCoupon);
    }
    // Example: if tv_get_coupon is absent, id still holds R.id.tv_get_coupon, and the message ends
    // with its full name in package:id/tv_get_coupon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
