/*
 * The action takes an item id for the view count; its view interface adds no methods beyond
 * BaseView.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;

//浏览量
public interface CameraViewCountConstract {
    interface CameraViewCountView extends BaseView
    {

    }
    interface CameraViewCountAction
    {
        public void cameraView(String id);
    }
}
