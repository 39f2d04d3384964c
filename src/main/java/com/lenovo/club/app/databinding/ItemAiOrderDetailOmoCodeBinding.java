/*
 * Binds two image views and four text views of the item_ai_order_detail_omo_code layout under a
 * ConstraintLayout root. Callers reach bind either through one of the inflate overloads or with a
 * root they already hold. bind looks up each id in a fixed order, from iv_ic_qr to tv_title_tip,
 * and creates the instance only when all six views are found. Otherwise it throws with the name of
 * the first missing one, so no caller receives a partly filled binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemAiOrderDetailOmoCodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivIcQr;

    public final ImageView ivIcWait;

    public final TextView tvIcInfo;

    public final TextView tvIcQrInfo;

    public final TextView tvTitle;

    public final TextView tvTitleTip;

    /**
     * Private, so construction happens only after bind has confirmed that every view exists.
     */
    private ItemAiOrderDetailOmoCodeBinding(ConstraintLayout rootView, ImageView ivIcQr,
            ImageView ivIcWait, TextView tvIcInfo, TextView tvIcQrInfo, TextView tvTitle,
            TextView tvTitleTip) {
        this.rootView = rootView;
        this.ivIcQr = ivIcQr;
        this.ivIcWait = ivIcWait;
        this.tvIcInfo = tvIcInfo;
        this.tvIcQrInfo = tvIcQrInfo;
        this.tvTitle = tvTitle;
        this.tvTitleTip = tvTitleTip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemAiOrderDetailOmoCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAiOrderDetailOmoCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used here only to derive layout params. Attachment happens in the explicit
        // step below, which fails with a null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_ai_order_detail_omo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAiOrderDetailOmoCodeBinding bind(View rootView) {
        int id;
        // Every lookup first stores its id, so breaking out on failure leaves id pointing at the
        // view that was not found.
        missingId: {
            id = R.id.iv_ic_qr;
            // The expected type comes from the assignment, so a non-ImageView with this id causes
            // ClassCastException rather than a null result.
            ImageView ivIcQr = ViewBindings.findChildViewById(rootView, id);
            if (ivIcQr == null) {
                break missingId;
            }

            id = R.id.iv_ic_wait;
            ImageView ivIcWait = ViewBindings.findChildViewById(rootView, id);
            if (ivIcWait == null) {
                break missingId;
            }

            id = R.id.tv_ic_info;
            TextView tvIcInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvIcInfo == null) {
                break missingId;
            }

            id = R.id.tv_ic_qr_info;
            TextView tvIcQrInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvIcQrInfo == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_tip;
            TextView tvTitleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemAiOrderDetailOmoCodeBinding((ConstraintLayout) rootView, ivIcQr, ivIcWait,
                    tvIcInfo, tvIcQrInfo, tvTitle, tvTitleTip);
        }
        // Produces a readable name such as package:id/iv_ic_wait for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
