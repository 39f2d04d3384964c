/*
 * Likes a picture or a comment. cameraLike checks the target id, shows a wait dialog and runs a
 * new CameraLikeV2 with id, type and kind; this object then receives either the Like or the error.
 */
package com.lenovo.club.app.core.camera.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.camera.CameraLikeContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraLikeV2;
import com.lenovo.club.camera.Like;

public class CameraLikeActionImpl implements CameraLikeContract.CameraLikeAction, ActionCallbackListner<Like> {

    private CameraLikeContract.CameraLikeView mLikeView;
    private CameraLikeV2 mCameraLike;


    public CameraLikeActionImpl(CameraLikeContract.CameraLikeView mCameraLikeView) {
        this.mLikeView = mCameraLikeView;
    }
    @Override
    public void cameraLike(String cameraId, int type, int kind) {
        // A null or empty id fails locally with code -1; type and kind are not range-checked.
        if (TextUtils.isEmpty(cameraId)) {
            mLikeView.showLoadFailMsg(ClubError.buildClubError("-1", "没有指定赞的对象"), 0);
            return;
        }

        mLikeView.showWaitDailog();

        mCameraLike = new CameraLikeV2();
        mCameraLike.buildRequestparams(cameraId, type, kind).executRequest(this);
    }
    @Override
    public void onSuccess(Like entry, int requestCode) {

        mLikeView.hideWaitDailog();
        mLikeView.cameraLikeResult(entry);
    }

    @Override
    public void onFailure(ClubError error) {
        mLikeView.hideWaitDailog();
        // Only the message survives: the error's own code is replaced by -1 before it reaches the
        // view.
        mLikeView.showLoadFailMsg(ClubError.buildClubError("-1", error.getErrorMessage()), 0);
    }
}
