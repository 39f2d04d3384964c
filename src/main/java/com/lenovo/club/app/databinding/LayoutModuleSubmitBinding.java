/*
 * Wraps the layout_module_submit layout so callers get typed, non-null references to its ten id'd
 * views instead of looking each one up themselves. Either inflate overload builds the view tree
 * and passes it to bind. bind finds every required child and stops with the resource name of the
 * first one it cannot find; otherwise it hands all views to the private constructor. Because only
 * bind creates instances, any binding it returns has every field set. The root view must be a
 * RelativeLayout, or the cast in bind throws.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutModuleSubmitBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout; it stays private and is reachable only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout clGuoBuNew;

    @NonNull
    public final FrameLayout flGuoBuArea;

    @NonNull
    public final TextView tvActuallyPayAmount;

    @NonNull
    public final TextView tvChoosedAddress;

    @NonNull
    public final TextView tvGuoBuNewContent1;

    @NonNull
    public final TextView tvGuoBuNewContent2;

    @NonNull
    public final TextView tvGuoBuNewGotoDetail;

    @NonNull
    public final TextView tvGuoBuNewHighlight;

    @NonNull
    public final TextView tvSaveAmount;

    @NonNull
    public final TextView tvSubmitOrderDetail;

    /**
     * Private, so bind is the only way in; it receives views that were already checked for null
     * and just stores them.
     */
    private LayoutModuleSubmitBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clGuoBuNew, @NonNull FrameLayout flGuoBuArea,
            @NonNull TextView tvActuallyPayAmount, @NonNull TextView tvChoosedAddress,
            @NonNull TextView tvGuoBuNewContent1, @NonNull TextView tvGuoBuNewContent2,
            @NonNull TextView tvGuoBuNewGotoDetail, @NonNull TextView tvGuoBuNewHighlight,
            @NonNull TextView tvSaveAmount, @NonNull TextView tvSubmitOrderDetail) {
        this.rootView = rootView;
        this.clGuoBuNew = clGuoBuNew;
        this.flGuoBuArea = flGuoBuArea;
        this.tvActuallyPayAmount = tvActuallyPayAmount;
        this.tvChoosedAddress = tvChoosedAddress;
        this.tvGuoBuNewContent1 = tvGuoBuNewContent1;
        this.tvGuoBuNewContent2 = tvGuoBuNewContent2;
        this.tvGuoBuNewGotoDetail = tvGuoBuNewGotoDetail;
        this.tvGuoBuNewHighlight = tvGuoBuNewHighlight;
        this.tvSaveAmount = tvSaveAmount;
        this.tvSubmitOrderDetail = tvSubmitOrderDetail;
    }

    /**
     * Meets the ViewBinding contract with the narrower RelativeLayout return type, so callers can
     * use RelativeLayout methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutModuleSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build LayoutParams from, so the root's
        // layout_ attributes take effect only once the view is added to a parent later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutModuleSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its LayoutParams type is used for the root, but attach is forced
        // to false so the call returns the layout's own root rather than the parent; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.layout_module_submit, parent, false);
        // If attachToParent is true, parent must be non-null, or parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutModuleSubmitBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in id.
        int id;
        // The labelled block lets every failed lookup jump to the single throw after it; reaching
        // the return inside means all ten views were found.
        missingId: {
            id = R.id.cl_guo_bu_new;
            // Lookups run in field order and stop at the first null, so only one missing id is
            // reported even when several are absent.
            ConstraintLayout clGuoBuNew = ViewBindings.findChildViewById(rootView, id);
            if (clGuoBuNew == null) {
                break missingId;
            }

            // Example: if cl_guo_bu_new is found but fl_guo_bu_area is not, the break leaves id
            // equal to R.id.fl_guo_bu_area and the message ends in id/fl_guo_bu_area.
            id = R.id.fl_guo_bu_area;
            FrameLayout flGuoBuArea = ViewBindings.findChildViewById(rootView, id);
            if (flGuoBuArea == null) {
                break missingId;
            }

            id = R.id.tv_actually_pay_amount;
            TextView tvActuallyPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActuallyPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_choosed_address;
            TextView tvChoosedAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvChoosedAddress == null) {
                break missingId;
            }

            id = R.id.tv_guo_bu_new_content_1;
            TextView tvGuoBuNewContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGuoBuNewContent1 == null) {
                break missingId;
            }

            id = R.id.tv_guo_bu_new_content_2;
            TextView tvGuoBuNewContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGuoBuNewContent2 == null) {
                break missingId;
            }

            id = R.id.tv_guo_bu_new_goto_detail;
            TextView tvGuoBuNewGotoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvGuoBuNewGotoDetail == null) {
                break missingId;
            }

            id = R.id.tv_guo_bu_new_highlight;
            TextView tvGuoBuNewHighlight = ViewBindings.findChildViewById(rootView, id);
            if (tvGuoBuNewHighlight == null) {
                break missingId;
            }

            id = R.id.tv_save_amount;
            TextView tvSaveAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveAmount == null) {
                break missingId;
            }

            id = R.id.tv_submit_order_detail;
            TextView tvSubmitOrderDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitOrderDetail == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the view given to bind is not a
            // RelativeLayout, even when every child was found.
            return new LayoutModuleSubmitBinding((RelativeLayout) rootView, clGuoBuNew, flGuoBuArea,
                    tvActuallyPayAmount, tvChoosedAddress, tvGuoBuNewContent1, tvGuoBuNewContent2,
                    tvGuoBuNewGotoDetail, tvGuoBuNewHighlight, tvSaveAmount, tvSubmitOrderDetail);
        }
        // getResourceName turns the int id into its package:type/entry name, so the error names
        // the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
