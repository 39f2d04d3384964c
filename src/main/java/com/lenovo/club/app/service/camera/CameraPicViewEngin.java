/*
 * Reports a view of a snapshot picture to CameraService and returns the resulting ViewCount to a
 * listener. The single parameter, pic_info, is set with buildRequestparams. executRequest fails at
 * once when it is null or empty, and otherwise starts the inherited executeNet. On any exception
 * asyncLoadData copies error details into requestErrorResult and returns null.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.ViewCount;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

/**
 * 随手拍图片浏览计数接口
 */
public class CameraPicViewEngin extends NetManager<ViewCount> {
    private CameraService mCameraService;
    /**
     * Passed unchanged to cameraView; this class never parses or checks its content beyond
     * emptiness.
     */
    private String pic_info;

    public CameraPicViewEngin() {
        mCameraService = new CameraService();
    }

    @Override
    public ViewCount asyncLoadData(ClubError requestErrorResult) {
        try {
            return mCameraService.cameraView(sdkHeaderParams, pic_info);
        } catch (MatrixException e) {
            e.printStackTrace();
            // MatrixException supplies the service's code and message; every other exception gets
            // an empty code.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "", "..............");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ViewCount result, int requestTag) {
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
     * Returns this so configuration and executRequest can be chained in one expression.
     */
    public CameraPicViewEngin buildRequestparams(String pic_info) {
        this.pic_info = pic_info;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<ViewCount> resultListner) {
        this.resultListner = resultListner;
        // A null or "" pic_info fails with code "-1" without any request.
        if (TextUtils.isEmpty(pic_info)) {
            this.resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();
    }

}
