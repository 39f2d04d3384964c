/*
 * Binds the dialog for entering a coupon code: a code input, a confirm label, a title row with a
 * close button, and a loading overlay with its loading bar. The root is also exposed as the dialog
 * container. Callers inflate through either overload or call bind on an existing root, and bind
 * resolves six children in order.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class DialogSettlementCouponCodeBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout dialogContainer;
    public final EditText etCouponCode;
    public final ImageView ivCloseBtn;
    public final LoadingBar loadingBar;
    public final RelativeLayout rlLoading;
    public final RelativeLayout rlTitle;
    public final TextView tvConfirmUse;

    private DialogSettlementCouponCodeBinding(RelativeLayout rootView, RelativeLayout dialogContainer, EditText etCouponCode, ImageView ivCloseBtn, LoadingBar loadingBar, RelativeLayout rlLoading, RelativeLayout rlTitle, TextView tvConfirmUse) {
        this.rootView = rootView;
        this.dialogContainer = dialogContainer;
        this.etCouponCode = etCouponCode;
        this.ivCloseBtn = ivCloseBtn;
        this.loadingBar = loadingBar;
        this.rlLoading = rlLoading;
        this.rlTitle = rlTitle;
        this.tvConfirmUse = tvConfirmUse;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogSettlementCouponCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, the root is added to parent through addView, so parent must be
     * non-null. With false, the parent still supplies layout params.
     */
    public static DialogSettlementCouponCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_settlement_coupon_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSettlementCouponCodeBinding bind(View rootView) {
        // id follows each lookup, so an absent et_coupon_code is reported before any later view is
        // searched.
        int id;
        missingId:
        {
            // The cast happens first, so a root that is not a RelativeLayout fails with
            // ClassCastException rather than a missing-view error.
            RelativeLayout dialogContainer = (RelativeLayout) rootView;
            id = R.id.et_coupon_code;
            EditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
            if (etCouponCode == null) {
                break missingId;
            }
            id = R.id.iv_close_btn;
            ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseBtn == null) {
                break missingId;
            }
            // loadingBar and rl_loading are looked up separately. The bar can be missing while the
            // overlay exists, and the error then names loadingBar.
            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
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
            // tv_confirm_use is searched for last, so it is named only when all five earlier
            // children are present.
            id = R.id.tv_confirm_use;
            TextView tvConfirmUse = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmUse == null) {
                break missingId;
            }
            // The same root is passed twice, so getRoot() and dialogContainer return one view.
            return new DialogSettlementCouponCodeBinding((RelativeLayout) rootView, dialogContainer, etCouponCode, ivCloseBtn, loadingBar, rlLoading, rlTitle, tvConfirmUse);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
