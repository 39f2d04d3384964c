/*
 * Wraps the inflated checkout goods-delivery layout, holding a typed reference to each named child
 * view and to five nested bindings for included sub-layouts. Callers either inflate the layout
 * through one of the two inflate overloads or hand an already inflated view to bind. Both paths
 * end in bind, which looks up every child by id and builds the instance through the private
 * constructor. Every field is final, so the references stay fixed for the life of the binding, and
 * a layout lacking any required id fails at bind time rather than on first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.goods.child2.LinearGoodsesContainer;

public final class ViewCheckoutMainGoodsDeliverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Points at the same LinearLayout as rootView, because bind passes the root cast to
     * LinearLayout in for both; it is not a separate child view.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivOmoIcon;

    /**
     * Nested binding for an included sub-layout, built by calling that binding's own bind on the
     * view found under layout_combinedGoods; the other four layout fields are built the same way.
     */
    @NonNull
    public final ViewCheckoutGoodsCombinedBinding layoutCombinedGoods;

    @NonNull
    public final ViewCheckoutGoodsGiftBinding layoutGifts;

    @NonNull
    public final ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization;

    @NonNull
    public final ViewCheckoutGoodsServiceForSettleBinding layoutServices;

    @NonNull
    public final ViewCheckoutGoodsSnBinding layoutSn;

    /**
     * Typed as LinearGoodsesContainer, so the view under ll_container must be that class or a
     * subclass, or the assignment from the generic lookup throws ClassCastException.
     */
    @NonNull
    public final LinearGoodsesContainer llContainer;

    @NonNull
    public final LinearLayout llTopInfo;

    @NonNull
    public final TextView tvOmoTitle;

    private ViewCheckoutMainGoodsDeliverBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull ImageView ivArrow,
            @NonNull ImageView ivOmoIcon, @NonNull ViewCheckoutGoodsCombinedBinding layoutCombinedGoods,
            @NonNull ViewCheckoutGoodsGiftBinding layoutGifts,
            @NonNull ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization,
            @NonNull ViewCheckoutGoodsServiceForSettleBinding layoutServices,
            @NonNull ViewCheckoutGoodsSnBinding layoutSn, @NonNull LinearGoodsesContainer llContainer,
            @NonNull LinearLayout llTopInfo, @NonNull TextView tvOmoTitle) {
        this.rootView = rootView;
        this.container = container;
        this.ivArrow = ivArrow;
        this.ivOmoIcon = ivOmoIcon;
        this.layoutCombinedGoods = layoutCombinedGoods;
        this.layoutGifts = layoutGifts;
        this.layoutPersonalization = layoutPersonalization;
        this.layoutServices = layoutServices;
        this.layoutSn = layoutSn;
        this.llContainer = llContainer;
        this.llTopInfo = llTopInfo;
        this.tvOmoTitle = tvOmoTitle;
    }

    /**
     * Returns the outermost LinearLayout of the layout, which is the view to add to a hierarchy
     * when the binding was inflated without attaching.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so layout parameters on the root tag are not
     * resolved against any parent and the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static ViewCheckoutMainGoodsDeliverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckoutMainGoodsDeliverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching even when attaching is asked for, so parent only supplies the
        // root's layout parameters; the explicit addView below does the attaching, and bind always
        // receives the inflated root rather than parent.
        View root = inflater.inflate(R.layout.view_checkout_main_goods_deliver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckoutMainGoodsDeliverBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root itself becomes the container field; this cast throws ClassCastException if
            // bind is given a view that is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            // id is set before each lookup so that, when a lookup returns null and the block is
            // left, id still names the view that was missing.
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_omo_icon;
            ImageView ivOmoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivOmoIcon == null) {
                break missingId;
            }

            id = R.id.layout_combinedGoods;
            View layoutCombinedGoods = ViewBindings.findChildViewById(rootView, id);
            if (layoutCombinedGoods == null) {
                break missingId;
            }
            // Delegates to the nested binding, which runs its own lookups inside the included view
            // and can throw its own missing-view exception before this method finishes.
            ViewCheckoutGoodsCombinedBinding binding_layoutCombinedGoods = ViewCheckoutGoodsCombinedBinding.bind(layoutCombinedGoods);

            id = R.id.layout_gifts;
            View layoutGifts = ViewBindings.findChildViewById(rootView, id);
            if (layoutGifts == null) {
                break missingId;
            }
            ViewCheckoutGoodsGiftBinding binding_layoutGifts = ViewCheckoutGoodsGiftBinding.bind(layoutGifts);

            id = R.id.layout_personalization;
            View layoutPersonalization = ViewBindings.findChildViewById(rootView, id);
            if (layoutPersonalization == null) {
                break missingId;
            }
            ViewCheckoutGoodsPersonalizationsBinding binding_layoutPersonalization = ViewCheckoutGoodsPersonalizationsBinding.bind(layoutPersonalization);

            id = R.id.layout_services;
            View layoutServices = ViewBindings.findChildViewById(rootView, id);
            if (layoutServices == null) {
                break missingId;
            }
            ViewCheckoutGoodsServiceForSettleBinding binding_layoutServices = ViewCheckoutGoodsServiceForSettleBinding.bind(layoutServices);

            id = R.id.layout_sn;
            View layoutSn = ViewBindings.findChildViewById(rootView, id);
            if (layoutSn == null) {
                break missingId;
            }
            ViewCheckoutGoodsSnBinding binding_layoutSn = ViewCheckoutGoodsSnBinding.bind(layoutSn);

            id = R.id.ll_container;
            LinearGoodsesContainer llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_top_info;
            LinearLayout llTopInfo = ViewBindings.findChildViewById(rootView, id);
            if (llTopInfo == null) {
                break missingId;
            }

            id = R.id.tv_omo_title;
            TextView tvOmoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOmoTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the root is cast to LinearLayout again
            // for the rootView field.
            return new ViewCheckoutMainGoodsDeliverBinding((LinearLayout) rootView, container,
                    ivArrow, ivOmoIcon, binding_layoutCombinedGoods, binding_layoutGifts,
                    binding_layoutPersonalization, binding_layoutServices, binding_layoutSn,
                    llContainer, llTopInfo, tvOmoTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message, so a
        // missing tv_omo_title is reported by name rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
