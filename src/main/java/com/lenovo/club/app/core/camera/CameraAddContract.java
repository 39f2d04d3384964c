/*
 * Pairs an action that submits a token and image info with a view that receives the Boolean
 * result.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;

//上传图片
public interface CameraAddContract {

    interface CameraAddView extends BaseView {
        public void cameraAddResult(Boolean result);
    }

    interface CameraAddAction {
         void cameraAdd(String token, String imgInfo);
    }
}
