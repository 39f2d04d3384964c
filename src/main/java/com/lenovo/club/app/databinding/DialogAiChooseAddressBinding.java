/*
 * Binds the dialog_ai_choose_address layout, a ConstraintLayout root, to eight typed child views:
 * an EmptyLayout from the app's widget package, two ImageViews, a RecyclerView and four TextViews.
 * Both inflate overloads build the view tree and finish in bind, which can also be used on a tree
 * inflated elsewhere. bind checks the ids in field order and constructs the binding only when all
 * eight are present; otherwise it throws a NullPointerException naming the first missing id.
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

public final class DialogAiChooseAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * EmptyLayout is the app's own View subclass; bind only finds it by R.id.error_layout and does
     * not call into it.
     */
    @NonNull
    public final EmptyLayout errorLayout;

    /**
     * Like every field here, set once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView ivNoAddress;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final RecyclerView rvAddressList;

    @NonNull
    public final TextView tvBottomAdd;

    @NonNull
    public final TextView tvBottomSure;

    @NonNull
    public final TextView tvNoAddressTip;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Only bind calls this, with every argument already checked non-null.
     */
    private DialogAiChooseAddressBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout,
            @NonNull ImageView ivNoAddress, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvAddressList,
            @NonNull TextView tvBottomAdd, @NonNull TextView tvBottomSure, @NonNull TextView tvNoAddressTip,
            @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.ivNoAddress = ivNoAddress;
        this.ivTopClose = ivTopClose;
        this.rvAddressList = rvAddressList;
        this.tvBottomAdd = tvBottomAdd;
        this.tvBottomSure = tvBottomSure;
        this.tvNoAddressTip = tvNoAddressTip;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiChooseAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false regardless of the flag, so the root is added at most
        // once, by the explicit addView below.
        View root = inflater.inflate(R.layout.dialog_ai_choose_address, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; a null one throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiChooseAddressBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Breaking out of this block is the only way to reach the throw below; a full pass returns
        // from inside it.
        missingId: {
            id = R.id.error_layout;
            // If the view with this id is not an EmptyLayout, the implicit cast at assignment
            // throws ClassCastException.
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.iv_no_address;
            ImageView ivNoAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivNoAddress == null) {
                break missingId;
            }

            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.rv_address_list;
            RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressList == null) {
                break missingId;
            }

            id = R.id.tv_bottom_add;
            TextView tvBottomAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomAdd == null) {
                break missingId;
            }

            id = R.id.tv_bottom_sure;
            TextView tvBottomSure = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSure == null) {
                break missingId;
            }

            id = R.id.tv_no_address_tip;
            TextView tvNoAddressTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAddressTip == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // The root cast needs the view passed to bind to be a ConstraintLayout.
            return new DialogAiChooseAddressBinding((ConstraintLayout) rootView, errorLayout, ivNoAddress, ivTopClose,
                    rvAddressList, tvBottomAdd, tvBottomSure, tvNoAddressTip, tvTopTitle);
        }
        // id holds the last id tried, e.g. R.id.rv_address_list when the first three lookups
        // succeed and that one fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
