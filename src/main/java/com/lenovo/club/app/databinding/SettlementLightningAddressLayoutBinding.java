/*
 * Binds the lightning settlement address layout, which has a LinearLayout root. It holds the same
 * empty-state area, filled-address area, guidelines and consignee text views as the plain
 * settlement address binding in this package. It adds a Group, a text view and a next-arrow image,
 * all named for a lack-address state. inflate builds the tree, optionally attaches it, and
 * delegates to bind. bind checks fifteen views in a fixed order and throws at the first one
 * missing, so every field on a returned binding is non-null. Which of the areas is visible is left
 * to callers.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Creation goes only through the private constructor called from bind, so all fifteen view fields
 * are set together and are never null.
 */
public final class SettlementLightningAddressLayoutBinding implements ViewBinding {
    /**
     * This is typed as LinearLayout because bind casts the passed root to LinearLayout after the
     * child lookups.
     */
    private final LinearLayout rootView;
    public final TextView emptyTv;
    public final Guideline glSettlementConsigneeEnd;
    public final Guideline glSettlementConsigneeStart;
    /**
     * groupLackAddress is a ConstraintLayout Group. Like every other field, it is a required
     * child, and bind throws if it is absent.
     */
    public final Group groupLackAddress;
    public final ImageView imageView7;
    public final ImageView imgSettlementAddressNext;
    /**
     * imgSettlementLackAddressNext is a separate ImageView from imgSettlementAddressNext, with its
     * own id. Both must exist for bind to succeed.
     */
    public final ImageView imgSettlementLackAddressNext;
    public final ImageView ivAddressBottomDivider;
    public final RelativeLayout settlementAddressEmpty;
    public final RelativeLayout settlementAddressItemBg;
    public final ConstraintLayout settlementAddressUseful;
    public final TextView tvSettlementConsigneeAddress;
    /**
     * tvSettlementConsigneeLackAddress is also required, so the lack-address views must be in the
     * layout even when that state is not in use.
     */
    public final TextView tvSettlementConsigneeLackAddress;
    public final TextView tvSettlementConsigneeName;
    public final TextView tvSettlementConsigneePhone;

