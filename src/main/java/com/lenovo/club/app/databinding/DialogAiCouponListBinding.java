/*
 * Binds the dialog_ai_coupon_list layout, a ConstraintLayout root, to six typed children: the
 * app's EmptyLayout, two ImageViews, a RecyclerView and two TextViews. inflate creates the tree
 * and defers to bind. bind resolves the ids in alphabetical field order and constructs the binding
 * only when all six exist; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogAiCouponListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.error_layout; ivErrorView below is a distinct ImageView found by
     * R.id.iv_error_view.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView ivErrorView;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final RecyclerView rvCouponList;

    @NonNull
    public final TextView tvBottomBtn;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Reached only through bind, so every argument has already been found.
     */
    private DialogAiCouponListBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout,
            @NonNull ImageView ivErrorView, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvCouponList,
            @NonNull TextView tvBottomBtn, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.ivErrorView = ivErrorView;
        this.ivTopClose = ivTopClose;
        this.rvCouponList = rvCouponList;
        this.tvBottomBtn = tvBottomBtn;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with a null parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiCouponListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the flag is honoured by the addView below, which needs a
        // non-null parent when it is true.
        View root = inflater.inflate(R.layout.dialog_ai_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiCouponListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is updated before each lookup so that, after a break, it names the view that failed;
        // if two views are missing, only the earlier one in this order is reported.
        missingId: {
            id = R.id.error_layout;
            // A view with this id but another class fails the implicit cast on assignment with
            // ClassCastException instead of breaking out.
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.iv_error_view;
            ImageView ivErrorView = ViewBindings.findChildViewById(rootView, id);
            if (ivErrorView == null) {
                break missingId;
            }

            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.rv_coupon_list;
            RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
            if (rvCouponList == null) {
                break missingId;
            }

            id = R.id.tv_bottom_btn;
            TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomBtn == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout.
            return new DialogAiCouponListBinding((ConstraintLayout) rootView, errorLayout, ivErrorView, ivTopClose,
                    rvCouponList, tvBottomBtn, tvTopTitle);
        }
        // For example, if rv_coupon_list is missing after three successful lookups, the message
        // ends with id/rv_coupon_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
