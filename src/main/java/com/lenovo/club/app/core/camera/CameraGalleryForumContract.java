/*
 * Pairs a presenter that loads the gallery's Forum with a view that receives it; the fetch takes
 * no parameters.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.forums.Forum;

public interface CameraGalleryForumContract {

    interface View extends BaseContract.BaseView {
        void showCameraGalleryForum(Forum forum);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getCameraGalleryForum();
    }

}
