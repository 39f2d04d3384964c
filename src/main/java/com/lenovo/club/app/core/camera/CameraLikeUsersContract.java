/*
 * Pairs a paged request for the users who liked an item with a view that receives LikeUsers;
 * failures carry a fixed error code.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.camera.LikeUsers;

public interface CameraLikeUsersContract {
    interface CameraLikeUsersView extends BaseView
    {
        public void showCameraLikeUsers(LikeUsers users);
    }

    interface CameraLikeUsersAction
    {
        public static final int LIKE_USERS_ERROR_CODE=160912;
        public void cameraLikeUsrs(String id,long lastId,int pageSize);
    }
}
