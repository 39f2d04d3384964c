/*
 * Turns a face setting on or off for a device serial and shows the FaceSwitch reply from the
 * server. setFaceSwitch shows the wait dialog if a view is set. It builds the request from sn, the
 * on/off flag and the token, then executes it with this presenter as the listener. The reply
 * reaches the view through onSuccess or onFailure.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.FaceSwitchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.FaceSwitchSettingsApiService;
import com.lenovo.club.user.FaceSwitch;

public class FaceSwitchPresenterImpl extends BasePresenterImpl<FaceSwitchContract.View> implements FaceSwitchContract.Presenter, ActionCallbackListner<FaceSwitch> {

    @Override
    public void onSuccess(FaceSwitch data, int either) {
        if (mView != null) {
            mView.showFaceSwitch(data);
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
    public void setFaceSwitch(String sn, boolean onloff,String token) {
        if (mView != null) mView.showWaitDailog();
        // The request is sent even with no view; in that case the callbacks drop the reply.
        FaceSwitchSettingsApiService service = new FaceSwitchSettingsApiService().buildFaceSwitchSettingsParams(sn, onloff,token);
        service.executRequest(this);
    }
}
