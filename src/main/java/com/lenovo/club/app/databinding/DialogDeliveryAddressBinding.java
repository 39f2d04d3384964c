/*
 * Binds the dialog_delivery_address layout, a ConstraintLayout root holding two Buttons, a nested
 * ConstraintLayout, a RecyclerView and a plain View. Both inflate overloads end in bind, which
 * resolves the five ids in a fixed order. It returns a binding only when all five are found. The
 * first id with no view is named in a NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogDeliveryAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final Button btnSelectOther;

    @NonNull
    public final ConstraintLayout clBtnArea;

    @NonNull
    public final RecyclerView rvAddressContent;

    /**
     * Typed as plain View, so whatever view class carries v_divider in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View vDivider;

    /**
     * Called only from bind after all five views are resolved, so every field is non-null.
     */
    private DialogDeliveryAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnConfirm, @NonNull Button btnSelectOther,
            @NonNull ConstraintLayout clBtnArea, @NonNull RecyclerView rvAddressContent,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnSelectOther = btnSelectOther;
        this.clBtnArea = clBtnArea;
        this.rvAddressContent = rvAddressContent;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the root that bind casts. If
        // attachToParent is true, a non-null parent is required for addView.
        View root = inflater.inflate(R.layout.dialog_delivery_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeliveryAddressBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            // Lookups run button, button, button area, list, divider; the earliest absent id is
            // the one reported.
            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_select_other;
            Button btnSelectOther = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectOther == null) {
                break missingId;
            }

            id = R.id.cl_btn_area;
            // clBtnArea is a ConstraintLayout distinct from the root: it is found beneath the root
            // by its own id.
            ConstraintLayout clBtnArea = ViewBindings.findChildViewById(rootView, id);
            if (clBtnArea == null) {
                break missingId;
            }

            id = R.id.rv_address_content;
            // The view under rv_address_content must be a RecyclerView, or the generic lookup
            // fails with ClassCastException at this assignment.
            RecyclerView rvAddressContent = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressContent == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or the cast throws ClassCastException.
            return new DialogDeliveryAddressBinding((ConstraintLayout) rootView, btnConfirm,
                    btnSelectOther, clBtnArea, rvAddressContent, vDivider);
        }
        // Reached only via break, with id set to the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
