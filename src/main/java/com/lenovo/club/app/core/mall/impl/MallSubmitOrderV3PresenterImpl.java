/*
 * Submits a mall order, either regular or seckill, built from a parameter map, and hands the
 * server's reply to the attached view. Each submit call shows the wait dialog, creates a fresh
 * MallSubmitOrderV3ApiService with the matching parameter builder, and registers this presenter as
 * the callback. The reply then arrives in onSuccess or onFailure.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSubmitOrderV3Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSubmitOrderV3ApiService;
import com.lenovo.club.mall.beans.settlement.SubmitOrderWrapper;

import java.util.Map;

public class MallSubmitOrderV3PresenterImpl extends BasePresenterImpl<MallSubmitOrderV3Contract.View> implements MallSubmitOrderV3Contract.Presenter, ActionCallbackListner<SubmitOrderWrapper> {

    /**
     * Reassigned on each submit call, so it holds the service of the latest request.
     */
    private MallSubmitOrderV3ApiService apiService;

    @Override
    public void onSuccess(SubmitOrderWrapper t, int what) {
        if (mView != null) {
            mView.submitOrderSuc(t);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void submitOrder(Map<String, String> params) {
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSubmitOrderV3ApiService();
            apiService.buildSubmitParams(params).executRequest(this);
        }
    }

    @Override
    public void submitSecKillOrder(Map<String, String> params) {
        if (mView != null) {
            mView.showWaitDailog();
            apiService = new MallSubmitOrderV3ApiService();
            apiService.buildSecKillSubmitParams(params).executRequest(this);
        }
    }
}
