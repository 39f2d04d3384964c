/*
 * Sends cart changes (check, delete, quantity update) to the mall service and reports the outcome
 * through local broadcasts. Each public method validates its input, broadcasts
 * SHOP_CART_SHOW_LOADING, then runs a MallNewCartItemApiService request with this object as the
 * callback. A successful result is broadcast as SYNC_SHOPCART carrying the NewCartResult; a failed
 * one hides the loading state and toasts the error.
 */
package com.lenovo.club.app.page.shopcart;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallNewCartItemApiService;
import com.lenovo.club.mall.beans.NewCartResult;

public class NewShopCartApi implements ActionCallbackListner<NewCartResult> {
    /**
     * 勾选，取消操作
     * @param itemId 选中取消的item 主键id
     * @param active true：勾选，false：取消
     */
    public void checkItem(String itemId, Boolean active){
        // The checks run before the loading broadcast, so rejected input shows a toast without
        // leaving a loading state to hide.
        if (TextUtils.isEmpty(itemId)){
            AppContext.showToast("itemId 参数非法...itemId= null");
            return;
        }

        if (active == null){
            AppContext.showToast("active 参数非法...active= null");
            return;
        }

        Intent intent = new Intent("com.lenovo.club.action.SHOP_CART_SHOW_LOADING");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        MallNewCartItemApiService service = new MallNewCartItemApiService().buildCartItemCheckParams(itemId,active);
        service.executRequest(this);
    }

    /**
     *  删除购物车中的商品
     * @param itemId 购物车中主键id
     */
    public void deleteItemCart(String itemId, String gift, String guid){
        if (TextUtils.isEmpty(itemId)){
            AppContext.showToast("itemId 参数非法...itemId= null");
            return;
        }

        Intent intent = new Intent("com.lenovo.club.action.SHOP_CART_SHOW_LOADING");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        new MallNewCartItemApiService().buildCartItemDeleteParams(itemId, gift, guid).executRequest(this);
    }

    /**
     * 更新购物车中商品的买入数量
     * @param itemId 主键id
     * @param count 数量
     */
    public void updateItemQuantity(String itemId, int count, String ruleId, int costPosId,boolean buyway){
        // Only a negative count is rejected: 0 is sent on, and itemId is not checked here.
        if (count < 0){
            AppContext.showToast("count 参数非法...count<0");
            return;
        }
        Intent intent = new Intent("com.lenovo.club.action.SHOP_CART_SHOW_LOADING");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        MallNewCartItemApiService service = new MallNewCartItemApiService().buildCartItemUpdateCount(itemId,count,ruleId,costPosId,buyway);
        service.executRequest(this);
    }

    @Override
    public void onSuccess(NewCartResult object, int pageType) {
        // Success sends only the sync broadcast, not SHOP_CART_HIDE_LOADING.
        if (object.isSuccess()){
            Intent intent = new Intent("com.lenovo.club.action.SYNC_SHOPCART");
            intent.putExtra("SHOPCART_KEY", object);
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        } else {
            // A result flagged unsuccessful becomes a ClubError built from its code and message
            // and goes through onFailure, so it also hides the loading state.
            ClubError clubError = ClubError.buildClubError(String.valueOf(object.getResultCode()),object.getResultMsg());
            onFailure(clubError);
        }
    }


    @Override
    public void onFailure(ClubError error) {
        Intent intent = new Intent("com.lenovo.club.action.SHOP_CART_HIDE_LOADING");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);

        AppContext.showToast(error.getErrorMessage());
    }
}
