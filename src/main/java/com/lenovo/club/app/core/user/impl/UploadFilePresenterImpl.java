/*
 * Uploads a local file as the user's avatar and shows the updated User on the view. uploadFile
 * sets the inherited tag to USER_UPDATE_AVATAR and then starts UploadFileApiService, but only
 * while a view is attached. The callbacks hide the wait dialog and forward the user or the error.
 * This presenter never shows the dialog itself.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UploadFileContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UploadFileApiService;
import com.lenovo.club.user.User;

/**
 * type = 3 用户修改头像
 */

public class UploadFilePresenterImpl extends BasePresenterImpl<UploadFileContract.View> implements UploadFileContract.Presenter, ActionCallbackListner<User> {
    /**
     * Tag for avatar changes. It continues the numbering used by UpdateUserPresenterImpl, whose
     * types are 4 to 6.
     */
    public static final int USER_UPDATE_AVATAR = 3;

    @Override
    public void uploadFile(String filePath) {
        // Setting the tag before the view check means any error from this upload is reported with
        // tag 3.
        tag = USER_UPDATE_AVATAR;
        if (mView != null) {
            UploadFileApiService service = new UploadFileApiService();
            // filePath is passed on unchecked; the service gets it exactly as given.
            service.buildUploadFileParams(filePath).executRequest(this);
        }

    }

    @Override
    public void onSuccess(User user, int requestTag) {
        if (mView != null) {
            mView.uploadFile(user);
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
