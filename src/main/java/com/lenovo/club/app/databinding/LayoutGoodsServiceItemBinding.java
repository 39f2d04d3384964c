/*
 * Binds the layout_goods_service_item layout, a LinearLayout root with four required TextViews for
 * title, description, price and time. Inflation goes through bind, which looks up each text view
 * by ID and exposes the root both privately through getRoot and publicly as llView.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutGoodsServiceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llView;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;

    /**
     * rootView and llView are always the same LinearLayout here.
     */
    private LayoutGoodsServiceItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView, @NonNull TextView tvDesc, @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llView = llView;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutGoodsServiceItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutGoodsServiceItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating unattached keeps the root as the returned view; attaching happens only when
        // requested, and a null parent with true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.layout_goods_service_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutGoodsServiceItemBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a wrong root type throws ClassCastException even
        // when all children are present.
        LinearLayout llView = (LinearLayout) view;
        // Lookups stop at the first missing child, and i keeps its ID for the error message.
        int i = R.id.tv_desc;
        TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
        if (tvDesc != null) {
            i = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
            if (tvPrice != null) {
                i = R.id.tv_time;
                TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                if (tvTime != null) {
                    i = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        return new LayoutGoodsServiceItemBinding(llView, llView, tvDesc, tvPrice, tvTime, tvTitle);
                    }
                }
            }
        }
        // Example: with tv_desc and tv_price present but tv_time missing, the message names
        // R.id.tv_time.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
