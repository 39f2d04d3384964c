/*
 * Looks up an account's face-switch state for the settings screen and passes the FaceSwitch to the
 * view. searchSettingsFaceSwitch opens the wait dialog when a view is attached and sends the
 * request with this presenter as its callback. Success shows the result through
 * showSettingsFaceSwitch and failure shows the error; both close the dialog.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.SearchSettingsFaceSwitchContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.SearchSettingsFaceSwitchSettingsApiService;
import com.lenovo.club.user.FaceSwitch;

public class SearchSettingsFaceSwitchPresenterImpl extends
        BasePresenterImpl<SearchSettingsFaceSwitchContract.View>
        implements SearchSettingsFaceSwitchContract.Presenter, ActionCallbackListner<FaceSwitch> {

    @Override
    public void onSuccess(FaceSwitch faceSwitch, int code) {
        if (mView != null) {
            mView.showSettingsFaceSwitch(faceSwitch);;
            mView.hideWaitDailog();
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
    public void searchSettingsFaceSwitch(String account) {
        if (mView != null) {
            mView.showWaitDailog();
        }
        // The account string is forwarded unchanged. The request runs with or without an attached
        // view.
        SearchSettingsFaceSwitchSettingsApiService service = new SearchSettingsFaceSwitchSettingsApiService();
        service.buildSearchSettingsFaceSwitchParams(account)
                .executRequest(this);
    }
}
