/*
 * Sends a stock subscription request for a SKU, with contact details, a quantity and an entrance
 * value, then shows the returned StockSubscribeState or the error on the attached view. Each call
 * builds a fresh MallSubscribeApiService with this presenter as its callback.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSubscribeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSubscribeApiService;
import com.lenovo.club.mall.beans.StockSubscribeState;

public class MallSubscribePresenterImpl extends BasePresenterImpl<MallSubscribeContract.View> implements MallSubscribeContract.Presenter, ActionCallbackListner<StockSubscribeState> {
    /**
     * Stored in the inherited tag before the request is sent, so onFailure passes it to showError
     * and the view can tell that a subscribe call failed.
     */
    public static final int TAG_SUBSCRIBE = 11;

    @Override
    public void subscribe(String skuId, String area, String name, String email, String phone, int quantity, String entrance) {
        if (mView != null) {
            tag = TAG_SUBSCRIBE;
            new MallSubscribeApiService().build(skuId, area, name, email, phone, quantity, entrance).executRequest(this);
        }
    }

    @Override
    public void onSuccess(StockSubscribeState t, int what) {
        if (mView != null) {
            mView.showResult(t);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
