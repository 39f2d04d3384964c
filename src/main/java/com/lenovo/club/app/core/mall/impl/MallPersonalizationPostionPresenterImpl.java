/*
 * Requests personalization position data and delivers it to the view. Three overloads of
 * getPersonalizationPostion differ only in what they pass to buildRequestParams: the ware id
 * alone, the ware id with pid, or product id, sku id, type and buildHtml. Each stores a fresh
 * service in the shared field and starts it with this presenter as the callback, and all three
 * share the same success and failure handling.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallPersonalizationPostionContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallPersonalizationPostionService;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;

public class MallPersonalizationPostionPresenterImpl extends BasePresenterImpl<MallPersonalizationPostionContract.View> implements MallPersonalizationPostionContract.Presenter, ActionCallbackListner<PersonalizationPostionList> {
    /**
     * Shared by the three overloads; whichever ran last overwrites it.
     */
    private MallPersonalizationPostionService service;

    @Override
    public void getPersonalizationPostion(String wareId) {
        if (mView != null) {
            service = new MallPersonalizationPostionService();
            service
                    .buildRequestParams(wareId)
                    .executRequest(this);
        }
    }

    @Override
    public void getPersonalizationPostion(String wareId, String pid) {
        if (mView != null) {
            service = new MallPersonalizationPostionService();
            service
                    .buildRequestParams(wareId, pid)
                    .executRequest(this);
        }
    }

    @Override
    public void getPersonalizationPostion(String productId, String skuId, String type, String buildHtml) {
        if (mView != null) {
            service = new MallPersonalizationPostionService();
            service
                    .buildRequestParams(productId, skuId, type, buildHtml)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(PersonalizationPostionList personalizationPostionList, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showPersonalizationPosition(personalizationPostionList);
        }

    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Failures are reported with the fixed tag 1, whichever overload started the request.
            mView.showError(clubError, 1);
        }
    }

}
