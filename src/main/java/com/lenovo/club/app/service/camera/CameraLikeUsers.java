/*
 * Fetches one page of the users who liked a snapshot, paged by max_id and pageSize, and delivers
 * the LikeUsers result to a listener. buildRequestparams fills id, cursor, size and the inherited
 * requestTag, and it must run before executRequest. An empty id makes executRequest fail
 * immediately instead of calling executeNet. Errors from CameraService are copied into
 * requestErrorResult and the load returns null.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.LikeUsers;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

/**
 * 获取随手拍点赞的用户列表
 */
public class CameraLikeUsers extends NetManager<LikeUsers> {
    private CameraService mCameraService;
    private String id;
    /**
     * Paging cursor sent unchanged to cameraLikeList; 0 until buildRequestparams sets another
     * value.
     */
    private long max_id = 0;
    /**
     * Page size defaults to 20 until buildRequestparams overrides it.
     */
    private int pageSize = 20;

    public CameraLikeUsers() {
        mCameraService = new CameraService();
    }

    @Override
    public LikeUsers asyncLoadData(ClubError requestErrorResult) {
        try {
            return mCameraService.cameraLikeList(sdkHeaderParams, id, max_id, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "获取随手拍赞的用户列表失败...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(LikeUsers result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(this.result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public CameraLikeUsers buildRequestparams(String id, long max_id, int pageSize, int requestTag) {
        this.id = id;
        this.max_id = max_id;
        this.pageSize = pageSize;
        // The tag is fixed at build time; onLoadSuccess hands its requestTag argument to the
        // listener together with the result.
        this.requestTag = requestTag;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<LikeUsers> resultListner) {
        this.resultListner = resultListner;
        // An id of null or "" fails with code "-1" before any request is made.
        if (TextUtils.isEmpty(id)) {
            this.resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();
    }
}
