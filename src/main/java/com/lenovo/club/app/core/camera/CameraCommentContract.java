/*
 * Pairs a view, which shows waiting, failures and the posted Comment, with an action that submits
 * a comment for a camera item.
 */
package com.lenovo.club.app.core.camera;

import com.lenovo.club.camera.Comment;

public interface CameraCommentContract {
    interface CameraCommentView {
        void showWaitDailog();

        void hideWaitDailog();

        void showLoadFailMsg(String msg, int code);

        void cammeraCommentResult(Comment comment);
    }
    interface CameraCommentAction {
        void cameraComment(String cameraId, String comment_content, String quote, Long reply);
    }
}
