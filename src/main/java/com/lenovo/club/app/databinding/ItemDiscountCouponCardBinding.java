/*
 * Binds the item_discount_coupon_card layout, a coupon card with a nested ConstraintLayout, an
 * image, an introduce section in a LinearLayout, a divider View and eight TextViews, two of them
 * named as buttons. inflate builds the root without attaching, adds it to parent on request, and
 * passes it to bind. bind checks all twelve children in declaration order. It returns a holder
 * through the private constructor only when each child is present, and otherwise throws with the
 * first missing ID's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemDiscountCouponCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so any TextView subclass in the layout fits, and only TextView methods
     * are available without a cast.
     */
    @NonNull
    public final TextView btnBindNow;

    @NonNull
    public final TextView btnIntroduce;

    /**
     * clCoupon is a ConstraintLayout nested below the root, distinct from rootView even though
     * both have the same type.
     */
    @NonNull
    public final ConstraintLayout clCoupon;

    @NonNull
    public final ImageView ivGot;

    @NonNull
    public final LinearLayout llIntroduce;

    @NonNull
    public final TextView tvBtnBindNowSubtitle;

    @NonNull
    public final TextView tvCouponCondition;

    @NonNull
    public final TextView tvCouponDesc;

    @NonNull
    public final TextView tvCouponFacevalue;

    @NonNull
    public final TextView tvCouponTitle;

    @NonNull
    public final TextView tvIntroduceContent;

    @NonNull
    public final View vDivider;

    /**
     * Twelve views plus the root. Argument order must match the field list, and because eight
     * arguments share the TextView type, swapping two of them would still compile.
     */
    private ItemDiscountCouponCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnBindNow,
            @NonNull TextView btnIntroduce,
            @NonNull ConstraintLayout clCoupon,
            @NonNull ImageView ivGot,
            @NonNull LinearLayout llIntroduce,
            @NonNull TextView tvBtnBindNowSubtitle,
            @NonNull TextView tvCouponCondition,
            @NonNull TextView tvCouponDesc,
            @NonNull TextView tvCouponFacevalue,
            @NonNull TextView tvCouponTitle,
            @NonNull TextView tvIntroduceContent,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnBindNow = btnBindNow;
        this.btnIntroduce = btnIntroduce;
        this.clCoupon = clCoupon;
        this.ivGot = ivGot;
        this.llIntroduce = llIntroduce;
        this.tvBtnBindNowSubtitle = tvBtnBindNowSubtitle;
        this.tvCouponCondition = tvCouponCondition;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponFacevalue = tvCouponFacevalue;
        this.tvCouponTitle = tvCouponTitle;
        this.tvIntroduceContent = tvIntroduceContent;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscountCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone card: with no parent, the root's XML layout params are not applied until
        // something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscountCouponCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching inside the inflater would return parent instead of the card root. Passing
        // false keeps bind working on the card, while parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_discount_coupon_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscountCouponCardBinding bind(@NonNull View rootView) {
        // With twelve sequential checks, id records how far binding got: a failure on
        // tv_coupon_title means the nine earlier IDs were all found.
        int id;
        missingId: {
            id = R.id.btn_bind_now;
            TextView btnBindNow = ViewBindings.findChildViewById(rootView, id);
            if (btnBindNow == null) {
                break missingId;
            }

            id = R.id.btn_introduce;
            TextView btnIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (btnIntroduce == null) {
                break missingId;
            }

            id = R.id.cl_coupon;
            ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            // iv_got is a shared resource ID that the coupon info binding also uses; this lookup
            // only searches views under this card's root.
            id = R.id.iv_got;
            ImageView ivGot = ViewBindings.findChildViewById(rootView, id);
            if (ivGot == null) {
                break missingId;
            }

            id = R.id.ll_introduce;
            LinearLayout llIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (llIntroduce == null) {
                break missingId;
            }

            id = R.id.tv_btn_bind_now_subtitle;
            TextView tvBtnBindNowSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnBindNowSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_coupon_condition;
            TextView tvCouponCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCondition == null) {
                break missingId;
            }

            id = R.id.tv_coupon_desc;
            TextView tvCouponDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDesc == null) {
                break missingId;
            }

            id = R.id.tv_coupon_facevalue;
            TextView tvCouponFacevalue = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponFacevalue == null) {
                break missingId;
            }

            id = R.id.tv_coupon_title;
            TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_introduce_content;
            TextView tvIntroduceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduceContent == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // Typed as plain View, so a view of any class under v_divider satisfies the lookup;
            // only its absence triggers the error path.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup has passed.
            return new ItemDiscountCouponCardBinding((ConstraintLayout) rootView, btnBindNow,
                    btnIntroduce, clCoupon, ivGot, llIntroduce, tvBtnBindNowSubtitle,
                    tvCouponCondition, tvCouponDesc, tvCouponFacevalue, tvCouponTitle,
                    tvIntroduceContent, vDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
