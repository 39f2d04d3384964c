/*
 * Updates one user profile field and returns the updated User to the view, together with the kind
 * of change. update stores the type in the inherited tag field, then sends the UserInfo through
 * UpdateUserApiService, but only while a view is attached. onSuccess passes that tag to
 * updateUser, so the view can tell which field changed. onFailure reports the same tag with the
 * error.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UpdateUserContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UpdateUserApiService;
import com.lenovo.club.app.service.user.model.UserInfo;
import com.lenovo.club.user.User;

/**
 * type = 4 用户修改昵称
 * type = 5 用户修改生日
 * type = 6 用户修改户籍
 */

public class UpdateUserPresenterImpl extends BasePresenterImpl<UpdateUserContract.View> implements UpdateUserContract.Presenter, ActionCallbackListner<User> {
    /**
     * Type values for update; the names mark nickname, birthday and residence changes, matching
     * the class comment.
     */
    public static final int USER_UPDATE_NICKNAME = 4;
    public static final int USER_UPDATE_BIRTHDAY = 5;
    public static final int USER_UPDATE_RESIDENCE = 6;

    @Override
    public void update(int type, UserInfo userInfo) {
        // The tag is stored before the view check. It is therefore updated even when no request is
        // sent, and it is ready for either callback.
        tag = type;
        if (mView != null) {
            UpdateUserApiService service = new UpdateUserApiService();
            service.buildUpdateUserInfoParam(userInfo).executRequest(this);
        }

    }

    @Override
    public void onSuccess(User user, int requestTag) {
        if (mView != null) {
            // Example: update(USER_UPDATE_BIRTHDAY, info) sets tag to 5, and this line then calls
            // updateUser(5, user). The requestTag argument is not used.
            mView.updateUser(tag, user);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }
}
