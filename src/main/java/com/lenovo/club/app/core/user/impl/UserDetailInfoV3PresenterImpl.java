/*
 * Loads user details by id and detail level through UserDetailInfoV3ApiService. Apart from that
 * service, it follows the same steps as the non-V3 presenter. An id of 0 is rejected with a "400"
 * ClubError via onFailure. Other ids are sent only while a view is attached. The callbacks hide
 * the wait dialog and forward the User or the error with the inherited tag.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserDetailInfoV3Contract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserDetailInfoV3ApiService;
import com.lenovo.club.user.User;

public class UserDetailInfoV3PresenterImpl extends BasePresenterImpl<UserDetailInfoV3Contract.View> implements UserDetailInfoV3Contract.Presenter, ActionCallbackListner<User> {

    /**
     * Detail levels for userShowFlag, with the same three values as the non-V3 presenter; they are
     * forwarded to buildShowUserParams unchanged.
     */
    public static final int USER_SHOW_ALL_OPT = 0;
    public static final int USER_SHOW_CORE_OPT = 1;
    public static final int USER_SHOW_BASE_OPT = 2;


    @Override
    public void getUserDetailInfo(long userId, int userShowFlag) {
        // Only the value 0 fails this check; any other long, including a negative one, goes to the
        // service.
        if (userId == 0) {
            onFailure(ClubError.buildClubError("400", "用户id非法..."));
            return;
        }
        // The request exists only while a view is attached, so a detached presenter sends nothing
        // and gets no callback.
        if (mView != null) {
            UserDetailInfoV3ApiService service = new UserDetailInfoV3ApiService();
            service.buildShowUserParams(userId, userShowFlag).executRequest(this);
        }
    }

    @Override
    public void onSuccess(User user, int requestTag) {
        if (mView != null) {
            mView.showUser(user);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // The error reaches the view with the inherited tag, which this presenter never sets.
            mView.showError(error, tag);
        }
    }
}
