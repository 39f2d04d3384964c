/*
 * Binds the normal checkout-goods item shown in a dialog: a LinearLayout root holding six included
 * sections and a goods container. bind finds each included view under the root and at once hands
 * it to that section's own binding class. The result is a tree of bindings whose fields reach into
 * each section. Lookups run in a fixed order, and the first absence stops the process with an
 * exception, whether it is in this layout or inside a section's own bind. Because both inflate
 * overloads end in bind, every instance carries all seven parts.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewDialogItemCheckoutGoodsNormalBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view; its own getRoot gives the view found under
     * layout_combinedGoods.
     */
    public final ViewCheckoutGoodsCombinedBinding layoutCombinedGoods;

    public final ViewDialogCheckoutGoodsCtoBinding layoutCto;

    public final ViewCheckoutGoodsGiftBinding layoutGifts;

    public final ViewDialogCheckoutGoodsPersonalizationsBinding layoutPersonalization;

    public final ViewCheckoutGoodsServiceBinding layoutServices;

    public final ViewCheckoutGoodsSnBinding layoutSn;

    /**
     * The only direct view field alongside the nested bindings.
     */
    public final LinearLayout llContainerGoods;

    /**
     * Private; only bind creates instances, after every section and the container have been found.
     */
    private ViewDialogItemCheckoutGoodsNormalBinding(LinearLayout rootView, ViewCheckoutGoodsCombinedBinding layoutCombinedGoods, ViewDialogCheckoutGoodsCtoBinding layoutCto, ViewCheckoutGoodsGiftBinding layoutGifts, ViewDialogCheckoutGoodsPersonalizationsBinding layoutPersonalization, ViewCheckoutGoodsServiceBinding layoutServices, ViewCheckoutGoodsSnBinding layoutSn, LinearLayout llContainerGoods) {
        this.rootView = rootView;
        this.layoutCombinedGoods = layoutCombinedGoods;
        this.layoutCto = layoutCto;
        this.layoutGifts = layoutGifts;
        this.layoutPersonalization = layoutPersonalization;
        this.layoutServices = layoutServices;
        this.layoutSn = layoutSn;
        this.llContainerGoods = llContainerGoods;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewDialogItemCheckoutGoodsNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDialogItemCheckoutGoodsNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; attachment is a separate step, and attachToParent
        // true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_dialog_item_checkout_goods_normal, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ViewDialogItemCheckoutGoodsNormalBinding bind(View rootView) {
        // id names the lookup in progress so the final exception can report it; for example, if
        // layout_combinedGoods and layout_cto exist but layout_gifts does not, the message names
        // layout_gifts.
        int id = R.id.layout_combinedGoods;
        View layoutCombinedGoods = ViewBindings.findChildViewById(rootView, R.id.layout_combinedGoods);
        if (layoutCombinedGoods != null) {
            // The section is bound before the next lookup, so a view missing inside it throws from
            // that nested bind and the outer id is never reported.
            ViewCheckoutGoodsCombinedBinding viewCheckoutGoodsCombinedBinding = ViewCheckoutGoodsCombinedBinding.bind(layoutCombinedGoods);
            id = R.id.layout_cto;
            View layoutCto = ViewBindings.findChildViewById(rootView, R.id.layout_cto);
            if (layoutCto != null) {
                ViewDialogCheckoutGoodsCtoBinding viewDialogCheckoutGoodsCtoBinding = ViewDialogCheckoutGoodsCtoBinding.bind(layoutCto);
                id = R.id.layout_gifts;
                View layoutGifts = ViewBindings.findChildViewById(rootView, R.id.layout_gifts);
                if (layoutGifts != null) {
                    ViewCheckoutGoodsGiftBinding viewCheckoutGoodsGiftBinding = ViewCheckoutGoodsGiftBinding.bind(layoutGifts);
                    id = R.id.layout_personalization;
                    View layoutPersonalization = ViewBindings.findChildViewById(rootView, R.id.layout_personalization);
                    if (layoutPersonalization != null) {
                        // This item binds personalization with
                        // ViewDialogCheckoutGoodsPersonalizationsBinding, while the package item
                        // uses ViewCheckoutGoodsPersonalizationsBinding.
                        ViewDialogCheckoutGoodsPersonalizationsBinding viewDialogCheckoutGoodsPersonalizationsBinding = ViewDialogCheckoutGoodsPersonalizationsBinding.bind(layoutPersonalization);
                        id = R.id.layout_services;
                        View layoutServices = ViewBindings.findChildViewById(rootView, R.id.layout_services);
                        if (layoutServices != null) {
                            ViewCheckoutGoodsServiceBinding viewCheckoutGoodsServiceBinding = ViewCheckoutGoodsServiceBinding.bind(layoutServices);
                            id = R.id.layout_sn;
                            View layoutSn = ViewBindings.findChildViewById(rootView, R.id.layout_sn);
                            if (layoutSn != null) {
                                ViewCheckoutGoodsSnBinding viewCheckoutGoodsSnBinding = ViewCheckoutGoodsSnBinding.bind(layoutSn);
                                id = R.id.ll_container_goods;
                                LinearLayout llContainerGoods = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_container_goods);
                                // The root is cast to LinearLayout only after all seven lookups
                                // succeed.
                                if (llContainerGoods != null)
                                    return new ViewDialogItemCheckoutGoodsNormalBinding((LinearLayout)rootView, viewCheckoutGoodsCombinedBinding, viewDialogCheckoutGoodsCtoBinding, viewCheckoutGoodsGiftBinding, viewDialogCheckoutGoodsPersonalizationsBinding, viewCheckoutGoodsServiceBinding, viewCheckoutGoodsSnBinding, llContainerGoods);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven direct lookups returns null; failures inside nested
        // bindings throw before this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
