/*
 * Presenter for three gallery feeds that share one pair of callbacks. Each getter shows a wait
 * dialog and starts its own service (hot, new or recommended) with the same minId, maxId and size.
 * Every result lands in showCameraGallery as Articles. The callbacks cannot tell which feed
 * answered, because requestCode is ignored.
 */
package com.lenovo.club.app.core.camera.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.camera.CameraGalleryContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraGalleryHotApiService;
import com.lenovo.club.app.service.camera.CameraGalleryNewApiService;
import com.lenovo.club.app.service.camera.CameraGalleryRecommentApiService;
import com.lenovo.club.article.Articles;

public class CameraGalleryPresenterImpl extends BasePresenterImpl<CameraGalleryContract.View>
        implements CameraGalleryContract.Presenter<CameraGalleryContract.View>,
        ActionCallbackListner<Articles> {

    @Override
    public void onSuccess(Articles entry, int requestCode) {
        // Skipped when mView is null at reply time, so such a reply has no visible effect.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showCameraGallery(entry);
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error, tag);
        }
    }

    @Override
    public void getHotCameraGallery(long minId, long maxId, int size) {

        // A new service object is made per call and no field keeps it, so overlapping calls each
        // report back separately through these same callbacks.
        if (mView != null) {
            mView.showWaitDailog();
            new CameraGalleryHotApiService().buildRequestParams(minId, maxId, size).executRequest(this);
        }
    }

    @Override
    public void getNewCameraGallery(long minId, long maxId, int size) {

        if (mView != null) {
            mView.showWaitDailog();
            new CameraGalleryNewApiService().buildRequestParams(minId, maxId, size).executRequest(this);
        }
    }

    @Override
    public void getRecommendCameraGallery(long minId, long maxId, int size) {

        if (mView != null) {
            mView.showWaitDailog();
            new CameraGalleryRecommentApiService().buildRequestParams(minId, maxId, size).executRequest(this);
        }
    }
}
