/*
 * Gives typed access to the views of the shopcart_new_layout resource, so callers never look them
 * up by id themselves. Either inflate variant builds the view tree and hands its root to bind,
 * which looks up thirty required child ids one after another and passes what it finds to the
 * private constructor. The first id with no matching child ends the lookups, and bind throws a
 * NullPointerException naming that resource. A binding object therefore exists only when every
 * view was found and the root is a FrameLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.DeliveryPriceDetailView;
import com.lenovo.club.app.page.shopcart.view.ShopcartParentRecyclerView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * The constructor is private, so instances come only from bind. As a result every field is set
 * once, to a non-null view, for the whole life of the binding.
 */
public final class ShopcartNewLayoutBinding implements ViewBinding {
    /**
     * The top view of the bound layout. It is private and reached through getRoot, which returns
     * it already typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from R.id.delivery_price_detail_container. Like every public field here it is final
     * and assigned only by the constructor. It is non-null because bind refuses to build the
     * object when the lookup fails.
     */
    @NonNull
    public final CoordinatorLayout deliveryPriceDetailContainer;

    @NonNull
    public final DeliveryPriceDetailView deliveryPriceDetailLayout;

    @NonNull
    public final TextView deliveryPriceTipTv;

    @NonNull
    public final ImageView ivActionBack;

    @NonNull
    public final ImageView ivMsg;

    @NonNull
    public final LinearLayout llLoadingBar;

    @NonNull
    public final RelativeLayout llParent;

    /**
     * bind assigns the lookup for R.id.llParent_bg straight to an ImageView variable. The view
     * carrying that id in the layout must therefore be an ImageView or a subclass, or binding
     * throws ClassCastException.
     */
    @NonNull
    public final ImageView llParentBg;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final RelativeLayout rlCheckPrice;

    @NonNull
    public final RelativeLayout rlOperate;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Typed as the app's ShopcartParentRecyclerView, so the layout must declare that class or a
     * subclass under rv_shop_cart_home.
     */
    @NonNull
    public final ShopcartParentRecyclerView rvShopCartHome;

    @NonNull
    public final LinearLayout savePriceLayout;

    @NonNull
    public final EmptyLayout shopCartErrorLayout;

    @NonNull
    public final TextView shopcartActualPaymentTv;

    /**
     * The view under shopcart_allselect_checkbox has to be a CheckBox, because bind assigns it to
     * that type without a check.
     */
    @NonNull
    public final CheckBox shopcartAllselectCheckbox;

    @NonNull
    public final LinearLayout shopcartBalanceLayout;

    @NonNull
    public final TextView shopcartBalanceTv;

    @NonNull
    public final TextView shopcartSavePaymentTv;

    @NonNull
    public final SwipeRefreshLayout shopcartSwiperefreshlayout;

    @NonNull
    public final LinearLayout shopcartTitleLocationLayout;

    @NonNull
    public final RelativeLayout shopcartUnloginLayout;

    @NonNull
    public final TextView shopcartUnloginTv;

    @NonNull
    public final TextView shopcartWarehouseAddressTv;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvMvFavorite;

