/*
 * Pairs a paged request for the pictures under one tag name with a view that receives the TagPics
 * page.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.camera.TagPics;

public interface CameraListByTagContract {

    interface CameraListByTagView extends BaseView
    {

        public void showCameraList(TagPics cameras);
    }
    interface CameraListByTagAction
    {

        public void cameraListbyTag(String tagName,Long lastId, int pageSize);
    }
}
