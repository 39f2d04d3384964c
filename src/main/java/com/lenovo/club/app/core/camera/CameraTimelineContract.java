/*
 * Pairs a paged request for an item's comment timeline, keyed by id and lastId, with a view that
 * receives Comments.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.app.core.BaseView;
import com.lenovo.club.camera.Comments;

//评论时间
public interface CameraTimelineContract {
    interface CameraTimelineView extends BaseView
    {
        public void showCommentTimeline(Comments comments);
    }
    interface CameraTimelineAction
    {
        public void cameraCommentTimeline(String id, Long lastId, int pageSize);
    }

}
