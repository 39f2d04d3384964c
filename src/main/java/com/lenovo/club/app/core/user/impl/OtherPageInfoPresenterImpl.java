/*
 * Loads another user's profile and shows it on the view. getOtherPageInfo sends the request only
 * for a non-zero user id while a view is attached. A zero id is reported as a locally built error
 * with code 400, through the same onFailure used for server errors.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.OtherPageInfoContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.OtherPageInfoApiService;
import com.lenovo.club.user.User;

public class OtherPageInfoPresenterImpl extends BasePresenterImpl<OtherPageInfoContract.View>
        implements OtherPageInfoContract.Presenter, ActionCallbackListner<User> {

    /**
     * These are values for showOptId. This class only forwards the chosen value and does not read
     * these constants itself.
     */
    public static final int USER_SHOW_ALL_OPT = 0;
    public static final int USER_SHOW_CORE_OPT = 1;
    public static final int USER_SHOW_BASE_OPT = 2;

    @Override
    public void getOtherPageInfo(long userId, int showOptId) {
        if (userId != 0) {
            // With no view attached, nothing is requested and no callback runs.
            if (mView != null) {
                OtherPageInfoApiService mService = new OtherPageInfoApiService();
                mService.buildShowUserParams(userId, showOptId).executRequest(this);
            }
        } else {
            // For userId 0 no request is made. onFailure closes the wait dialog and shows this
            // error as it would a server error.
            onFailure(ClubError.buildClubError("400", "用户id非法..."));
        }
    }

    @Override
    public void onSuccess(User user, int code) {
        if (mView != null) {
            mView.showUser(user);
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

}
