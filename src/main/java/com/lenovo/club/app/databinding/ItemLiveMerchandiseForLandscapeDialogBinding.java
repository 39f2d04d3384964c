/*
 * Binds the item_live_merchandise_for_landscape_dialog layout to one object that holds typed,
 * final references to its root ConstraintLayout and to eighteen child views, so callers read
 * fields instead of repeating id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves every child in a fixed order and builds the object only when all eighteen
 * are present. Otherwise it throws, naming the first id that is missing. bind can also be called
 * on an already inflated view, as long as its root is a ConstraintLayout. Each field is set once
 * in the private constructor and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemLiveMerchandiseForLandscapeDialogBinding implements ViewBinding {
    /**
     * Every field below is non-null once construction finishes, because bind refuses to build the
     * object when any lookup returns null.
     */
    @NonNull
    public final ConstraintLayout baseImageView;
    @NonNull
    public final TextView btnMerchandiseBuy;
    @NonNull
    public final ImageView ivImgMerchandise;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final LinearLayout llAskForExplain;
    @NonNull
    public final LinearLayout llCurrentExplain2;
    /**
     * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
     * than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout tagView;
    @NonNull
    public final TextView tvAskForExplain0;
    @NonNull
    public final TextView tvAskForExplain2;
    @NonNull
    public final TextView tvCurrentExplain;
    @NonNull
    public final TextView tvMerchandiseCheapInfo;
    @NonNull
    public final TextView tvMerchandiseCurrentPrice;
    @NonNull
    public final TextView tvMerchandiseCurrentPriceUnit;
    @NonNull
    public final TextView tvMerchandiseOriPrice;
    @NonNull
    public final TextView tvMerchandiseStateInfo;
    @NonNull
    public final TextView tvMerchandiseTitle;
    @NonNull
    public final TextView tvRobOver;
    @NonNull
    public final TextView tvSerialNumber;

    /**
     * Private, so bind is the only way to create the object, and it receives only views that bind
     * has already checked. The argument order must match bind's call: many parameters share the
     * TextView type, so a swap would still compile but bind the wrong view.
     */
    private ItemLiveMerchandiseForLandscapeDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout baseImageView, @NonNull TextView btnMerchandiseBuy,
            @NonNull ImageView ivImgMerchandise, @NonNull ImageView ivRightArrow,
            @NonNull LinearLayout llAskForExplain, @NonNull LinearLayout llCurrentExplain2,
            @NonNull ConstraintLayout tagView, @NonNull TextView tvAskForExplain0,
            @NonNull TextView tvAskForExplain2, @NonNull TextView tvCurrentExplain,
            @NonNull TextView tvMerchandiseCheapInfo, @NonNull TextView tvMerchandiseCurrentPrice,
            @NonNull TextView tvMerchandiseCurrentPriceUnit, @NonNull TextView tvMerchandiseOriPrice,
            @NonNull TextView tvMerchandiseStateInfo, @NonNull TextView tvMerchandiseTitle,
            @NonNull TextView tvRobOver, @NonNull TextView tvSerialNumber) {
        this.rootView = rootView;
        this.baseImageView = baseImageView;
        this.btnMerchandiseBuy = btnMerchandiseBuy;
        this.ivImgMerchandise = ivImgMerchandise;
        this.ivRightArrow = ivRightArrow;
        this.llAskForExplain = llAskForExplain;
        this.llCurrentExplain2 = llCurrentExplain2;
        this.tagView = tagView;
        this.tvAskForExplain0 = tvAskForExplain0;
        this.tvAskForExplain2 = tvAskForExplain2;
        this.tvCurrentExplain = tvCurrentExplain;
        this.tvMerchandiseCheapInfo = tvMerchandiseCheapInfo;
        this.tvMerchandiseCurrentPrice = tvMerchandiseCurrentPrice;
        this.tvMerchandiseCurrentPriceUnit = tvMerchandiseCurrentPriceUnit;
        this.tvMerchandiseOriPrice = tvMerchandiseOriPrice;
        this.tvMerchandiseStateInfo = tvMerchandiseStateInfo;
        this.tvMerchandiseTitle = tvMerchandiseTitle;
        this.tvRobOver = tvRobOver;
        this.tvSerialNumber = tvSerialNumber;
    }

    /**
     * Returns the view the binding was built from. For the inflate overloads that is the freshly
     * inflated layout root, which the caller must attach itself when attachToParent was false.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Form for a detached view: with no parent the inflated root gets no container-specific layout
     * params, and nothing is attached.
     */
    @NonNull
    public static ItemLiveMerchandiseForLandscapeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveMerchandiseForLandscapeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that match its type.
        // attachToRoot stays false so the returned view is the layout root and not the parent, and
        // attaching is done explicitly below.
        View root = inflater.inflate(R.layout.item_live_merchandise_for_landscape_dialog, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the lookups see the same subtree in either case.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree carries these ids. The root itself must be a
     * ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ItemLiveMerchandiseForLandscapeDialogBinding bind(@NonNull View rootView) {
        // i always holds the id currently being looked up. When a lookup fails and control falls
        // out of the nesting, the exception below can name exactly that view.
        int i = R.id.base_image_view;
        // findChildViewById returns null rather than throwing when an id is absent, and that null
        // is what each nested check tests. A view found with the wrong type would instead fail at
        // the cast.
        ConstraintLayout baseImageView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.base_image_view);
        if (baseImageView != null) {
            // Each step sets i before its lookup. The lookups run in alphabetical order of the
            // field names, which is also the order in which missing views are detected.
            i = R.id.btn_merchandise_buy;
            TextView btnMerchandiseBuy = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_merchandise_buy);
            if (btnMerchandiseBuy != null) {
                i = R.id.iv_img_merchandise;
                ImageView ivImgMerchandise = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img_merchandise);
                if (ivImgMerchandise != null) {
                    i = R.id.iv_right_arrow;
                    ImageView ivRightArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_arrow);
                    if (ivRightArrow != null) {
                        i = R.id.ll_ask_for_explain;
                        LinearLayout llAskForExplain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_ask_for_explain);
                        if (llAskForExplain != null) {
                            i = R.id.ll_current_explain2;
                            LinearLayout llCurrentExplain2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_current_explain2);
                            if (llCurrentExplain2 != null) {
                                i = R.id.tag_view;
                                ConstraintLayout tagView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tag_view);
                                if (tagView != null) {
                                    i = R.id.tv_ask_for_explain_0;
                                    TextView tvAskForExplain0 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ask_for_explain_0);
                                    if (tvAskForExplain0 != null) {
                                        i = R.id.tv_ask_for_explain_2;
                                        TextView tvAskForExplain2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ask_for_explain_2);
                                        if (tvAskForExplain2 != null) {
                                            i = R.id.tv_current_explain;
                                            TextView tvCurrentExplain = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_current_explain);
                                            if (tvCurrentExplain != null) {
                                                i = R.id.tv_merchandise_cheap_info;
                                                TextView tvMerchandiseCheapInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_merchandise_cheap_info);
                                                if (tvMerchandiseCheapInfo != null) {
                                                    i = R.id.tv_merchandise_current_price;
                                                    TextView tvMerchandiseCurrentPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_merchandise_current_price);
                                                    if (tvMerchandiseCurrentPrice != null) {
                                                        i = R.id.tv_merchandise_current_price_unit;
                                                        TextView tvMerchandiseCurrentPriceUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_merchandise_current_price_unit);
                                                        if (tvMerchandiseCurrentPriceUnit != null) {
                                                            i = R.id.tv_merchandise_ori_price;
                                                            TextView tvMerchandiseOriPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_merchandise_ori_price);
                                                            if (tvMerchandiseOriPrice != null) {
                                                                i = R.id.tv_merchandise_state_info;
                                                                TextView tvMerchandiseStateInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_merchandise_state_info);
                                                                if (tvMerchandiseStateInfo != null) {
                                                                    i = R.id.tv_merchandise_title;
                                                                    TextView tvMerchandiseTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_merchandise_title);
                                                                    if (tvMerchandiseTitle != null) {
                                                                        i = R.id.tv_rob_over;
                                                                        TextView tvRobOver = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_rob_over);
                                                                        if (tvRobOver != null) {
                                                                            i = R.id.tv_serial_number;
                                                                            TextView tvSerialNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_serial_number);
                                                                            if (tvSerialNumber != null) {
                                                                                // Reached only when all eighteen lookups succeeded.
                                                                                return new ItemLiveMerchandiseForLandscapeDialogBinding((ConstraintLayout) rootView,
                                                                                        baseImageView, btnMerchandiseBuy, ivImgMerchandise, ivRightArrow,
                                                                                        llAskForExplain, llCurrentExplain2, tagView, tvAskForExplain0,
                                                                                        tvAskForExplain2, tvCurrentExplain, tvMerchandiseCheapInfo,
                                                                                        tvMerchandiseCurrentPrice, tvMerchandiseCurrentPriceUnit,
                                                                                        tvMerchandiseOriPrice, tvMerchandiseStateInfo, tvMerchandiseTitle,
                                                                                        tvRobOver, tvSerialNumber);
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
                }
            }
        }
        // Example: if every view through tv_merchandise_title is found but tv_rob_over is absent,
        // i was last set to R.id.tv_rob_over, so the message names that entry. tv_serial_number is
        // never checked in that case, so only the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(i);
        // Failing with an exception instead of returning null means callers never hold a binding
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
