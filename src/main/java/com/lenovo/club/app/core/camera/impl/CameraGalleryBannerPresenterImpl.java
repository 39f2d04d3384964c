/*
 * Presenter that fetches gallery banners for the view held by BasePresenterImpl.
 * getCameraGalleryBanner shows a wait dialog and starts the request with itself as the callback.
 * onSuccess and onFailure close the dialog and pass on either the banners or the error together
 * with the base tag.
 */
package com.lenovo.club.app.core.camera.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.camera.CameraGalleryBannerContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.camera.CameraGalleryBannerApiService;
import com.lenovo.club.banners.IdxBanners;

public class CameraGalleryBannerPresenterImpl extends BasePresenterImpl<CameraGalleryBannerContract.View>
        implements CameraGalleryBannerContract.Presenter<CameraGalleryBannerContract.View>,
        ActionCallbackListner<IdxBanners> {

    private CameraGalleryBannerApiService mCameraGalleryBannerApiService;

    @Override
    public void onSuccess(IdxBanners entry, int requestCode) {
        // If mView is null when the reply arrives, the result is dropped and no dialog call is
        // made.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showCameraGalleryBanners(entry);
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
    public void getCameraGalleryBanner() {
        // With no view set, no dialog is shown and no request is sent, so no callback follows.
        if (mView != null) {
            mView.showWaitDailog();
            mCameraGalleryBannerApiService = new CameraGalleryBannerApiService();
            mCameraGalleryBannerApiService.buildRequestParams().executRequest(this);
        }
    }
}
