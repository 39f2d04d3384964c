/*
 * Wraps the item_coupon_info layout in a typed holder, so callers reach its button, image and four
 * text views as fields instead of repeated lookups. Both inflate overloads end in bind. bind looks
 * up each child by ID in a fixed order, then either builds the holder through the private
 * constructor or throws, naming the first ID it could not find. Views are found once, at bind
 * time; after that the holder only stores references and keeps no other state.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Instances come only from bind, so every public field refers to a view that existed under the
 * root when bind ran.
 */
public final class ItemCouponInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnGet;

    @NonNull
    public final ImageView ivGot;

    @NonNull
    public final TextView tvCouponDescription;

    @NonNull
    public final TextView tvCouponMode;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponValidityPeriod;

    private ItemCouponInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button btnGet,
            @NonNull ImageView ivGot,
            @NonNull TextView tvCouponDescription,
            @NonNull TextView tvCouponMode,
            @NonNull TextView tvCouponPrice,
            @NonNull TextView tvCouponValidityPeriod) {
        this.rootView = rootView;
        this.btnGet = btnGet;
        this.ivGot = ivGot;
        this.tvCouponDescription = tvCouponDescription;
        this.tvCouponMode = tvCouponMode;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponValidityPeriod = tvCouponValidityPeriod;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the layout params declared on the XML root
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attaching, so the inflater returns the layout root itself rather
        // than parent. parent is still passed, so the root gets layout params for that container.
        // Attaching is done by hand below, which means bind always receives the layout root.
        View root = inflater.inflate(R.layout.item_coupon_info, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block works like a jump: each failed lookup breaks out with id still set to
        // the view that was missing, and only a full set of six views reaches the return.
        missingId: {
            id = R.id.btn_get;
            Button btnGet = ViewBindings.findChildViewById(rootView, id);
            if (btnGet == null) {
                break missingId;
            }

            id = R.id.iv_got;
            ImageView ivGot = ViewBindings.findChildViewById(rootView, id);
            if (ivGot == null) {
                break missingId;
            }

            id = R.id.tv_coupon_description;
            TextView tvCouponDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDescription == null) {
                break missingId;
            }

            id = R.id.tv_coupon_mode;
            TextView tvCouponMode = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponMode == null) {
                break missingId;
            }

            id = R.id.tv_coupon_price;
            TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponPrice == null) {
                break missingId;
            }

            id = R.id.tv_coupon_validity_period;
            TextView tvCouponValidityPeriod = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponValidityPeriod == null) {
                break missingId;
            }

            return new ItemCouponInfoBinding((ConstraintLayout) rootView, btnGet, ivGot,
                    tvCouponDescription, tvCouponMode, tvCouponPrice, tvCouponValidityPeriod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
