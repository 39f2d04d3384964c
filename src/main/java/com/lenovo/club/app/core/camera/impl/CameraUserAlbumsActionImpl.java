/*
 * Fetches a user's albums under a tag. cameraUserAlbums checks its arguments, shows a wait dialog
 * and starts a UserAlbumsEngin request with this object as listener. onSuccess and onFailure both
 * hide the dialog, then hand the albums or the error to the view.
 */
package com.lenovo.club.app.core.camera.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.camera.CameraUserAlbumConstract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.UserAlbumsEngin;
import com.lenovo.club.camera.UserAlbums;

public class CameraUserAlbumsActionImpl implements CameraUserAlbumConstract.CameraUserAlbumAction,ActionCallbackListner<UserAlbums>{
    private CameraUserAlbumConstract.CameraUserAlbumView mView;

    public CameraUserAlbumsActionImpl(CameraUserAlbumConstract.CameraUserAlbumView view){
        this.mView = view;
    }

    private UserAlbumsEngin mApiiCore;
    @Override
    public void cameraUserAlbums(String tagId, Long lastId, int sort) {
        // An empty or null tag id reports a failure to the view at once and sends no request, so
        // no wait dialog is opened that would need hiding.
        if(TextUtils.isEmpty(tagId)){
            mView.showLoadFailMsg(ClubError.buildClubError("-1","参数没有初始化..."),0);
            return;
        }

        // A null lastId is sent to the request as 0.
        if(lastId == null){
            lastId = 0L;
        }

        mView.showWaitDailog();
        mApiiCore = new UserAlbumsEngin();
        mApiiCore.buildRequestparams(tagId,lastId,sort).executRequest(this);
    }

    @Override
    public void onSuccess(UserAlbums cameras, int tag) {
        mView.hideWaitDailog();
        mView.showUserAlbums(cameras);
    }

    @Override
    public void onFailure(ClubError error) {
        mView.hideWaitDailog();
        mView.showLoadFailMsg(error,0);
    }
}
