/*
 * Submits an image. cameraAdd rejects empty image info before any request, shows a wait dialog,
 * and passes itself to CameraAdd as the callback. The outcome comes back through onSuccess or
 * onFailure, and both close the dialog first.
 */
package com.lenovo.club.app.core.camera.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.camera.CameraAddContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraAdd;

public class CameraAddActionImpl implements CameraAddContract.CameraAddAction, ActionCallbackListner<Boolean> {

    private CameraAddContract.CameraAddView mCameraAddView = null;
    private CameraAdd mCameraAdd = null;

    public CameraAddActionImpl(CameraAddContract.CameraAddView mView) {
        this.mCameraAddView = mView;
        this.mCameraAdd = new CameraAdd();
    }

    @Override
    public void cameraAdd(String token, String imgInfo) {
        // TextUtils.isEmpty treats null and "" alike, so either one fails locally with code -1 and
        // no dialog is shown; the token is not checked.
        if (TextUtils.isEmpty(imgInfo)) {
            mCameraAddView.showLoadFailMsg(ClubError.buildClubError("-1", "图片信息不能为空"), 0);
            return;
        }

        this.mCameraAddView.showWaitDailog();
        this.mCameraAdd.buildRequestparams(token, imgInfo).executRequest(this);
    }

    @Override
    public void onSuccess(Boolean entry, int requestCode) {
        this.mCameraAddView.hideWaitDailog();
        this.mCameraAddView.cameraAddResult(entry);
    }

    @Override
    public void onFailure(ClubError error) {
        this.mCameraAddView.hideWaitDailog();
        this.mCameraAddView.showLoadFailMsg(error, 0);
    }

}
