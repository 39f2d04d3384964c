/*
 * Binds the settlement address layout, which has a LinearLayout root. It holds an empty-state
 * area, a filled-address ConstraintLayout area, two Guidelines and the consignee text views.
 * inflate builds the tree, optionally attaches it to a parent, and calls bind on the inflated
 * root. bind looks up twelve views in a fixed order, throws at the first one missing, and casts
 * the root last. Views for both the empty and the filled state are required, so both must exist in
 * the layout at once. Choosing which one is visible is left to callers.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * The only constructor is private, so every binding comes from bind with all twelve views already
 * checked as non-null.
 */
public final class SettlementAddressLayoutBinding implements ViewBinding {
    /**
     * This is typed as LinearLayout because bind casts the root to that type. This binding fails
     * on a root of another class, even though the address variant 2 binding in this package uses
     * ConstraintLayout.
     */
    private final LinearLayout rootView;
    public final TextView emptyTv;
    /**
     * Guidelines are views in the ConstraintLayout tree, so they are found by id and must be
     * present like the visible views.
     */
    public final Guideline glSettlementConsigneeEnd;
    public final Guideline glSettlementConsigneeStart;
    public final ImageView imageView7;
    public final ImageView imgSettlementAddressNext;
    public final ImageView ivAddressBottomDivider;
    /**
     * Both settlementAddressEmpty and settlementAddressUseful are bound together. bind needs both
     * to exist and says nothing about which one is shown.
     */
    public final RelativeLayout settlementAddressEmpty;
    public final RelativeLayout settlementAddressItemBg;
    public final ConstraintLayout settlementAddressUseful;
    public final TextView tvSettlementConsigneeAddress;
    public final TextView tvSettlementConsigneeName;
    public final TextView tvSettlementConsigneePhone;

    private SettlementAddressLayoutBinding(LinearLayout rootView, TextView emptyTv, Guideline glSettlementConsigneeEnd, Guideline glSettlementConsigneeStart, ImageView imageView7, ImageView imgSettlementAddressNext, ImageView ivAddressBottomDivider, RelativeLayout settlementAddressEmpty, RelativeLayout settlementAddressItemBg, ConstraintLayout settlementAddressUseful, TextView tvSettlementConsigneeAddress, TextView tvSettlementConsigneeName, TextView tvSettlementConsigneePhone) {
        this.rootView = rootView;
        this.emptyTv = emptyTv;
        this.glSettlementConsigneeEnd = glSettlementConsigneeEnd;
        this.glSettlementConsigneeStart = glSettlementConsigneeStart;
        this.imageView7 = imageView7;
        this.imgSettlementAddressNext = imgSettlementAddressNext;
        this.ivAddressBottomDivider = ivAddressBottomDivider;
        this.settlementAddressEmpty = settlementAddressEmpty;
        this.settlementAddressItemBg = settlementAddressItemBg;
        this.settlementAddressUseful = settlementAddressUseful;
        this.tvSettlementConsigneeAddress = tvSettlementConsigneeAddress;
        this.tvSettlementConsigneeName = tvSettlementConsigneeName;
        this.tvSettlementConsigneePhone = tvSettlementConsigneePhone;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This delegates with a null parent and no attach, so the returned root has no parent and no
     * parent-derived layout params.
     */
    public static SettlementAddressLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettlementAddressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot set to false, so parent only influences layout
        // params. The explicit addView below is the only way the view gets attached.
        View root = inflater.inflate(R.layout.settlement_address_layout, parent, false);
        if (attachToParent) {
            // This requires a non-null parent whenever attachToParent is true. A null parent
            // throws here, after inflation has already happened.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in alphabetical order of field name. Each one is guarded by a nested null
     * check, so only a full match reaches the constructor.
     */
    public static SettlementAddressLayoutBinding bind(View rootView) {
        // id is updated before each lookup so that, on failure, it names the view that was not
        // found. For example, if empty_tv and both guidelines are found but imageView7 is missing,
        // the message names imageView7.
        int id = R.id.empty_tv;
        TextView emptyTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_tv);
        if (emptyTv != null) {
            id = R.id.gl_settlement_consignee_end;
            Guideline glSettlementConsigneeEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_settlement_consignee_end);
            if (glSettlementConsigneeEnd != null) {
                id = R.id.gl_settlement_consignee_start;
                Guideline glSettlementConsigneeStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_settlement_consignee_start);
                if (glSettlementConsigneeStart != null) {
                    // The id imageView7 is used exactly as declared in the layout resources.
                    id = R.id.imageView7;
                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView7);
                    if (imageView7 != null) {
                        id = R.id.img_settlement_address_next;
                        ImageView imgSettlementAddressNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_settlement_address_next);
                        if (imgSettlementAddressNext != null) {
                            id = R.id.iv_address_bottom_divider;
                            ImageView ivAddressBottomDivider = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_address_bottom_divider);
                            if (ivAddressBottomDivider != null) {
                                id = R.id.settlement_address_empty;
                                RelativeLayout settlementAddressEmpty = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.settlement_address_empty);
                                if (settlementAddressEmpty != null) {
                                    id = R.id.settlement_address_item_bg;
                                    RelativeLayout settlementAddressItemBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.settlement_address_item_bg);
                                    if (settlementAddressItemBg != null) {
                                        id = R.id.settlement_address_useful;
                                        // settlementAddressUseful must be a ConstraintLayout. A
                                        // view of another class with this id fails at the cast
                                        // with ClassCastException, not with the missing-view
                                        // exception.
                                        ConstraintLayout settlementAddressUseful = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.settlement_address_useful);
                                        if (settlementAddressUseful != null) {
                                            id = R.id.tv_settlement_consignee_address;
                                            TextView tvSettlementConsigneeAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_consignee_address);
                                            if (tvSettlementConsigneeAddress != null) {
                                                id = R.id.tv_settlement_consignee_name;
                                                TextView tvSettlementConsigneeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_consignee_name);
                                                if (tvSettlementConsigneeName != null) {
                                                    id = R.id.tv_settlement_consignee_phone;
                                                    TextView tvSettlementConsigneePhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_consignee_phone);
                                                    if (tvSettlementConsigneePhone != null) {
                                                        // The root is cast to LinearLayout only here, after
                                                        // all twelve children have been found.
                                                        return new SettlementAddressLayoutBinding((LinearLayout) rootView, emptyTv, glSettlementConsigneeEnd, glSettlementConsigneeStart, imageView7, imgSettlementAddressNext, ivAddressBottomDivider, settlementAddressEmpty, settlementAddressItemBg, settlementAddressUseful, tvSettlementConsigneeAddress, tvSettlementConsigneeName, tvSettlementConsigneePhone);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the first view that was not found. Later views
        // are never looked up once one is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
