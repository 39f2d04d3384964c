/*
 * Fetches the warranty rules for one device id and shows them through showRules. getWarrantyRules
 * shows the wait dialog only while a view is attached, builds a new API service for that id and
 * runs it with this presenter as the callback. Each callback hides the dialog before handing over
 * the rules or the error.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.WarrantyRulesContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.WarrantyRulesApiService;
import com.lenovo.club.general.WarrantyRules;

/**
 * 保修规则
 */
public class WarrantyRulesPresenterImpl extends BasePresenterImpl<WarrantyRulesContract.View> implements WarrantyRulesContract.Presenter,ActionCallbackListner<WarrantyRules>{
    /**
     * Reassigned on every call, keeping only the latest request's service.
     */
    private WarrantyRulesApiService apiService;

    @Override
    public void getWarrantyRules(int deviceId) {
        if (null != mView) {
            mView.showWaitDailog();
            apiService = new WarrantyRulesApiService();
            // The device id is the only request parameter. buildRequestParam returns the service
            // so it can be executed in the same statement.
            apiService.buildRequestParam(deviceId).executRequest(this);
        }
    }

    @Override
    public void onSuccess(WarrantyRules data, int tag) {
        if (null != mView) {
            mView.hideWaitDailog();
            mView.showRules(data);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (null != mView) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
