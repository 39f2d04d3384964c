/*
 * Binds the view_checkout_main_goods layout, a LinearLayout, to a holder with an arrow icon, a
 * LinearGoodsesContainer and three nested sections. Bind finds each nested section by id and
 * passes it to that section's own binding class, so the holder exposes binding objects for gifts,
 * personalization and services rather than raw views. Lookups run in a fixed order, and the first
 * missing id stops the search and is reported in a NullPointerException.
 * ViewCheckoutGoodsServiceBinding.bind reports a missing inner view by its own id instead.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.goods.child2.LinearGoodsesContainer;

public final class ViewCheckoutMainGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Each of the three nested holders is built from the view found under layout_gifts,
     * layout_personalization or layout_services, so its getRoot returns that inner view, not this
     * holder's root.
     */
    @NonNull
    public final ViewCheckoutGoodsGiftBinding layoutGifts;

    @NonNull
    public final ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization;

    @NonNull
    public final ViewCheckoutGoodsServiceBinding layoutServices;

    @NonNull
    public final LinearGoodsesContainer llContainer;

    private ViewCheckoutMainGoodsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivArrow, @NonNull ViewCheckoutGoodsGiftBinding layoutGifts,
            @NonNull ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization,
            @NonNull ViewCheckoutGoodsServiceBinding layoutServices,
            @NonNull LinearGoodsesContainer llContainer) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.layoutGifts = layoutGifts;
        this.layoutPersonalization = layoutPersonalization;
        this.layoutServices = layoutServices;
        this.llContainer = llContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutMainGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the view is added afterwards, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_checkout_main_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutMainGoodsBinding bind(@NonNull View rootView) {
        // Breaks out to the error below with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.layout_gifts;
            View layoutGifts = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifts == null) {
                break missingId;
            }
            ViewCheckoutGoodsGiftBinding binding_layoutGifts =
                    ViewCheckoutGoodsGiftBinding.bind(layoutGifts);

            id = R.id.layout_personalization;
            View layoutPersonalization = ViewBindings.findChildViewById(rootView, id);
            if (layoutPersonalization == null) {
                break missingId;
            }
            ViewCheckoutGoodsPersonalizationsBinding binding_layoutPersonalization =
                    ViewCheckoutGoodsPersonalizationsBinding.bind(layoutPersonalization);

            id = R.id.layout_services;
            View layoutServices = ViewBindings.findChildViewById(rootView, id);
            if (layoutServices == null) {
                break missingId;
            }
            // ViewCheckoutGoodsServiceBinding.bind searches inside this view for
            // ll_container_service and tvServiceTitle and casts it to LinearLayout. A missing
            // inner view throws from there with that inner id, before ll_container is looked up.
            ViewCheckoutGoodsServiceBinding binding_layoutServices =
                    ViewCheckoutGoodsServiceBinding.bind(layoutServices);

            id = R.id.ll_container;
            // findChildViewById is generic, so the result is typed as LinearGoodsesContainer
            // without a written cast. A view of another class at this id fails with
            // ClassCastException on assignment.
            LinearGoodsesContainer llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            return new ViewCheckoutMainGoodsBinding((LinearLayout) rootView, ivArrow,
                    binding_layoutGifts, binding_layoutPersonalization, binding_layoutServices,
                    llContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
