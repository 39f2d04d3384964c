/*
 * Pairs a presenter that fetches gallery banners with a view that receives them as IdxBanners,
 * both built on BaseContract types.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.banners.IdxBanners;

public interface CameraGalleryBannerContract {

    interface View extends BaseContract.BaseView {
        void showCameraGalleryBanners(IdxBanners banners);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getCameraGalleryBanner();
    }

}
