/*
 * Loads the list of devices for a user token. getUserDevices rejects an empty token with an error
 * on the view. Otherwise it shows the wait dialog and runs a UserDevicesData request with this
 * presenter as the listener. onSuccess hands the UserDevices to the view and hides the dialog, and
 * onFailure hides it and reports the error with tag.
 */
package com.lenovo.club.app.core.user.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.DevicesContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.UserDevicesData;
import com.lenovo.club.general.UserDevices;

public class DevicesPresenterImpl extends BasePresenterImpl<DevicesContract.View> implements DevicesContract.Presenter, ActionCallbackListner<UserDevices> {
    /**
     * Request object from the latest getUserDevices call; each call replaces it.
     */
    private UserDevicesData userDevicesData;
    /**
     * The tag passed here is the one sent with each error this presenter shows.
     */
    public DevicesPresenterImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public void onSuccess(UserDevices data, int either) {
        if (mView != null) {
            mView.showUserDevices(data);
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
    public void getUserDevices(String userToken) {
            // An empty or null token fails at once with a local ClubError whose code is empty, and
            // no request is made.
            if (TextUtils.isEmpty(userToken)){
                mView.showError(ClubError.buildClubError("","用户身份验证失败，请重试!"),tag);
                return;
            }
            if (mView != null) {
                mView.showWaitDailog();
                userDevicesData = new UserDevicesData();
                UserDevicesData  service = userDevicesData.buildRequestparams(userToken);
                // When buildRequestparams returns null, no request is executed.
                if (service != null) {
                    service.executRequest(this);
                }
            }
    }
}
