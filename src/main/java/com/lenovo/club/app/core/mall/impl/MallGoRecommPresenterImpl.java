/*
 * Fetches recommended goods for the or argument and hands the NewCartResult to the view's
 * showNewCart. Each call builds a new MallGoRecommService with this presenter as callback. Errors
 * reach showError with the inherited tag, and both callbacks hide the wait dialog only while a
 * view is attached.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallGoRecommConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallGoRecommService;
import com.lenovo.club.mall.beans.NewCartResult;

public class MallGoRecommPresenterImpl extends BasePresenterImpl<MallGoRecommConstract.View> implements MallGoRecommConstract.Presenter,
        ActionCallbackListner<NewCartResult> {
    @Override
    public void goRecommendGoods(String or) {
        if (mView != null) {
            new MallGoRecommService()
                    .buildRequestParams(or)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(NewCartResult myAccessory, int tag) {
        if (mView != null) {
            mView.showNewCart(myAccessory);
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