    private SettlementLightningAddressLayoutBinding(LinearLayout rootView, TextView emptyTv, Guideline glSettlementConsigneeEnd, Guideline glSettlementConsigneeStart, Group groupLackAddress, ImageView imageView7, ImageView imgSettlementAddressNext, ImageView imgSettlementLackAddressNext, ImageView ivAddressBottomDivider, RelativeLayout settlementAddressEmpty, RelativeLayout settlementAddressItemBg, ConstraintLayout settlementAddressUseful, TextView tvSettlementConsigneeAddress, TextView tvSettlementConsigneeLackAddress, TextView tvSettlementConsigneeName, TextView tvSettlementConsigneePhone) {
        this.rootView = rootView;
        this.emptyTv = emptyTv;
        this.glSettlementConsigneeEnd = glSettlementConsigneeEnd;
        this.glSettlementConsigneeStart = glSettlementConsigneeStart;
        this.groupLackAddress = groupLackAddress;
        this.imageView7 = imageView7;
        this.imgSettlementAddressNext = imgSettlementAddressNext;
        this.imgSettlementLackAddressNext = imgSettlementLackAddressNext;
        this.ivAddressBottomDivider = ivAddressBottomDivider;
        this.settlementAddressEmpty = settlementAddressEmpty;
        this.settlementAddressItemBg = settlementAddressItemBg;
        this.settlementAddressUseful = settlementAddressUseful;
        this.tvSettlementConsigneeAddress = tvSettlementConsigneeAddress;
        this.tvSettlementConsigneeLackAddress = tvSettlementConsigneeLackAddress;
        this.tvSettlementConsigneeName = tvSettlementConsigneeName;
        this.tvSettlementConsigneePhone = tvSettlementConsigneePhone;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The layout is inflated with no parent and left detached. The caller is responsible for
     * adding getRoot to a container.
     */
    public static SettlementLightningAddressLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. Otherwise parent.addView throws a
     * NullPointerException once inflation has finished.
     */
    public static SettlementLightningAddressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to false, parent only supplies layout params. So the returned root
        // is the layout's own top view and never the parent.
        View root = inflater.inflate(R.layout.settlement_lightning_address_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All fifteen children are looked up before the root cast. The order matters only for which
     * missing id gets reported.
     */
    public static SettlementLightningAddressLayoutBinding bind(View rootView) {
        // id records the id of the lookup in progress. If that lookup returns null, the throw at
        // the end reports it. For example, if everything through img_settlement_address_next is
        // found but img_settlement_lack_address_next is missing, the message names
        // img_settlement_lack_address_next.
        int id = R.id.empty_tv;
        TextView emptyTv = (TextView) ViewBindings.findChildViewById(rootView, R.id.empty_tv);
        if (emptyTv != null) {
            id = R.id.gl_settlement_consignee_end;
            Guideline glSettlementConsigneeEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_settlement_consignee_end);
            if (glSettlementConsigneeEnd != null) {
                id = R.id.gl_settlement_consignee_start;
                Guideline glSettlementConsigneeStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.gl_settlement_consignee_start);
                if (glSettlementConsigneeStart != null) {
                    // This lookup is the first place where the required ids differ from the plain
                    // settlement address binding. A layout missing the lack-address views fails
                    // here or at a later lack-address lookup.
                    id = R.id.group_lack_address;
                    Group groupLackAddress = (Group) ViewBindings.findChildViewById(rootView, R.id.group_lack_address);
                    if (groupLackAddress != null) {
                        id = R.id.imageView7;
                        ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView7);
                        if (imageView7 != null) {
                            id = R.id.img_settlement_address_next;
                            ImageView imgSettlementAddressNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_settlement_address_next);
                            if (imgSettlementAddressNext != null) {
                                // A view with this id must be an ImageView. A different class
                                // fails at the cast with ClassCastException rather than the
                                // missing-view exception.
                                id = R.id.img_settlement_lack_address_next;
                                ImageView imgSettlementLackAddressNext = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_settlement_lack_address_next);
                                if (imgSettlementLackAddressNext != null) {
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
                                                ConstraintLayout settlementAddressUseful = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.settlement_address_useful);
                                                if (settlementAddressUseful != null) {
                                                    id = R.id.tv_settlement_consignee_address;
                                                    TextView tvSettlementConsigneeAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_consignee_address);
                                                    if (tvSettlementConsigneeAddress != null) {
                                                        // This lookup sits between the consignee address and
                                                        // consignee name lookups because of alphabetical
                                                        // ordering. So a layout missing both this view and
                                                        // tv_settlement_consignee_name reports this one.
                                                        id = R.id.tv_settlement_consignee_lack_address;
                                                        TextView tvSettlementConsigneeLackAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_consignee_lack_address);
                                                        if (tvSettlementConsigneeLackAddress != null) {
                                                            id = R.id.tv_settlement_consignee_name;
                                                            TextView tvSettlementConsigneeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_consignee_name);
                                                            if (tvSettlementConsigneeName != null) {
                                                                id = R.id.tv_settlement_consignee_phone;
                                                                TextView tvSettlementConsigneePhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_settlement_consignee_phone);
                                                                if (tvSettlementConsigneePhone != null) {
                                                                    // This is reached only when all fifteen lookups
                                                                    // returned non-null. The root cast to LinearLayout
                                                                    // happens here and is the last step that can fail.
                                                                    return new SettlementLightningAddressLayoutBinding((LinearLayout) rootView, emptyTv, glSettlementConsigneeEnd, glSettlementConsigneeStart, groupLackAddress, imageView7, imgSettlementAddressNext, imgSettlementLackAddressNext, ivAddressBottomDivider, settlementAddressEmpty, settlementAddressItemBg, settlementAddressUseful, tvSettlementConsigneeAddress, tvSettlementConsigneeLackAddress, tvSettlementConsigneeName, tvSettlementConsigneePhone);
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
                }
            }
        }
        // The first missing view is reported by its full resource name. Later lookups are skipped,
        // so other missing views go unreported until this one is present.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
