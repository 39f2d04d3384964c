package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.camera.Cameras;

public interface CameraListContract {

    interface CameraListView extends BaseView
    {
        public void showCameraList(Cameras cameras);
    }
    interface CameraListAction
    {

        /**
         * These are the values for the type argument of cameraList(int, ...). The same numbers
         * appear in CamerasContract.Presenter.
         */
        public final static int NEWLY_CAMERA_LIST=0;//美图最新列表
        public final static int RECOMMEND_CAMERA_LIST=1;//美图推荐列表
        public final static int JINGHUA_CAMERA_LIST=2;//精华列表
        /**
         * Both overloads reject a null lastId. The typed overload keeps a cache entry per type.
         */
        public void cameraList(Long lastId, int pageSize, boolean cache);
        public void cameraList(int type,Long lastId, int pageSize, boolean cache);
        public void cameraUserList(String uid,Long lastId,int pageSize);
    }
}
