/*
 * Looks up the face-login switch setting for an account on the login screen and shows the
 * FaceSwitch result. searchLoginFaceSwitch opens the wait dialog if a view is attached and sends
 * the request with this presenter as its callback. Success shows the switch state and failure
 * shows the error; both close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SearchLoginFaceSwitchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.SearchLoginFaceSwitchSettingsApiService;
import com.lenovo.club.user.FaceSwitch;

public class SearchLoginFaceSwitchPresenterImpl extends
        BasePresenterImpl<SearchLoginFaceSwitchContract.View>
        implements SearchLoginFaceSwitchContract.Presenter, ActionCallbackListner<FaceSwitch> {

    @Override
    public void onSuccess(FaceSwitch faceSwitch, int code) {
        if (mView != null) {
            mView.showLoginFaceSwitch(faceSwitch);;
            mView.hideWaitDailog();;
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();;
            mView.showError(error, tag);
        }
    }

    @Override
    public void searchLoginFaceSwitch(String account) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The account string is passed to the service unchanged. The request goes out even when no
        // view is attached.
        SearchLoginFaceSwitchSettingsApiService service = new SearchLoginFaceSwitchSettingsApiService();
        service.buildSearchLoginFaceSwitchParams(account)
                .executRequest(this);
    }
}
