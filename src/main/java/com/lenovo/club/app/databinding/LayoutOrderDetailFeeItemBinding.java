/*
 * Binds one fee row whose root is a RelativeLayout holding two text views; unlike the card
 * layouts, getRoot here returns that RelativeLayout. inflate builds the row and delegates to bind,
 * which fails unless both text views are present.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutOrderDetailFeeItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView tvFee;

    public final TextView tvFeeType;

    private LayoutOrderDetailFeeItemBinding(RelativeLayout rootView, TextView tvFee, TextView tvFeeType) {
        this.rootView = rootView;
        this.tvFee = tvFee;
        this.tvFeeType = tvFeeType;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutOrderDetailFeeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates a new, independent row and binding; with a container as parent and
     * attachToParent true, repeated calls add one row per call to that container.
     */
    public static LayoutOrderDetailFeeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_order_detail_fee_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderDetailFeeItemBinding bind(View rootView) {
        int id;
        // tv_fee is checked before tv_fee_type, so when both are missing the message names tv_fee.
        missingId: {
            id = R.id.tv_fee;
            TextView tvFee = ViewBindings.findChildViewById(rootView, id);
            if (tvFee == null) {
                break missingId;
            }

            id = R.id.tv_fee_type;
            TextView tvFeeType = ViewBindings.findChildViewById(rootView, id);
            if (tvFeeType == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, matching the type
            // getRoot declares.
            return new LayoutOrderDetailFeeItemBinding((RelativeLayout) rootView, tvFee, tvFeeType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
