/*
 * Loads one page of pictures for a tag. cameraListbyTag validates the tag name and lastId, shows a
 * wait dialog and runs a new CameraListByTag request with itself as the callback. That callback
 * closes the dialog and passes either the TagPics or the error to the view.
 */
package com.lenovo.club.app.core.camera.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.camera.CameraListByTagContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraListByTag;
import com.lenovo.club.camera.TagPics;

public class CameraListByTagActionImpl implements CameraListByTagContract.CameraListByTagAction, ActionCallbackListner<TagPics> {
    private CameraListByTagContract.CameraListByTagView mTagView;

    public CameraListByTagActionImpl(CameraListByTagContract.CameraListByTagView tagView) {
        this.mTagView = tagView;
    }

    private CameraListByTag apiCore;

    @Override
    public void onSuccess(TagPics entry, int requestCode) {

        mTagView.hideWaitDailog();
        mTagView.showCameraList(entry);
    }

    @Override
    public void onFailure(ClubError error) {
        mTagView.hideWaitDailog();
        mTagView.showLoadFailMsg(error, 0);
    }

    @Override
    public void cameraListbyTag(String tagName, Long lastId, int pageSize) {
        // An empty tag name or a null lastId fails locally with code -1 and no dialog is shown;
        // pageSize is passed through unchecked.
        if (TextUtils.isEmpty(tagName) || lastId == null) {
            mTagView.showLoadFailMsg(ClubError.buildClubError("-1", "参数非法"), 0);
            return;
        }

        mTagView.showWaitDailog();

        apiCore = new CameraListByTag();

        apiCore.buildRequestparams(tagName, lastId, pageSize).executRequest(this);
    }
}
