/*
 * Pairs a presenter over four camera lists (newest, recommended, hot and a user's timeline) with
 * one view method that receives every result as Cameras. Each list is paged by lastId and
 * pageSize.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.camera.Cameras;

public interface CamerasContract {
    interface View extends BaseContract.BaseView {
        void  showCameras(Cameras cameras);
    }

    interface Presenter extends BaseContract.BasePresenter<CamerasContract.View> {
        public static final int NEWLY_CAMERA_LIST=0;//美图最新列表
        public static final int RECOMMEND_CAMERA_LIST=1;//美图推荐列表
        public static final int JINGHUA_CAMERA_LIST=2;//精华列表
        public static final int CAMERAS_USERTIMELINE=3;//用户Timeline中的相册列表
        void cameraList(Long lastId, int pageSize);
        void cameraRecommendList(Long lastId, int pageSize);
        void cameraHotList(Long lastId, int pageSize);
        void cameraUserTimeline(String userId, Long lastId, int pageSize);
    }
}
