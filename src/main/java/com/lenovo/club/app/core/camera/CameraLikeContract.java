/*
 * Pairs a like action with a view that receives the resulting Like; the action targets either a
 * picture or a comment, depending on kind.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.camera.Like;

//喜欢
public interface CameraLikeContract {
    interface CameraLikeView extends BaseView {
        void cameraLikeResult(Like like);
    }

    interface CameraLikeAction {
        public static final int CAMERA_LIKE_PIC = 1;//赞图片
        public static final int CAMERA_LIKE_COMMENT = 2;//赞评论
        //kind 1：赞图片 2：赞评论
        public void cameraLike(String id, int type, int kind);

    }
}
