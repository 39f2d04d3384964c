/*
 * Sends a user-info update and shows the User the server returns. add builds an AddUserApiService
 * with buildUpdateUserInfoParam and executes it with this presenter as the listener. The reply
 * comes back through onSuccess, which shows the user and then hides the wait dialog, or through
 * onFailure, which hides the dialog and reports the error with the presenter's tag.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.AddUserContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.AddUserApiService;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

public class AddUserPresenterImpl extends BasePresenterImpl<AddUserContract.View> implements AddUserContract.Presenter, ActionCallbackListner<User> {

    @Override
    public void add(final UserInfo userInfo) {
        // No request is sent when mView is null. The callbacks check mView again because it may be
        // null by the time the reply arrives.
        if (mView != null) {
            final AddUserApiService apiService = new AddUserApiService().buildUpdateUserInfoParam(userInfo);
            apiService.executRequest(this);
        }
    }

    @Override
    public void onSuccess(User data, int either) {
        if (mView != null) {
            mView.showUser(data);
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
}
