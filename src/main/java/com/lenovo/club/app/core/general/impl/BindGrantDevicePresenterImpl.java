/*
 * Sends a bind request through BindGrantDeviceService and passes the outcome to the attached view.
 * The presenter is itself the request's callback: onSuccess forwards the GrantDTO and then hides
 * the wait dialog, while onFailure hides it and shows the error.
 */
package com.lenovo.club.app.core.general.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.general.BindGrantDeviceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.BindGrantDeviceService;
import com.lenovo.club.mall.beans.order.GrantDTO;

public class BindGrantDevicePresenterImpl extends BasePresenterImpl<BindGrantDeviceContract.View> implements BindGrantDeviceContract.Presenter, ActionCallbackListner<GrantDTO> {

    @Override
    public void onSuccess(GrantDTO data, int requestId) {
        // If the view was detached before the reply arrived, the result is dropped here.
        if (mView!=null){
            mView.bindDeviceSuccess(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView!=null){
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }

    @Override
    public void bindGrantDevice(String deviceModel,String deviceSn) {
        // Without an attached view no request is built, so a call made before attaching does
        // nothing.
        if (mView!=null){
            new BindGrantDeviceService()
                    .buildDelRequestParams(deviceModel,deviceSn)
                    .executRequest(this);
        }
    }

}
