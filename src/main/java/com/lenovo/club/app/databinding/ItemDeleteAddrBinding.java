/*
 * Binds the item_delete_addr layout, a LinearLayout row holding a CheckBox and four TextViews,
 * into one typed holder. Each inflate overload inflates without attaching, optionally adds the
 * root to the given parent, and hands the root to bind. bind finds the five children in
 * declaration order and throws as soon as one is absent, so a holder is never built with a partial
 * set of views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Fields are final and set once by the private constructor. The holder never re-queries the tree,
 * so if a child view is later replaced, these references still point at the old one.
 */
public final class ItemDeleteAddrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView settlementAddressDetail;

    @NonNull
    public final CheckBox settlementAddressItemTag;

    @NonNull
    public final TextView settlementAddressName;

    @NonNull
    public final TextView settlementAddressPhone;

    @NonNull
    public final TextView settlementAddressTag;

    private ItemDeleteAddrBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView settlementAddressDetail,
            @NonNull CheckBox settlementAddressItemTag,
            @NonNull TextView settlementAddressName,
            @NonNull TextView settlementAddressPhone,
            @NonNull TextView settlementAddressTag) {
        this.rootView = rootView;
        this.settlementAddressDetail = settlementAddressDetail;
        this.settlementAddressItemTag = settlementAddressItemTag;
        this.settlementAddressName = settlementAddressName;
        this.settlementAddressPhone = settlementAddressPhone;
        this.settlementAddressTag = settlementAddressTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeleteAddrBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone row: with no parent there is no attachment and no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeleteAddrBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_delete_addr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeleteAddrBinding bind(@NonNull View rootView) {
        // id is declared outside the block so its last value survives the break and names the
        // missing view in the exception.
        int id;
        missingId: {
            id = R.id.settlement_address_detail;
            TextView settlementAddressDetail = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressDetail == null) {
                break missingId;
            }

            id = R.id.settlement_address_item_tag;
            // Typed as CheckBox. If the view with this ID is some other class, the generic return
            // of findChildViewById fails with ClassCastException at this assignment instead of
            // breaking to the error path.
            CheckBox settlementAddressItemTag = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressItemTag == null) {
                break missingId;
            }

            id = R.id.settlement_address_name;
            TextView settlementAddressName = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressName == null) {
                break missingId;
            }

            id = R.id.settlement_address_phone;
            TextView settlementAddressPhone = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressPhone == null) {
                break missingId;
            }

            id = R.id.settlement_address_tag;
            TextView settlementAddressTag = ViewBindings.findChildViewById(rootView, id);
            if (settlementAddressTag == null) {
                break missingId;
            }

            return new ItemDeleteAddrBinding((LinearLayout) rootView, settlementAddressDetail,
                    settlementAddressItemTag, settlementAddressName, settlementAddressPhone,
                    settlementAddressTag);
        }
        // Reached only after a break. getResourceName turns the numeric ID into a
        // package:type/entry name, so a missing phone view reports a name ending in
        // id/settlement_address_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