    @NonNull
    public final TextView tvShopMessageCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores references and performs no lookups or checks, so all validation lives in bind.
     * The argument order must match the call in bind exactly. Many parameters share a type, such
     * as TextView, so a swapped pair would still compile but would put the wrong view in a field.
     */
    private ShopcartNewLayoutBinding(@NonNull FrameLayout rootView,
                                     @NonNull CoordinatorLayout deliveryPriceDetailContainer,
                                     @NonNull DeliveryPriceDetailView deliveryPriceDetailLayout,
                                     @NonNull TextView deliveryPriceTipTv, @NonNull ImageView ivActionBack,
                                     @NonNull ImageView ivMsg, @NonNull LinearLayout llLoadingBar,
                                     @NonNull RelativeLayout llParent, @NonNull ImageView llParentBg,
                                     @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlCheckPrice,
                                     @NonNull RelativeLayout rlOperate, @NonNull RelativeLayout rlTitle,
                                     @NonNull ShopcartParentRecyclerView rvShopCartHome,
                                     @NonNull LinearLayout savePriceLayout,
                                     @NonNull EmptyLayout shopCartErrorLayout,
                                     @NonNull TextView shopcartActualPaymentTv,
                                     @NonNull CheckBox shopcartAllselectCheckbox,
                                     @NonNull LinearLayout shopcartBalanceLayout,
                                     @NonNull TextView shopcartBalanceTv, @NonNull TextView shopcartSavePaymentTv,
                                     @NonNull SwipeRefreshLayout shopcartSwiperefreshlayout,
                                     @NonNull LinearLayout shopcartTitleLocationLayout,
                                     @NonNull RelativeLayout shopcartUnloginLayout,
                                     @NonNull TextView shopcartUnloginTv,
                                     @NonNull TextView shopcartWarehouseAddressTv, @NonNull TextView tvDelete,
                                     @NonNull TextView tvEdit, @NonNull TextView tvMvFavorite,
                                     @NonNull TextView tvShopMessageCount, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.deliveryPriceDetailContainer = deliveryPriceDetailContainer;
        this.deliveryPriceDetailLayout = deliveryPriceDetailLayout;
        this.deliveryPriceTipTv = deliveryPriceTipTv;
        this.ivActionBack = ivActionBack;
        this.ivMsg = ivMsg;
        this.llLoadingBar = llLoadingBar;
        this.llParent = llParent;
        this.llParentBg = llParentBg;
        this.llPrice = llPrice;
        this.rlCheckPrice = rlCheckPrice;
        this.rlOperate = rlOperate;
        this.rlTitle = rlTitle;
        this.rvShopCartHome = rvShopCartHome;
        this.savePriceLayout = savePriceLayout;
        this.shopCartErrorLayout = shopCartErrorLayout;
        this.shopcartActualPaymentTv = shopcartActualPaymentTv;
        this.shopcartAllselectCheckbox = shopcartAllselectCheckbox;
        this.shopcartBalanceLayout = shopcartBalanceLayout;
        this.shopcartBalanceTv = shopcartBalanceTv;
        this.shopcartSavePaymentTv = shopcartSavePaymentTv;
        this.shopcartSwiperefreshlayout = shopcartSwiperefreshlayout;
        this.shopcartTitleLocationLayout = shopcartTitleLocationLayout;
        this.shopcartUnloginLayout = shopcartUnloginLayout;
        this.shopcartUnloginTv = shopcartUnloginTv;
        this.shopcartWarehouseAddressTv = shopcartWarehouseAddressTv;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvMvFavorite = tvMvFavorite;
        this.tvShopMessageCount = tvShopMessageCount;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the View declared by ViewBinding to FrameLayout. This is the view a caller adds to a
     * hierarchy or shows as content after inflating without attaching.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's own layout_ attributes
     * from the XML are not turned into LayoutParams, and the root is left unattached for the
     * caller to place.
     */
    @NonNull
    public static ShopcartNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopcartNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the real parent with attachToParent false has two effects. The inflater builds
        // LayoutParams that suit that parent from the root's layout_ attributes, and it still
        // returns the root itself rather than the parent. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.shopcart_new_layout, parent, false);
        // When this is true, parent must be non-null, because addView on a null parent throws
        // NullPointerException. The root is appended after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach. If a required view is missing, the exception comes after
        // the root has already been added to parent.
        return bind(root);
    }

    /**
     * Also usable on a root the caller inflated itself. It must be the root of this layout, a
     * FrameLayout, with every required id somewhere beneath it.
     */
    @NonNull
    public static ShopcartNewLayoutBinding bind(@NonNull View rootView) {
        // Each step assigns this before its lookup. So when a break leaves the block below, it
        // still holds the id of the view that was missing.
        int id;
        // Labeled block used as an early exit. The first null lookup jumps to the throw after the
        // block and skips all later lookups, so only the first missing id in this order is
        // reported. For example, if tv_edit and tv_title were both absent, the message would name
        // tv_edit only.
        missingId: {
            id = R.id.delivery_price_detail_container;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // returns null when no id matches. The generic result is cast to the declared variable
            // type on assignment.
            CoordinatorLayout deliveryPriceDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceDetailContainer == null) {
                break missingId;
            }

            id = R.id.delivery_price_detail_layout;
            DeliveryPriceDetailView deliveryPriceDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceDetailLayout == null) {
                break missingId;
            }

