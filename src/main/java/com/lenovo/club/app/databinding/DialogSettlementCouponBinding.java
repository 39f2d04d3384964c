/*
 * Binds the settlement coupon dialog: a title row with a close button, a frame that holds coupon
 * content, an introduction label, and a loading overlay with its loading bar. The root doubles as
 * the dialog container. inflate delegates to bind, which resolves six children in order and stops
 * at the first absent one.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class DialogSettlementCouponBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout dialogContainer;
    public final FrameLayout flCouponContainer;
    public final ImageView ivCloseBtn;
    public final LoadingBar loadingBar;
    public final RelativeLayout rlLoading;
    public final RelativeLayout rlTitle;
    public final TextView tvCouponIntroduction;

    private DialogSettlementCouponBinding(RelativeLayout rootView, RelativeLayout dialogContainer, FrameLayout flCouponContainer, ImageView ivCloseBtn, LoadingBar loadingBar, RelativeLayout rlLoading, RelativeLayout rlTitle, TextView tvCouponIntroduction) {
        this.rootView = rootView;
        this.dialogContainer = dialogContainer;
        this.flCouponContainer = flCouponContainer;
        this.ivCloseBtn = ivCloseBtn;
        this.loadingBar = loadingBar;
        this.rlLoading = rlLoading;
        this.rlTitle = rlTitle;
        this.tvCouponIntroduction = tvCouponIntroduction;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogSettlementCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false, so the parent only shapes layout params. Attaching happens
     * through addView, which needs a non-null parent.
     */
    public static DialogSettlementCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_settlement_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSettlementCouponBinding bind(View rootView) {
        // After a failed lookup, id names that view. For example, if fl_coupon_container and
        // iv_close_btn are found but loadingBar is not, the message names loadingBar.
        int id;
        missingId:
        {
            // The root is cast to RelativeLayout before any lookup, so a root of another type
            // throws ClassCastException before any missing-view check.
            RelativeLayout dialogContainer = (RelativeLayout) rootView;
            id = R.id.fl_coupon_container;
            FrameLayout flCouponContainer = ViewBindings.findChildViewById(rootView, id);
            if (flCouponContainer == null) {
                break missingId;
            }
            id = R.id.iv_close_btn;
            ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBtn == null) {
                break missingId;
            }
            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
            // The loading overlay and its bar are separate views, so callers can show or hide the
            // whole overlay through rlLoading.
            id = R.id.rl_loading;
            RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
            if (rlLoading == null) {
                break missingId;
            }
            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }
            // The introduction label is the last lookup, so it is reported only when every earlier
            // child is present.
            id = R.id.tv_coupon_introduction;
            TextView tvCouponIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponIntroduction == null) {
                break missingId;
            }
            // dialogContainer and the rootView argument are the same object.
            return new DialogSettlementCouponBinding((RelativeLayout) rootView, dialogContainer, flCouponContainer, ivCloseBtn, loadingBar, rlLoading, rlTitle, tvCouponIntroduction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
