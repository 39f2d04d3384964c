/*
 * Binds the views of the dialog_ai_page_vip_equity_select_address layout to typed final fields, so
 * callers reach each child view without their own lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child id in a fixed order. It
 * either builds the binding or throws, naming the first id it could not find. The constructor is
 * private and only bind calls it, and every field is final, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogAiPageVipEquitySelectAddressBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout; bind casts it to ConstraintLayout, so the layout's
     * root element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the descendant found under the id of matching name, for
     * example ivEquityIcon from R.id.iv_equity_icon, and bind never stores a null in any of them.
     */
    @NonNull
    public final ImageView ivEquityIcon;

    @NonNull
    public final ImageView ivTopClose;

    @NonNull
    public final LinearLayout llEquity;

    @NonNull
    public final RecyclerView rvAddressList;

    @NonNull
    public final TextView tvBottomAdd;

    @NonNull
    public final TextView tvBottomSubmit;

    @NonNull
    public final TextView tvEquityDesc;

    @NonNull
    public final TextView tvEquityTitle;

    @NonNull
    public final TextView tvHistoryTitle;

    @NonNull
    public final TextView tvSelectShippingAddress;

    /**
     * Only bind calls this, after it has checked that each of the ten lookups returned a view.
     */
    private DialogAiPageVipEquitySelectAddressBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull ImageView ivEquityIcon, @NonNull ImageView ivTopClose, @NonNull LinearLayout llEquity,
                                                      @NonNull RecyclerView rvAddressList, @NonNull TextView tvBottomAdd,
                                                      @NonNull TextView tvBottomSubmit, @NonNull TextView tvEquityDesc,
                                                      @NonNull TextView tvEquityTitle, @NonNull TextView tvHistoryTitle,
                                                      @NonNull TextView tvSelectShippingAddress) {
        this.rootView = rootView;
        this.ivEquityIcon = ivEquityIcon;
        this.ivTopClose = ivTopClose;
        this.llEquity = llEquity;
        this.rvAddressList = rvAddressList;
        this.tvBottomAdd = tvBottomAdd;
        this.tvBottomSubmit = tvBottomSubmit;
        this.tvEquityDesc = tvEquityDesc;
        this.tvEquityTitle = tvEquityTitle;
        this.tvHistoryTitle = tvHistoryTitle;
        this.tvSelectShippingAddress = tvSelectShippingAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root element's layout_ attributes are not turned into layout params, and
     * the view is returned unattached.
     */
    @NonNull
    public static DialogAiPageVipEquitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiPageVipEquitySelectAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent generate matching layout params
        // for the root, while attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.dialog_ai_page_vip_equity_select_address, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiPageVipEquitySelectAddressBinding bind(@NonNull View rootView) {
        // Each break leaves the block with the id of the first missing view.
        int id;
        // Views are looked up in field order. For example, if iv_equity_icon is found but
        // iv_top_close is not, the second break fires with id holding R.id.iv_top_close, and the
        // later ids are never checked.
        missingId: {
            id = R.id.iv_equity_icon;
            ImageView ivEquityIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEquityIcon == null) {
                break missingId;
            }

            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.ll_equity;
            LinearLayout llEquity = ViewBindings.findChildViewById(rootView, id);
            if (llEquity == null) {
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

            id = R.id.tv_bottom_submit;
            TextView tvBottomSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomSubmit == null) {
                break missingId;
            }

            id = R.id.tv_equity_desc;
            TextView tvEquityDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEquityDesc == null) {
                break missingId;
            }

            id = R.id.tv_equity_title;
            TextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEquityTitle == null) {
                break missingId;
            }

            id = R.id.tv_history_title;
            TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            id = R.id.tv_select_shipping_address;
            TextView tvSelectShippingAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectShippingAddress == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new DialogAiPageVipEquitySelectAddressBinding((ConstraintLayout) rootView, ivEquityIcon,
                    ivTopClose, llEquity, rvAddressList, tvBottomAdd, tvBottomSubmit, tvEquityDesc, tvEquityTitle,
                    tvHistoryTitle, tvSelectShippingAddress);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // exception message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
