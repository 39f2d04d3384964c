/*
 * Binds the settlement address layout, variant 2, which has a ConstraintLayout root, a next-arrow
 * image, a divider and text views for names and phone. inflate builds the view tree from the
 * layout, optionally adds it to a parent, and hands the root to bind. bind checks seven views in
 * order and throws at the first one missing, so a returned binding has no null fields.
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

/**
 * Instances come only from bind, through the private constructor, after all seven views have been
 * found.
 */
public final class SettlementAddressLayout2Binding implements ViewBinding {
    /**
     * This is typed as ConstraintLayout because bind casts the root to that type. A root of
     * another class fails at that cast.
     */
    private final ConstraintLayout rootView;
    public final ImageView imgSettlementAddressNext;
    public final ImageView ivAddressBottomDivider;
    public final TextView tvSettlementAddressName;
    public final TextView tvSettlementDoorStoreName;
    public final TextView tvUserName;
    public final TextView tvUserPhone;
    public final View vLine;

    private SettlementAddressLayout2Binding(ConstraintLayout rootView, ImageView imgSettlementAddressNext, ImageView ivAddressBottomDivider, TextView tvSettlementAddressName, TextView tvSettlementDoorStoreName, TextView tvUserName, TextView tvUserPhone, View vLine) {
        this.rootView = rootView;
        this.imgSettlementAddressNext = imgSettlementAddressNext;
        this.ivAddressBottomDivider = ivAddressBottomDivider;
        this.tvSettlementAddressName = tvSettlementAddressName;
        this.tvSettlementDoorStoreName = tvSettlementDoorStoreName;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
        this.vLine = vLine;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * This overload has no parent, so the layout is inflated without parent layout params and is
     * left detached.
     */
    public static SettlementAddressLayout2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettlementAddressLayout2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot set to false, so parent only supplies layout
        // params during inflation. Attaching, if wanted, is done separately below.
        View root = inflater.inflate(R.layout.settlement_address_layout2, parent, false);
        // When attachToParent is true, parent must not be null. Otherwise addView throws a
        // NullPointerException after the view has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettlementAddressLayout2Binding bind(View rootView) {
        // id tracks the id currently being looked up, so the exception below names the first
        // missing view. For example, if tv_user_name is found but tv_user_phone is not, the
        // message names tv_user_phone.
        int id = R.id.img_settlement_address_next;
        ImageView imgSettlementAddressNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_settlement_address_next);
        if (imgSettlementAddressNext != null) {
            id = R.id.iv_address_bottom_divider;
            ImageView ivAddressBottomDivider = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_address_bottom_divider);
            if (ivAddressBottomDivider != null) {
                id = R.id.tv_settlement_address_name;
                TextView tvSettlementAddressName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_address_name);
                if (tvSettlementAddressName != null) {
                    id = R.id.tv_settlement_door_store_name;
                    TextView tvSettlementDoorStoreName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_door_store_name);
                    if (tvSettlementDoorStoreName != null) {
                        id = R.id.tv_user_name;
                        TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
                        if (tvUserName != null) {
                            id = R.id.tv_user_phone;
                            TextView tvUserPhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_phone);
                            if (tvUserPhone != null) {
                                id = R.id.v_line;
                                // No cast is applied here, so vLine accepts any view class that
                                // has this id.
                                View vLine = ViewBindings.findChildViewById(rootView, R.id.v_line);
                                if (vLine != null) {
                                    // The root cast happens only after every child lookup has
                                    // succeeded. So a root of the wrong type with a missing child
                                    // reports the missing child first.
                                    return new SettlementAddressLayout2Binding((ConstraintLayout) rootView, imgSettlementAddressNext, ivAddressBottomDivider, tvSettlementAddressName, tvSettlementDoorStoreName, tvUserName, tvUserPhone, vLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is turned into its full resource name for the message. Only the first missing
        // view is reported, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
