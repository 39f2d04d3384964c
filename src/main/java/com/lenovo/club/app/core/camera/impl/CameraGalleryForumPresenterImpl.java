/*
 * Presenter that loads the gallery's Forum. getCameraGalleryForum shows a wait dialog and runs a
 * new CameraGalleryForumApiService with itself as the callback. The callbacks close the dialog and
 * deliver either the forum or the error, tagged with the base tag.
 */
package com.lenovo.club.app.core.camera.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.camera.CameraGalleryForumContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraGalleryForumApiService;
import com.lenovo.club.forums.Forum;

public class CameraGalleryForumPresenterImpl extends BasePresenterImpl<CameraGalleryForumContract.View>
        implements CameraGalleryForumContract.Presenter<CameraGalleryForumContract.View>,
        ActionCallbackListner<Forum> {

    private CameraGalleryForumApiService mCameraGalleryForumApiService;

    @Override
    public void onSuccess(Forum entry, int requestCode) {
        // A null mView at reply time means the result is discarded, dialog handling included.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showCameraGalleryForum(entry);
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
    public void getCameraGalleryForum() {
        // With no view set, there is no request and no dialog.
        if (mView != null) {
            mView.showWaitDailog();
            mCameraGalleryForumApiService = new CameraGalleryForumApiService();
            mCameraGalleryForumApiService.buildRequestParams().executRequest(this);
        }
    }
}
