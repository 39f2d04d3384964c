/*
 * Holds typed references to the ten views of the layout_package_sku_content layout, whose root is
 * a RelativeLayout. Either inflate overload inflates the layout and passes the result to bind.
 * bind looks each view up by id in a fixed order and builds the binding only when all of them are
 * found. The first absent id becomes a resource name in a NullPointerException, so a binding that
 * exists has every public field set.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutPackageSkuContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHourTimeTag;

    @NonNull
    public final ImageView ivProductThumb;

    @NonNull
    public final RelativeLayout rlChooseAction;

    @NonNull
    public final RelativeLayout rlProductInfo;

    @NonNull
    public final RelativeLayout rlThumb;

    @NonNull
    public final TextView tvChooseAction;

    @NonNull
    public final TextView tvInvalidTxt;

    @NonNull
    public final TextView tvProductAmount;

    @NonNull
    public final TextView tvProductChooseService;

    @NonNull
    public final TextView tvProductTitle;

    /**
     * The constructor is private, so instances come only from bind, after every argument has been
     * found.
     */
    private LayoutPackageSkuContentBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivHourTimeTag, @NonNull ImageView ivProductThumb,
            @NonNull RelativeLayout rlChooseAction, @NonNull RelativeLayout rlProductInfo,
            @NonNull RelativeLayout rlThumb, @NonNull TextView tvChooseAction,
            @NonNull TextView tvInvalidTxt, @NonNull TextView tvProductAmount,
            @NonNull TextView tvProductChooseService, @NonNull TextView tvProductTitle) {
        this.rootView = rootView;
        this.ivHourTimeTag = ivHourTimeTag;
        this.ivProductThumb = ivProductThumb;
        this.rlChooseAction = rlChooseAction;
        this.rlProductInfo = rlProductInfo;
        this.rlThumb = rlThumb;
        this.tvChooseAction = tvChooseAction;
        this.tvInvalidTxt = tvInvalidTxt;
        this.tvProductAmount = tvProductAmount;
        this.tvProductChooseService = tvProductChooseService;
        this.tvProductTitle = tvProductTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPackageSkuContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPackageSkuContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets parent supply the root's layout params, while the flag
        // check below decides whether the root is attached.
        View root = inflater.inflate(R.layout.layout_package_sku_content, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failed lookup throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutPackageSkuContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The checks run in the order of the fields; for example, if iv_hour_time_tag is found but
        // iv_product_thumb is not, the block is left with id set to R.id.iv_product_thumb and the
        // later views are never looked up.
        missingId: {
            id = R.id.iv_hour_time_tag;
            ImageView ivHourTimeTag = ViewBindings.findChildViewById(rootView, id);
            if (ivHourTimeTag == null) {
                break missingId;
            }

            id = R.id.iv_product_thumb;
            ImageView ivProductThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivProductThumb == null) {
                break missingId;
            }

            id = R.id.rl_choose_action;
            RelativeLayout rlChooseAction = ViewBindings.findChildViewById(rootView, id);
            if (rlChooseAction == null) {
                break missingId;
            }

            id = R.id.rl_product_info;
            RelativeLayout rlProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlProductInfo == null) {
                break missingId;
            }

            id = R.id.rl_thumb;
            RelativeLayout rlThumb = ViewBindings.findChildViewById(rootView, id);
            if (rlThumb == null) {
                break missingId;
            }

            id = R.id.tv_choose_action;
            TextView tvChooseAction = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseAction == null) {
                break missingId;
            }

            id = R.id.tv_invalid_txt;
            TextView tvInvalidTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvInvalidTxt == null) {
                break missingId;
            }

            id = R.id.tv_product_amount;
            TextView tvProductAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductAmount == null) {
                break missingId;
            }

            id = R.id.tv_product_choose_service;
            TextView tvProductChooseService = ViewBindings.findChildViewById(rootView, id);
            if (tvProductChooseService == null) {
                break missingId;
            }

            id = R.id.tv_product_title;
            TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a RelativeLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new LayoutPackageSkuContentBinding((RelativeLayout) rootView, ivHourTimeTag,
                    ivProductThumb, rlChooseAction, rlProductInfo, rlThumb, tvChooseAction,
                    tvInvalidTxt, tvProductAmount, tvProductChooseService, tvProductTitle);
        }
        // getResourceName gives the full name in package:id/entry form, so the message states
        // which id in the layout was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
