/*
 * Binds the dialog_out_of_stock layout, a LinearLayout holding one ImageView and three TextViews,
 * to public final fields. inflate and bind share one path: the layout root goes to bind, which
 * finds the four ids in order. It constructs the object only if none is missing and otherwise
 * throws a NullPointerException carrying the first missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * 库存弹窗
 */
public final class DialogOutOfStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPicOutOfStock;

    @NonNull
    public final TextView tvNameOutOfStock;

    @NonNull
    public final TextView tvSettlementCustomdialogLeft;

    @NonNull
    public final TextView tvSettlementCustomdialogRight;

    /**
     * Private, so only bind can create an instance, after every view has been found.
     */
    private DialogOutOfStockBinding(@NonNull LinearLayout rootView,
                                    @NonNull ImageView ivPicOutOfStock, @NonNull TextView tvNameOutOfStock,
                                    @NonNull TextView tvSettlementCustomdialogLeft,
                                    @NonNull TextView tvSettlementCustomdialogRight) {
        this.rootView = rootView;
        this.ivPicOutOfStock = ivPicOutOfStock;
        this.tvNameOutOfStock = tvNameOutOfStock;
        this.tvSettlementCustomdialogLeft = tvSettlementCustomdialogLeft;
        this.tvSettlementCustomdialogRight = tvSettlementCustomdialogRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOutOfStockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are dropped; callers that need them should
        // use the three-argument overload.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOutOfStockBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the return value is the layout root; attachment, if
        // requested, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_out_of_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOutOfStockBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it still names the view that could not be found.
        int id;
        missingId: {
            id = R.id.iv_pic_out_of_stock;
            ImageView ivPicOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (ivPicOutOfStock == null) {
                break missingId;
            }

            id = R.id.tv_name_out_of_stock;
            TextView tvNameOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (tvNameOutOfStock == null) {
                break missingId;
            }

            // The left and right TextViews are both required, so a layout lacking either one fails
            // bind.
            id = R.id.tv_settlement_customdialog_left;
            TextView tvSettlementCustomdialogLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvSettlementCustomdialogLeft == null) {
                break missingId;
            }

            id = R.id.tv_settlement_customdialog_right;
            TextView tvSettlementCustomdialogRight = ViewBindings.findChildViewById(rootView, id);
            if (tvSettlementCustomdialogRight == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; any other root type throws ClassCastException
            // instead of returning a binding.
            return new DialogOutOfStockBinding((LinearLayout) rootView, ivPicOutOfStock,
                    tvNameOutOfStock, tvSettlementCustomdialogLeft, tvSettlementCustomdialogRight);
        }
        // For example, a missing tv_name_out_of_stock gives a message ending in
        // id/tv_name_out_of_stock.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
