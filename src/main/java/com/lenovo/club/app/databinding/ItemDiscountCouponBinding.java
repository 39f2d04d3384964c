/*
 * Binds the item_discount_coupon layout into one holder. The layout is a ConstraintLayout section
 * holding a title, a RecyclerView list, an error LinearLayout, a refresh TextView and a
 * ConstraintLayout Group. bind gathers these five views by ID in order and returns the holder, or
 * throws naming the first one it cannot find. Both inflate overloads funnel into bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemDiscountCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is a helper view rather than a container; setting its visibility
     * applies to the views it references.
     */
    @NonNull
    public final Group groupCommon;

    @NonNull
    public final LinearLayout llErrorLayout;

    @NonNull
    public final RecyclerView rvDiscountCouponList;

    @NonNull
    public final TextView tvDiscountCouponTitle;

    @NonNull
    public final TextView tvRefresh;

    private ItemDiscountCouponBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Group groupCommon,
            @NonNull LinearLayout llErrorLayout,
            @NonNull RecyclerView rvDiscountCouponList,
            @NonNull TextView tvDiscountCouponTitle,
            @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.groupCommon = groupCommon;
        this.llErrorLayout = llErrorLayout;
        this.rvDiscountCouponList = rvDiscountCouponList;
        this.tvDiscountCouponTitle = tvDiscountCouponTitle;
        this.tvRefresh = tvRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscountCouponBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false inside the inflater, so bind receives the ConstraintLayout root.
        // The manual addView afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.item_discount_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscountCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.group_common;
            // The Group is resolved like any other child; a layout without it stops the bind just
            // as a missing TextView would.
            Group groupCommon = ViewBindings.findChildViewById(rootView, id);
            if (groupCommon == null) {
                break missingId;
            }

            id = R.id.ll_error_layout;
            LinearLayout llErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (llErrorLayout == null) {
                break missingId;
            }

            id = R.id.rv_discount_coupon_list;
            // This binding only stores the RecyclerView reference; it sets no adapter or layout
            // manager.
            RecyclerView rvDiscountCouponList = ViewBindings.findChildViewById(rootView, id);
            if (rvDiscountCouponList == null) {
                break missingId;
            }

            id = R.id.tv_discount_coupon_title;
            TextView tvDiscountCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a different root class throws
            // ClassCastException only after all five lookups have succeeded.
            return new ItemDiscountCouponBinding((ConstraintLayout) rootView, groupCommon,
                    llErrorLayout, rvDiscountCouponList, tvDiscountCouponTitle, tvRefresh);
        }
        // Example: if group_common, ll_error_layout and rv_discount_coupon_list are found but
        // tv_discount_coupon_title is not, id holds the title's constant and the message ends with
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
