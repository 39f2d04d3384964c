/*
 * Loads VIP items for a store from a given offset, then passes the MallItemsResult or the error to
 * the attached view. Each call builds a fresh MallVipItemsApiService with this presenter as its
 * callback.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallVipItemsContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallVipItemsApiService;
import com.lenovo.club.mall.beans.search.MallItemsResult;

public class MallVipItemsPresenterImpl extends BasePresenterImpl<MallVipItemsContract.View> implements MallVipItemsContract.Presenter, ActionCallbackListner<MallItemsResult> {

    @Override
    public void getVipItems(long offset, int storeId) {
        // Negative inputs are replaced before any request: an offset of -3 becomes 0 and a storeId
        // of -1 becomes 20. These replacements happen even when no view is attached.
        offset = offset < 0 ? 0 : offset;
        storeId = storeId < 0 ? 20 : storeId;
        if (mView != null){
            new MallVipItemsApiService()
                    .buildRequestParams(offset, storeId)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(MallItemsResult mallItemsResult, int what) {
        if (mView != null){
            mView.showVipItems(mallItemsResult);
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
