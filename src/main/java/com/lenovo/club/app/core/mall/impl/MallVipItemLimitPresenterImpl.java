/*
 * Loads limited VIP items for a store from a given offset, then passes the VipItems result or the
 * error to the attached view. Each call builds a fresh MallVipItemLimitApiService with this
 * presenter as its callback.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallVipItemLimitContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallVipItemLimitApiService;
import com.lenovo.club.mall.beans.vip.VipItems;

public class MallVipItemLimitPresenterImpl extends BasePresenterImpl<MallVipItemLimitContract.View> implements MallVipItemLimitContract.Presenter, ActionCallbackListner<VipItems> {

    @Override
    public void getVipItems(long offset, int storeId) {
        // Negative inputs are replaced before any request: an offset of -5 becomes 0 and a storeId
        // of -1 becomes 20. These replacements happen even when no view is attached.
        offset = offset < 0 ? 0 : offset;
        storeId = storeId < 0 ? 20 : storeId;
        if (mView != null){
            new MallVipItemLimitApiService()
                    .buildRequestParams(offset, storeId)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(VipItems vipItems, int what) {
        if (mView != null){
            mView.showVipItems(vipItems);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null){
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
