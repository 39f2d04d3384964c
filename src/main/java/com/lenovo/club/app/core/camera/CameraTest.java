/*
 * Runs the camera actions end to end by acting as the view for all five, logging each result. The
 * constructor hands this object to every action implementation, so their callbacks return here.
 * Calling add starts a chain: a successful add triggers comment, like and list, and a successful
 * comment then triggers timeline. The wait-dialog callbacks do nothing.
 */
package com.lenovo.club.app.core.camera;

import android.util.Log;

import com.lenovo.club.app.core.camera.impl.CameraAddActionImpl;
import com.lenovo.club.app.core.camera.impl.CameraCommentActionImpl;
import com.lenovo.club.app.core.camera.impl.CameraCommentTimelineImpl;
import com.lenovo.club.app.core.camera.impl.CameraLikeActionImpl;
import com.lenovo.club.app.core.camera.impl.CameraListActionImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.camera.Cameras;
import com.lenovo.club.camera.Comment;
import com.lenovo.club.camera.Comments;
import com.lenovo.club.camera.Like;

public class CameraTest implements CameraAddContract.CameraAddView, CameraCommentContract.CameraCommentView, CameraLikeContract.CameraLikeView, CameraListContract.CameraListView, CameraTimelineContract.CameraTimelineView {
    private final CameraAddActionImpl  mAddAction;
    private final CameraCommentActionImpl mCommentAction;
    private final CameraCommentTimelineImpl mCommentTimeline;
    private final CameraLikeActionImpl mLikeAction;
    private final CameraListActionImpl mListAction;
    public CameraTest(){
        mAddAction = new CameraAddActionImpl(this);
        mCommentAction = new CameraCommentActionImpl(this);
        mCommentTimeline = new CameraCommentTimelineImpl(this);
        mLikeAction = new CameraLikeActionImpl(this);
        mListAction = new CameraListActionImpl(null, this);
    }
    public void  add(){
        // A JSON array with one product id and one tag holding a numeric id, x, y, a left flag and
        // decimal w and h, sent as a plain string alongside testpp.
        String products = "[" +
                "{\"id\":\"3304856443594\"," +
                "\"tags\":[" +
                "{\"id\":2," +
                "\"x\":69," +
                "\"y\":70," +
                "\"left\":false," +
                "\"w\":0.13," +
                "\"h\":0.35}]}]";
        mAddAction.cameraAdd( "testpp", products);
    }
    public void comment(){
        // The quote is null, so CameraCommentActionImpl accepts this only because the content is
        // non-empty; reply is 0.
        mCommentAction.cameraComment( "3304856443594", "贱无敌啊...", null, 0l);
    }
    public void timeline(){
        mCommentTimeline.cameraCommentTimeline( "3304856443594", 0l, 20);
    }
    public void like(){
    }
    public void list(){
        mListAction.cameraList( 0l, 20, false);
    }
    @Override
    public void cameraAddResult(Boolean success) {
        Log.d("CameraTest", "添加图片成功");
        comment();
        like();
        list();
    }
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showLoadFailMsg(String str, int code) {
        Log.d("CameraTest", "评论列表成功"+str);
    }

    @Override
    public void showLoadFailMsg(ClubError error, int tag) {
        Log.d("CameraTest", error.getErrorMessage());
    }

    @Override
    public void cammeraCommentResult(Comment comment) {
        // The timeline is fetched only after the comment request succeeds, so the two requests run
        // one after the other.
        Log.d("CameraTest", "添加评论成功");
        timeline();
    }

    @Override
    public void showCommentTimeline(Comments commens) {
        Log.d("CameraTest", "评论列表成功"+ commens.getComments().size());

    }

    @Override
    public void cameraLikeResult(Like like) {
        Log.d("CameraTest", "zan图片成功");
    }
    @Override
    public void showCameraList(Cameras cameras) {
        Log.d("CameraTest", "图片列表成功listsize="+ cameras.getCameras().size());
    }
}
