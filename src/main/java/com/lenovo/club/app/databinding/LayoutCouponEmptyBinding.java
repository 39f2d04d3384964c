/*
 * Turns the layout_coupon_empty resource into a typed holder for its root RelativeLayout and three
 * required children. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up the children in a fixed order and creates the binding only when every one is present,
 * so a layout that lacks one fails at once and not on a later field access.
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

public final class LayoutCouponEmptyBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final View middleView;
    public final TextView tvCouponEmptyTips;
    public final TextView tvSorryTip;

    private LayoutCouponEmptyBinding(RelativeLayout rootView, View middleView, TextView tvCouponEmptyTips, TextView tvSorryTip) {
        this.rootView = rootView;
        this.middleView = middleView;
        this.tvCouponEmptyTips = tvCouponEmptyTips;
        this.tvSorryTip = tvSorryTip;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCouponEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCouponEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated against parent with attach set to false, so it still gets layout
        // params from parent, and then it is added by hand only when asked. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_coupon_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCouponEmptyBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so when the nested checks fall through
        // it names the first child that is missing. For example, if middle_view is found but
        // tv_coupon_empty_tips is not, id stays at tv_coupon_empty_tips and the exception names
        // that child.
        int id = R.id.middle_view;
        View middleView = ViewBindings.findChildViewById(rootView, R.id.middle_view);
        if (middleView != null) {
            id = R.id.tv_coupon_empty_tips;
            TextView tvCouponEmptyTips = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon_empty_tips);
            if (tvCouponEmptyTips != null) {
                id = R.id.tv_sorry_tip;
                TextView tvSorryTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sorry_tip);
                if (tvSorryTip != null) {
                    // The root is cast without a check, so a root that is not a RelativeLayout
                    // throws ClassCastException here even when all three children were found.
                    return new LayoutCouponEmptyBinding((RelativeLayout) rootView, middleView, tvCouponEmptyTips, tvSorryTip);
                }
            }
        }
        // The numeric ID is turned into its full resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
