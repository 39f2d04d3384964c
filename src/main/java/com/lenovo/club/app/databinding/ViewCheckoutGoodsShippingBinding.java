/*
 * Binds the view_checkout_goods_shipping layout, a RelativeLayout, to typed references for its
 * arrow and hour icons, a nested time row, and four texts for option, shipping, time and title.
 * The inflate overloads build the view tree and pass its root to bind. Bind resolves all eight
 * children one after another in a fixed order and hands them to the private constructor only when
 * every lookup succeeds. A failed lookup ends the search at once and raises a NullPointerException
 * carrying that child's resource name, so later children are never looked up.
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

public final class ViewCheckoutGoodsShippingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivOptionHour;

    @NonNull
    public final ImageView ivTagHour;

    @NonNull
    public final RelativeLayout rlTime;

    @NonNull
    public final TextView tvOption;

    @NonNull
    public final TextView tvShipping;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order matches the lookup order in bind, which is also the order of arguments in
     * the call at the end of the block.
     */
    private ViewCheckoutGoodsShippingBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivArrow, @NonNull ImageView ivOptionHour,
            @NonNull ImageView ivTagHour, @NonNull RelativeLayout rlTime, @NonNull TextView tvOption,
            @NonNull TextView tvShipping, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivOptionHour = ivOptionHour;
        this.ivTagHour = ivTagHour;
        this.rlTime = rlTime;
        this.tvOption = tvOption;
        this.tvShipping = tvShipping;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutGoodsShippingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutGoodsShippingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false means the parent is used only for layout params, and
        // the returned view is the layout root itself, not the parent.
        View root = inflater.inflate(R.layout.view_checkout_goods_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutGoodsShippingBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_option_hour;
            ImageView ivOptionHour = ViewBindings.findChildViewById(rootView, id);
            if (ivOptionHour == null) {
                break missingId;
            }

            id = R.id.iv_tag_hour;
            ImageView ivTagHour = ViewBindings.findChildViewById(rootView, id);
            if (ivTagHour == null) {
                break missingId;
            }

            // rlTime is a RelativeLayout inside the root. findChildViewById searches the root's
            // descendants, so this nested group is found like any leaf view.
            id = R.id.rl_time;
            RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
            if (rlTime == null) {
                break missingId;
            }

            id = R.id.tvOption;
            TextView tvOption = ViewBindings.findChildViewById(rootView, id);
            if (tvOption == null) {
                break missingId;
            }

            id = R.id.tvShipping;
            TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
            if (tvShipping == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a RelativeLayout; anything else throws
            // ClassCastException before a holder exists.
            return new ViewCheckoutGoodsShippingBinding((RelativeLayout) rootView, ivArrow,
                    ivOptionHour, ivTagHour, rlTime, tvOption, tvShipping, tvTime, tvTitle);
        }
        // Example: if the first seven views resolve but tvTitle does not, id is R.id.tvTitle and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
