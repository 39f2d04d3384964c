/*
 * Binds the custom bottom bar layout, whose views are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate adds the layout's views to parent and then
 * binds parent itself, so the binding's root is that parent and the two buttons, price area, four
 * price texts and shadow view are found among its descendants. bind can also be called directly on
 * any view that already holds these children.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewCustomBottomBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given; after inflate this is the caller's parent, not a view
     * created by the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout clPriceArea;

    @NonNull
    public final TextView tvActualPrice;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvPriceMode;

    @NonNull
    public final TextView tvPriceTitle;

    @NonNull
    public final View viewShadow;

    private ViewCustomBottomBinding(@NonNull View rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull ConstraintLayout clPriceArea,
            @NonNull TextView tvActualPrice, @NonNull TextView tvOriginalPrice,
            @NonNull TextView tvPriceMode, @NonNull TextView tvPriceTitle, @NonNull View viewShadow) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.clPriceArea = clPriceArea;
        this.tvActualPrice = tvActualPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPriceMode = tvPriceMode;
        this.tvPriceTitle = tvPriceTitle;
        this.viewShadow = viewShadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomBottomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Keeps the declared non-null contract: without a parent there is nowhere to put the
        // layout's views, so the call fails early with the argument's name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become children of
        // parent and bind is run on parent to find them.
        inflater.inflate(R.layout.view_custom_bottom, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCustomBottomBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in a fixed order, btn_cancel first and view_shadow last; if several ids
            // are missing, only the first one in this order is reported.
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_price_area;
            ConstraintLayout clPriceArea = ViewBindings.findChildViewById(rootView, id);
            if (clPriceArea == null) {
                break missingId;
            }

            id = R.id.tv_actual_price;
            TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvActualPrice == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_mode;
            TextView tvPriceMode = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceMode == null) {
                break missingId;
            }

            id = R.id.tv_price_title;
            TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTitle == null) {
                break missingId;
            }

            id = R.id.view_shadow;
            // Typed as plain View, so any view class under view_shadow is accepted without a cast
            // failure.
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, because the root can be any view type the
            // caller passed in.
            return new ViewCustomBottomBinding(rootView, btnCancel, btnConfirm, clPriceArea,
                    tvActualPrice, tvOriginalPrice, tvPriceMode, tvPriceTitle, viewShadow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
