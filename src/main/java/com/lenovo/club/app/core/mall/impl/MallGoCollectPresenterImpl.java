/*
 * Requests a NewCartResult for a collect-price list and hands it to the view's showNewCart. The
 * type argument goes to the service's constructor and the params string to its request builder,
 * and errors reach showError with the inherited tag. Both callbacks hide the wait dialog and skip
 * the view once it is detached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallGoCollectContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallGoCollectService;
import com.lenovo.club.mall.beans.NewCartResult;

public class MallGoCollectPresenterImpl extends BasePresenterImpl<MallGoCollectContract.View> implements MallGoCollectContract.Presenter,
        ActionCallbackListner<NewCartResult> {
    @Override
    public void goCollectPrice(String params,int type) {
        if (mView != null) {
            new MallGoCollectService(type)
                    .buildRequestParams(params)
                    .executRequest(this);
        }
    }


    @Override
    public void onSuccess(NewCartResult shopCollect, int tag) {
        if (mView != null) {
            mView.showNewCart(shopCollect);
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
