/*
 * Looks up the services tied to a serial number and shows them in the attached view.
 * getServiceBySn opens the wait dialog, builds a request for the given sn and registers this
 * presenter as the callback. onSuccess passes the ServiceBySnResponse to showServiceList, and
 * onFailure reports the error with the inherited tag. Both close the dialog first.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallOrderServiceBySnContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallOrderServiceBySnApi;
import com.lenovo.club.mall.beans.order.ServiceBySnResponse;

public class MallOrderServiceBySnPresenterImpl extends BasePresenterImpl<MallOrderServiceBySnContract.View> implements MallOrderServiceBySnContract.Presenter, ActionCallbackListner<ServiceBySnResponse> {
    /**
     * Holds the most recent request; each call replaces it with a new instance.
     */
    private MallOrderServiceBySnApi mServiceApi;

    @Override
    public void getServiceBySn(String sn) {
        if (mView != null) {
            mView.showWaitDailog();
            mServiceApi = new MallOrderServiceBySnApi();
            mServiceApi.buildRequestParams(sn).executRequest(this);
        }
    }

    @Override
    public void onSuccess(ServiceBySnResponse servicesResponses, int tag) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showServiceList(servicesResponses);
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }
}
