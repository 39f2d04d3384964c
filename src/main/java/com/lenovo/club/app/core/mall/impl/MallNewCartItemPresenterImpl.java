/*
 * Drives the cart screen's requests through MallNewCartItemApiService, with this presenter as the
 * single callback: loading the cart, checking items, deleting and changing quantities. Each entry
 * point first writes the inherited tag (11, 15, the edit constant, 13 or 14), so onFailure reports
 * an error under the last operation started. onSuccess picks the view callback from obj, and for
 * check replies from editCheck; an obj outside 11, 13, 14 and 15 becomes a "401" error. Because
 * tag, editCheck and active are single fields, overlapping requests share them and the latest
 * call's values win.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallNewCartItemContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallNewCartItemApiService;
import com.lenovo.club.mall.beans.NewCartResult;

/**
 * Description: 购物车操作商品
 */
public class MallNewCartItemPresenterImpl extends BasePresenterImpl<MallNewCartItemContract.View> implements MallNewCartItemContract.Presenter,
        ActionCallbackListner<NewCartResult> {

    /**
     * Marks an edit-mode check. It is stored in tag in place of 15 so errors are reported under it.
     */
    public static final int LLENOVO_MALL_CART_ITEM_CHECK_EDIT = 0x2710;
    /**
     * Selection state of the latest edit-mode check, handed back with cartItemEditCheckSuccess; a
     * check without editOnly leaves it unchanged.
     */
    private boolean active;
    /**
     * Whether the last check request was an edit-mode check, so onSuccess can choose the edit callback.
     */
    private boolean editCheck;

    @Override
    public void getCart() {
        // getCart checks no arguments, so with a view attached it always shows the dialog and
        // sends the request.
        tag = 11;
        if (mView != null) {
            mView.showWaitDailog();
            MallNewCartItemApiService apiService = new MallNewCartItemApiService();
            apiService.buildGetCartParams().executRequest(this);
        }
    }

    /**
     * 购物车商品勾选
     *
     * @param keys   购物车 商品KEY
     * @param active 是否选中
     */
    @Override
    public void checkItem(String keys, boolean active) {
        tag = 15;
        // Clears editCheck so the reply to this plain check is not routed to the edit callback by
        // an earlier edit-mode call.
        editCheck = false;
        if (TextUtils.isEmpty(keys)) {
            onFailure(ClubError.buildClubError("400", "itemId 参数非法...itemId= null"));
            return;
        }
        if (mView != null) {
            mView.showWaitDailog();
            MallNewCartItemApiService apiService = new MallNewCartItemApiService();
            apiService.buildCartItemCheckParams(keys, active).executRequest(this);
        }
    }

    /**
     * @param keys     购物车 商品KEY
     * @param editOnly 0，否，非编辑状态；1是，编辑状态
     * @param active   是否选中
     */
    @Override
    public void checkItem(String keys, boolean active, boolean editOnly) {
        // Edit-mode checks are told apart in onSuccess by editCheck, not by obj.
        editCheck = editOnly;
        // Example: checkItem(keys, false, true) sets editCheck true, active false and tag to the
        // edit constant; checkItem(keys, true, false) sets editCheck false and tag 15, and leaves
        // active as it was.
        if (editOnly) {
            this.active = active;
            tag = LLENOVO_MALL_CART_ITEM_CHECK_EDIT;
        } else
            tag = 15;
        // Tag and mode are set before validation, so an empty keys error is reported under the tag
        // of this very call.
        if (TextUtils.isEmpty(keys)) {
            onFailure(ClubError.buildClubError("400", "itemId 参数非法...itemId= null"));
            return;
        }

        if (mView != null) {
            mView.showWaitDailog();
            MallNewCartItemApiService apiService = new MallNewCartItemApiService();
            apiService.buildCartItemCheckParams(keys, active).executRequest(this);
        }
    }

    @Override
    public void deleteItemCart(String supply, String keys, String delExclusive) {
        tag = 13;
        // Only supply is required; keys and delExclusive go to the service as given, even when
        // empty.
        if (TextUtils.isEmpty(supply)) {
            onFailure(ClubError.buildClubError("400", "itemId 参数非法...itemId= null"));
            return;
        }
        if (mView != null) {
            mView.showWaitDailog();
            MallNewCartItemApiService apiService = new MallNewCartItemApiService();
            apiService.buildCartItemDeleteParams(supply, keys, delExclusive).executRequest(this);
        }
    }

    @Override
    public void udpateItemQuantity(String itemId, int quantity, String keys, int skuId, boolean supply) {
        tag = 14;
        if (TextUtils.isEmpty(itemId)) {
            onFailure(ClubError.buildClubError("400", "itemId 参数非法...itemId= null"));
            return;
        }
        // Zero passes this check; only negative quantities are rejected with "400".
        if (quantity < 0) {
            onFailure(ClubError.buildClubError("400", "count 参数非法...count= " + quantity));
            return;
        }
        if (mView != null) {
            mView.showWaitDailog();
            MallNewCartItemApiService apiService = new MallNewCartItemApiService();
            apiService.buildCartItemUpdateCount(itemId, quantity, keys, skuId, supply).executRequest(this);
        }
    }

    @Override
    public void onSuccess(NewCartResult data, int obj) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Only 15 leads to the check callbacks; the edit constant is not tested here, so
            // editCheck alone separates the two check modes.
            if (obj == 11) {
                mView.showCartItems(data);
            } else if (obj == 15) {
                // editCheck holds the mode of the latest check request made through this presenter.
                if (editCheck)
                    mView.cartItemEditCheckSuccess(data, active);
                else
                    mView.cartItemCheckSuccess(data);
            } else if (obj == 13) {
                mView.cartItemDeleteSuccess(data);
            } else if (obj == 14) {
                mView.cartItemUpdateSuccess(data);
            } else {
                // The dialog is already hidden above; onFailure hides it again and shows this
                // error under the current tag.
                onFailure(ClubError.buildClubError("401", "返回结果未知......"));
            }
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            // tag holds whatever the most recent entry point set, which need not be the request
            // that failed when calls overlap.
            mView.showError(clubError, tag);
        }
    }


}
