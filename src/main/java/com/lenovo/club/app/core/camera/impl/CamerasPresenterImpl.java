/*
 * Loads pages of camera posts for the view held by BasePresenterImpl. Each of the four list
 * methods shows a wait dialog and sends a CamerasApiService request with this presenter as
 * listener. One onSuccess/onFailure pair serves all four requests, so every result reaches the
 * view the same way. Each method passes its own number as both the first and last build argument.
 */
package com.lenovo.club.app.core.camera.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.camera.CamerasContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CamerasApiService;
import com.lenovo.club.camera.Cameras;

public class CamerasPresenterImpl extends BasePresenterImpl<CamerasContract.View>
        implements CamerasContract.Presenter, ActionCallbackListner<Cameras> {
    @Override
    public void cameraList(Long lastId, int pageSize) {
        // No request is sent while no view is attached, and the callbacks make the same check on
        // their own.
        if (mView != null) {
            mView.showWaitDailog();
            new CamerasApiService().buildRequestParamsWithType(0, lastId, pageSize, 0).executRequest(this);
        }
    }

    @Override
    public void cameraHotList(Long lastId, int pageSize) {
        if (mView != null) {
            mView.showWaitDailog();
            new CamerasApiService().buildRequestParamsWithType(2, lastId, pageSize, 2).executRequest(this);
        }
    }

    @Override
    public void cameraUserTimeline(String userId, Long lastId, int pageSize) {
        if (mView != null) {
            mView.showWaitDailog();
            // The timeline variant is the only one that also sends a user id.
            new CamerasApiService().buildRequestParamsWithUid(3, userId, lastId, pageSize, 3).executRequest(this);
        }
    }

    @Override
    public void cameraRecommendList(Long lastId, int pageSize) {
        if (mView != null) {
            mView.showWaitDailog();
            new CamerasApiService().buildRequestParamsWithType(1, lastId, pageSize, 1).executRequest(this);
        }
    }

    @Override
    public void onSuccess(Cameras cameras, int tag) {
        if (mView != null) {
            // On success the cameras are shown before the wait dialog is hidden; on failure the
            // dialog is hidden first.
            mView.showCameras(cameras);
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
