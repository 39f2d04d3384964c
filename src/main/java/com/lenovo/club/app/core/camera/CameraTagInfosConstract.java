/*
 * Pairs a parameterless request for the tag list with a view that receives it as TagInfos.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.camera.TagInfos;

public interface CameraTagInfosConstract {
    interface CameraTagInfosView extends BaseView
    {
        public void showTagInfos(TagInfos tagInfos);
    }

    interface CameraTagInfosAction
    {
        public void getTagList();
    }
}
