/*
 * Loads the users who liked an image, page by page. cameraLikeUsrs checks the image id, shows a
 * wait dialog and runs a new CameraLikeUsers request with itself as the callback. Every failure,
 * whether local or from the request, reaches the view with LIKE_USERS_ERROR_CODE instead of 0.
 */
package com.lenovo.club.app.core.camera.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.camera.CameraLikeUsersContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraLikeUsers;
import com.lenovo.club.camera.LikeUsers;

public class CameraLikeUserActionImpl implements CameraLikeUsersContract.CameraLikeUsersAction, ActionCallbackListner<LikeUsers> {

    private CameraLikeUsersContract.CameraLikeUsersView mLikeView;

    public CameraLikeUserActionImpl(CameraLikeUsersContract.CameraLikeUsersView mCameraLikeView) {
        this.mLikeView = mCameraLikeView;
    }

    private CameraLikeUsers mCameraLike;

    @Override
    public void onSuccess(LikeUsers entry, int requestCode) {

        mLikeView.hideWaitDailog();
        mLikeView.showCameraLikeUsers(entry);
    }

    @Override
    public void onFailure(ClubError error) {
        mLikeView.hideWaitDailog();
        mLikeView.showLoadFailMsg(error, CameraLikeUsersContract.CameraLikeUsersAction.LIKE_USERS_ERROR_CODE);
    }

    /**
     * lastId is a primitive long here, so unlike the actions that take a Long, it needs no null
     * check.
     */
    @Override
    public void cameraLikeUsrs(String imageId, long lastId, int pageSize) {
        if (TextUtils.isEmpty(imageId)) {
            mLikeView.showLoadFailMsg(ClubError.buildClubError("-1", "没有指定赞的对象"), CameraLikeUsersContract.CameraLikeUsersAction.LIKE_USERS_ERROR_CODE);
            return;
        }

        mLikeView.showWaitDailog();

        mCameraLike = new CameraLikeUsers();
        mCameraLike.buildRequestparams(imageId, lastId, pageSize, 10).executRequest(this);
    }
}
