/*
 * Presenter for three gallery feeds (hot, new and recommended), each paged by a minId/maxId window
 * and a size, all delivering Articles to one view method.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.article.Articles;

public interface CameraGalleryContract {

    interface View extends BaseContract.BaseView {
        void showCameraGallery(Articles articles);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getHotCameraGallery(long minId, long maxId, int size);
        void getNewCameraGallery(long minId, long maxId, int size);
        void getRecommendCameraGallery(long minId, long maxId, int size);
    }

}
