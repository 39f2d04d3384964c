/*
 * Asks the service for smart-category device data and hands it to the attached view.
 * queryMemberShipDevice starts the request only while a view is attached, with this presenter as
 * the callback. Both callbacks check mView again and do nothing when it is null.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.SiotSortDeviceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.SiotSortDeviceService;
import com.lenovo.club.general.SiotSortTypeData;

/**
 * 获取智能品类设备
 */

public class SiotSortDevicePresenterImpl extends BasePresenterImpl<SiotSortDeviceContract.View>
        implements SiotSortDeviceContract.Presenter,ActionCallbackListner<SiotSortTypeData> {

    @Override
    public void onSuccess(SiotSortTypeData data , int tag) {
        if (null!=mView){
            // On success the data is delivered before the wait dialog is hidden, the reverse of
            // the failure path.
            mView.querySiotSortDeviceSuccess(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (null!=mView){
            mView.hideWaitDailog();
            // tag is neither a parameter nor declared here, so it is a field inherited from
            // BasePresenterImpl.
            mView.showError(error,tag);
        }
    }

    @Override
    public void queryMemberShipDevice() {
        if (null!=mView){
            SiotSortDeviceService service = new SiotSortDeviceService();
            service.executRequest(this);
        }
    }
}
