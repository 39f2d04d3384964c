/*
 * Looks up each view that the shopping-cart fragment uses in an inflated layout, stores it
 * straight into the fragment's own fields, and later clears those same fields. The constructor
 * does every lookup in one pass. The target field then holds the fragment until unbind runs, and
 * it also serves as the flag showing that the bindings were already cleared. Callers build this
 * once with the root view and call unbind at most once, because a second call throws.
 */
package com.lenovo.club.app.page.shopcart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.DeliveryPriceDetailView;
import com.lenovo.club.app.page.shopcart.view.ShopcartParentRecyclerView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Keeps the constructor's lookups and the unbind method's clearing in one object, so both act on
 * the same fragment and the same set of fields.
 */
public class ShopCartFragmentNew_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards, which is how unbind
     * detects a repeated call.
     */
    private ShopCartFragmentNew target;

    /**
     * Each id must resolve inside view's hierarchy. Butterknife's required lookup throws an
     * IllegalStateException naming the quoted field if an id is absent, and the AsType variant
     * also fails when the found view is not the stated class. A layout edit that drops or retypes
     * any of these ids therefore fails here at bind time rather than later as a null. The fields
     * are written directly, so they cannot be private in the fragment.
     */
    public ShopCartFragmentNew_ViewBinding(ShopCartFragmentNew shopCartFragmentNew, View view) {
        this.target = shopCartFragmentNew;
        shopCartFragmentNew.backgroundImg = Utils.findRequiredViewAsType(view, R.id.llParent_bg, "field 'backgroundImg'", ImageView.class);
        shopCartFragmentNew.mLlParent = Utils.findRequiredViewAsType(view, R.id.llParent, "field 'mLlParent'", RelativeLayout.class);
        shopCartFragmentNew.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        shopCartFragmentNew.iv_msg = Utils.findRequiredViewAsType(view, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
        shopCartFragmentNew.mTvEdit = Utils.findRequiredViewAsType(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        shopCartFragmentNew.mTvShopMessageCount = Utils.findRequiredViewAsType(view, R.id.tv_shop_message_count, "field 'mTvShopMessageCount'", TextView.class);
        shopCartFragmentNew.mLocationLayout = Utils.findRequiredViewAsType(view, R.id.shopcart_title_location_layout, "field 'mLocationLayout'", LinearLayout.class);
        shopCartFragmentNew.mWareHouseAddressTv = Utils.findRequiredViewAsType(view, R.id.shopcart_warehouse_address_tv, "field 'mWareHouseAddressTv'", TextView.class);
        shopCartFragmentNew.mShopcartUnloginLayout = Utils.findRequiredViewAsType(view, R.id.shopcart_unlogin_layout, "field 'mShopcartUnloginLayout'", RelativeLayout.class);
        shopCartFragmentNew.mShopcartUnloginTv = Utils.findRequiredViewAsType(view, R.id.shopcart_unlogin_tv, "field 'mShopcartUnloginTv'", TextView.class);
        shopCartFragmentNew.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.shopcart_swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        shopCartFragmentNew.mAllSelectCheckBox = Utils.findRequiredViewAsType(view, R.id.shopcart_allselect_checkbox, "field 'mAllSelectCheckBox'", CheckBox.class);
        shopCartFragmentNew.mActualPaymentTv = Utils.findRequiredViewAsType(view, R.id.shopcart_actual_payment_tv, "field 'mActualPaymentTv'", TextView.class);
        shopCartFragmentNew.mSavePaymentTv = Utils.findRequiredViewAsType(view, R.id.shopcart_save_payment_tv, "field 'mSavePaymentTv'", TextView.class);
        shopCartFragmentNew.mBalanceTv = Utils.findRequiredViewAsType(view, R.id.shopcart_balance_tv, "field 'mBalanceTv'", TextView.class);
        shopCartFragmentNew.mDeleteTv = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mDeleteTv'", TextView.class);
        shopCartFragmentNew.mFacoriteTv = Utils.findRequiredViewAsType(view, R.id.tv_mv_favorite, "field 'mFacoriteTv'", TextView.class);
        shopCartFragmentNew.mBalanceLayout = Utils.findRequiredViewAsType(view, R.id.shopcart_balance_layout, "field 'mBalanceLayout'", LinearLayout.class);
        // findRequiredView returns a plain View without a cast, so this element, and the ones
        // bound the same way below, may be any view type in the layout.
        shopCartFragmentNew.mRlCheckPrice = Utils.findRequiredView(view, R.id.rl_check_price, "field 'mRlCheckPrice'");
        shopCartFragmentNew.mRlOperate = Utils.findRequiredView(view, R.id.rl_operate, "field 'mRlOperate'");
        // The cast requires the layout to declare this custom recycler view class or a subclass of
        // it; a plain RecyclerView in the XML would fail the type check here.
        shopCartFragmentNew.mParentRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_shop_cart_home, "field 'mParentRecyclerView'", ShopcartParentRecyclerView.class);
        shopCartFragmentNew.mLLLoadingBar = Utils.findRequiredViewAsType(view, R.id.ll_loadingBar, "field 'mLLLoadingBar'", LinearLayout.class);
        shopCartFragmentNew.mEmptyLayout = Utils.findRequiredViewAsType(view, R.id.shop_cart_error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        shopCartFragmentNew.mBackIv = Utils.findRequiredViewAsType(view, R.id.iv_action_back, "field 'mBackIv'", ImageView.class);
        shopCartFragmentNew.mSavePriceLayout = Utils.findRequiredView(view, R.id.save_price_layout, "field 'mSavePriceLayout'");
        shopCartFragmentNew.mDeliveryPriceTips = Utils.findRequiredView(view, R.id.delivery_price_tip_tv, "field 'mDeliveryPriceTips'");
        // Typed as the custom detail view, while its container on the next line is bound untyped,
        // so only this one needs its class to match in the layout.
        shopCartFragmentNew.mDeliveryPriceDetailLayout = Utils.findRequiredViewAsType(view, R.id.delivery_price_detail_layout, "field 'mDeliveryPriceDetailLayout'", DeliveryPriceDetailView.class);
        shopCartFragmentNew.mDeliveryPriceDetailContainer = Utils.findRequiredView(view, R.id.delivery_price_detail_container, "field 'mDeliveryPriceDetailContainer'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copying target into a local and clearing the field before nulling the views means any
        // later call takes the throwing path below.
        ShopCartFragmentNew shopCartFragmentNew = this.target;
        if (shopCartFragmentNew != null) {
            this.target = null;
            // Drops every view reference that the constructor set, in the same order. Fragment
            // code that reads one of these fields after unbind sees null, and a field added to the
            // constructor without a matching line here keeps its old view.
            shopCartFragmentNew.backgroundImg = null;
            shopCartFragmentNew.mLlParent = null;
            shopCartFragmentNew.mTvTitle = null;
            shopCartFragmentNew.iv_msg = null;
            shopCartFragmentNew.mTvEdit = null;
            shopCartFragmentNew.mTvShopMessageCount = null;
            shopCartFragmentNew.mLocationLayout = null;
            shopCartFragmentNew.mWareHouseAddressTv = null;
            shopCartFragmentNew.mShopcartUnloginLayout = null;
            shopCartFragmentNew.mShopcartUnloginTv = null;
            shopCartFragmentNew.mSwipeRefreshLayout = null;
            shopCartFragmentNew.mAllSelectCheckBox = null;
            shopCartFragmentNew.mActualPaymentTv = null;
            shopCartFragmentNew.mSavePaymentTv = null;
            shopCartFragmentNew.mBalanceTv = null;
            shopCartFragmentNew.mDeleteTv = null;
            shopCartFragmentNew.mFacoriteTv = null;
            shopCartFragmentNew.mBalanceLayout = null;
            shopCartFragmentNew.mRlCheckPrice = null;
            shopCartFragmentNew.mRlOperate = null;
            shopCartFragmentNew.mParentRecyclerView = null;
            shopCartFragmentNew.mLLLoadingBar = null;
            shopCartFragmentNew.mEmptyLayout = null;
            shopCartFragmentNew.mBackIv = null;
            shopCartFragmentNew.mSavePriceLayout = null;
            shopCartFragmentNew.mDeliveryPriceTips = null;
            shopCartFragmentNew.mDeliveryPriceDetailLayout = null;
            shopCartFragmentNew.mDeliveryPriceDetailContainer = null;
            return;
        }
        // Reached only when target is already null, that is, when unbind has run before on this
        // same object.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
