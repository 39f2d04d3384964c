/*
 * Binds a device to the user by its serial or IMEI number. bindDevice checks its inputs first and
 * reports empty values straight to the view without a request. It then maps type 2 onto 1 and
 * sends a BindDevices request with this presenter as the listener. The bound UserDevice or the
 * error comes back through onSuccess or onFailure.
 */
package com.lenovo.club.app.core.user.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.BindDeviceContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.BindDevices;
import com.lenovo.club.general.UserDevice;

public class BindDevicePresenterImpl extends BasePresenterImpl<BindDeviceContract.View> implements BindDeviceContract.Presenter, ActionCallbackListner<UserDevice> {
    /**
     * Service object created by the latest bindDevice call.
     */
    private BindDevices bindDevices;
    /**
     * The tag given here is passed with every showError call from this presenter.
     */
    public BindDevicePresenterImpl(int tag) {
        this.tag = tag;
    }
    @Override
    public void onSuccess(UserDevice data, int either) {
        if (mView != null) {
            mView.showBindDevices(data);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }

    }

    @Override
    public void bindDevice(String sn, int type, String userToken) {
        if (TextUtils.isEmpty(sn)) {
            // Only type 1 selects the IMEI message; any other type gets the SN message, because
            // the remap from 2 to 1 happens later. For example, type 2 with an empty sn shows the
            // SN message.
            String message = TextUtils.equals("1", type + "") ? "设备IMEI2/IMEI号不能为空" : "设备SN号不能为空";
            mView.showError(ClubError.buildClubError("", message), tag);
            return;
        }
        if (TextUtils.isEmpty(userToken)) {
            // An empty or null token ends the call with a locally built error whose code is empty.
            mView.showError(ClubError.buildClubError("", "用户身份验证失败，请重试!"), tag);
            return;
        }
        // Type 2 is sent as 1, so the server receives type 1 for both.
        if (TextUtils.equals("2", type + "")) {
            type = 1;
        }
        if (mView != null) {
            mView.showWaitDailog();
            bindDevices = new BindDevices();
            BindDevices service = bindDevices.buildRequestparams(sn, type, userToken);
            // When buildRequestparams returns null, no request is executed.
            if (service != null) {
                service.executRequest(this);
            }
        }
    }
}
