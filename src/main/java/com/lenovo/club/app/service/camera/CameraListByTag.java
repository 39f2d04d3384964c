/*
 * Loads a page of snapshot pictures filed under a named tag and hands the TagPics result to a
 * listener. The tag name is the key. buildRequestparams sets it together with the cursor and page
 * size. executRequest will not start the inherited executeNet while the name is null or empty. On
 * service failure the error code and message are written into requestErrorResult and null is
 * returned.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.TagPics;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

/**
 * 按标签获取随手拍图片列表
 */
public class CameraListByTag extends NetManager<TagPics> {
    private CameraService mCameraService;
    /**
     * Tag name sent to cameraListByTag; must be non-empty or executRequest fails.
     */
    private String name;
    /**
     * Paging cursor, 0 by default; page size below defaults to 20.
     */
    private long max_id = 0;
    private int pageSize = 20;

    public CameraListByTag() {
        mCameraService = new CameraService();
    }

    @Override
    public TagPics asyncLoadData(ClubError requestErrorResult) {
        try {
            return mCameraService.cameraListByTag(sdkHeaderParams, name, max_id, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "获取随手拍标签图片列表失败...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(TagPics result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(this.result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Does not set requestTag, so the inherited value stays whatever it already was.
     */
    public CameraListByTag buildRequestparams(String name, long max_id, int pageSize) {
        this.name = name;
        this.max_id = max_id;
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<TagPics> resultListner) {
        this.resultListner = resultListner;
        // A null or "" name gives code "-1" immediately, with no request.
        if (TextUtils.isEmpty(name)) {
            this.resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();
    }
}