            id = R.id.delivery_price_tip_tv;
            TextView deliveryPriceTipTv = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPriceTipTv == null) {
                break missingId;
            }

            id = R.id.iv_action_back;
            ImageView ivActionBack = ViewBindings.findChildViewById(rootView, id);
            if (ivActionBack == null) {
                break missingId;
            }

            id = R.id.iv_msg;
            ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.ll_loadingBar;
            LinearLayout llLoadingBar = ViewBindings.findChildViewById(rootView, id);
            if (llLoadingBar == null) {
                break missingId;
            }

            id = R.id.llParent;
            RelativeLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.llParent_bg;
            ImageView llParentBg = ViewBindings.findChildViewById(rootView, id);
            if (llParentBg == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.rl_check_price;
            RelativeLayout rlCheckPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlCheckPrice == null) {
                break missingId;
            }

            id = R.id.rl_operate;
            RelativeLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
            if (rlOperate == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // Adding a view to this binding takes four matching edits: a lookup step here, a
            // field, a constructor parameter, and an argument in the final call.
            id = R.id.rv_shop_cart_home;
            ShopcartParentRecyclerView rvShopCartHome = ViewBindings.findChildViewById(rootView, id);
            if (rvShopCartHome == null) {
                break missingId;
            }

            id = R.id.save_price_layout;
            LinearLayout savePriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (savePriceLayout == null) {
                break missingId;
            }

            id = R.id.shop_cart_error_layout;
            // Typed as the app's EmptyLayout, so the view under shop_cart_error_layout must be
            // that class or a subclass.
            EmptyLayout shopCartErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopCartErrorLayout == null) {
                break missingId;
            }

            id = R.id.shopcart_actual_payment_tv;
            TextView shopcartActualPaymentTv = ViewBindings.findChildViewById(rootView, id);
            if (shopcartActualPaymentTv == null) {
                break missingId;
            }

            id = R.id.shopcart_allselect_checkbox;
            CheckBox shopcartAllselectCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (shopcartAllselectCheckbox == null) {
                break missingId;
            }

            id = R.id.shopcart_balance_layout;
            LinearLayout shopcartBalanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopcartBalanceLayout == null) {
                break missingId;
            }

            id = R.id.shopcart_balance_tv;
            TextView shopcartBalanceTv = ViewBindings.findChildViewById(rootView, id);
            if (shopcartBalanceTv == null) {
                break missingId;
            }

            id = R.id.shopcart_save_payment_tv;
            TextView shopcartSavePaymentTv = ViewBindings.findChildViewById(rootView, id);
            if (shopcartSavePaymentTv == null) {
                break missingId;
            }

            id = R.id.shopcart_swiperefreshlayout;
            // This is the androidx SwipeRefreshLayout. A layout that declares another refresh
            // widget under this id would fail the assignment with ClassCastException.
            SwipeRefreshLayout shopcartSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (shopcartSwiperefreshlayout == null) {
                break missingId;
            }

            id = R.id.shopcart_title_location_layout;
            LinearLayout shopcartTitleLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopcartTitleLocationLayout == null) {
                break missingId;
            }

            id = R.id.shopcart_unlogin_layout;
            RelativeLayout shopcartUnloginLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopcartUnloginLayout == null) {
                break missingId;
            }

            id = R.id.shopcart_unlogin_tv;
            TextView shopcartUnloginTv = ViewBindings.findChildViewById(rootView, id);
            if (shopcartUnloginTv == null) {
                break missingId;
            }

            id = R.id.shopcart_warehouse_address_tv;
            TextView shopcartWarehouseAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (shopcartWarehouseAddressTv == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_mv_favorite;
            TextView tvMvFavorite = ViewBindings.findChildViewById(rootView, id);
            if (tvMvFavorite == null) {
                break missingId;
            }

            id = R.id.tv_shop_message_count;
            TextView tvShopMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvShopMessageCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast requires rootView to be a
            // FrameLayout; any other root type throws ClassCastException here even though every
            // child was found.
            return new ShopcartNewLayoutBinding((FrameLayout) rootView, deliveryPriceDetailContainer,
                    deliveryPriceDetailLayout, deliveryPriceTipTv, ivActionBack, ivMsg, llLoadingBar, llParent,
                    llParentBg, llPrice, rlCheckPrice, rlOperate, rlTitle, rvShopCartHome, savePriceLayout,
                    shopCartErrorLayout, shopcartActualPaymentTv, shopcartAllselectCheckbox, shopcartBalanceLayout,
                    shopcartBalanceTv, shopcartSavePaymentTv, shopcartSwiperefreshlayout, shopcartTitleLocationLayout,
                    shopcartUnloginLayout, shopcartUnloginTv, shopcartWarehouseAddressTv, tvDelete, tvEdit,
                    tvMvFavorite, tvShopMessageCount, tvTitle);
        }
        // getResourceName returns the full package:type/entry form of the id. A missing tv_title,
        // for instance, appears as the app package followed by :id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as an unchecked NullPointerException from inflate or bind. Its
        // message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
