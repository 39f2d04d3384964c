/*
 * Binds the package checkout-goods item shown in a dialog: a LinearLayout root holding five
 * included sections and a goods container. bind locates each included view, binds it through that
 * section's own binding class, and then moves on, keeping the results in typed fields. The first
 * missing view stops the chain with an exception that names it. Compared with the normal item,
 * this layout has no combined-goods section, and personalization uses the
 * ViewCheckoutGoodsPersonalizationsBinding type.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewDialogItemCheckoutGoodsPackageBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A nested binding; the section's own views are reached through its fields.
     */
    public final ViewDialogCheckoutGoodsCtoBinding layoutCto;

    public final ViewCheckoutGoodsGiftBinding layoutGifts;

    public final ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization;

    public final ViewCheckoutGoodsServiceBinding layoutServices;

    public final ViewCheckoutGoodsSnBinding layoutSn;

    public final LinearLayout llContainerGoods;

    /**
     * Private, so instances exist only after bind has found and bound every part.
     */
    private ViewDialogItemCheckoutGoodsPackageBinding(LinearLayout rootView, ViewDialogCheckoutGoodsCtoBinding layoutCto, ViewCheckoutGoodsGiftBinding layoutGifts, ViewCheckoutGoodsPersonalizationsBinding layoutPersonalization, ViewCheckoutGoodsServiceBinding layoutServices, ViewCheckoutGoodsSnBinding layoutSn, LinearLayout llContainerGoods) {
        this.rootView = rootView;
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

    public static ViewDialogItemCheckoutGoodsPackageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewDialogItemCheckoutGoodsPackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachment follows if requested, and attachToParent
        // true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.view_dialog_item_checkout_goods_package, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ViewDialogItemCheckoutGoodsPackageBinding bind(View rootView) {
        int id = R.id.layout_cto;
        // One local view is reused for each included lookup because each result is handed to its
        // binding straight away and not needed afterwards.
        View view = ViewBindings.findChildViewById(rootView, R.id.layout_cto);
        if (view != null) {
            // Binding the section before the next lookup means a child missing inside it throws
            // from here, ahead of any later outer check.
            ViewDialogCheckoutGoodsCtoBinding viewDialogCheckoutGoodsCtoBinding = ViewDialogCheckoutGoodsCtoBinding.bind(view);
            id = R.id.layout_gifts;
            view = ViewBindings.findChildViewById(rootView, R.id.layout_gifts);
            if (view != null) {
                ViewCheckoutGoodsGiftBinding viewCheckoutGoodsGiftBinding = ViewCheckoutGoodsGiftBinding.bind(view);
                id = R.id.layout_personalization;
                view = ViewBindings.findChildViewById(rootView, R.id.layout_personalization);
                if (view != null) {
                    ViewCheckoutGoodsPersonalizationsBinding viewCheckoutGoodsPersonalizationsBinding = ViewCheckoutGoodsPersonalizationsBinding.bind(view);
                    id = R.id.layout_services;
                    view = ViewBindings.findChildViewById(rootView, R.id.layout_services);
                    if (view != null) {
                        ViewCheckoutGoodsServiceBinding viewCheckoutGoodsServiceBinding = ViewCheckoutGoodsServiceBinding.bind(view);
                        id = R.id.layout_sn;
                        view = ViewBindings.findChildViewById(rootView, R.id.layout_sn);
                        if (view != null) {
                            ViewCheckoutGoodsSnBinding viewCheckoutGoodsSnBinding = ViewCheckoutGoodsSnBinding.bind(view);
                            id = R.id.ll_container_goods;
                            // The goods container is kept as a plain LinearLayout, not wrapped in
                            // a binding.
                            LinearLayout llContainerGoods = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_container_goods);
                            if (llContainerGoods != null)
                                return new ViewDialogItemCheckoutGoodsPackageBinding((LinearLayout)rootView, viewDialogCheckoutGoodsCtoBinding, viewCheckoutGoodsGiftBinding, viewCheckoutGoodsPersonalizationsBinding, viewCheckoutGoodsServiceBinding, viewCheckoutGoodsSnBinding, llContainerGoods);
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed; if layout_cto through layout_sn are all found but
        // ll_container_goods is not, the message names ll_container_goods.
        int missingId = id;
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
