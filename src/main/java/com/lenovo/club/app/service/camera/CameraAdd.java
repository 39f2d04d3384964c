/*
 * Sends title and pic_info to CameraService.cameraAdd and reports its Boolean result.
 * buildRequestparams stores both values. executRequest refuses to start when pic_info is empty,
 * failing the listener at once with code "-1"; otherwise it calls executeNet, and the callbacks
 * save the outcome in inherited fields and notify the listener.
 */
package com.lenovo.club.app.service.camera;

import android.text.TextUtils;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.camera.service.CameraService;
import com.lenovo.club.commons.MatrixException;

public class CameraAdd extends NetManager<Boolean>{
    private CameraService mCameraService = new CameraService();
    private String title;
    private String pic_info;

    @Override
    public Boolean asyncLoadData(ClubError error) {
        try {
            return mCameraService.cameraAdd(sdkHeaderParams, title, pic_info);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "获取随手拍列表失败...");
            e.printStackTrace();
        }
        // Both catch paths end here, so a failed request yields null rather than false.
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public CameraAdd buildRequestparams(String title,String pic_info) {
        this.title = title;
        this.pic_info = pic_info;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        // Only pic_info is checked, so an empty or null title still goes to the server. The
        // listener is stored first so that this early onFailure and any later callback reach the
        // same object.
        if(TextUtils.isEmpty(pic_info)){
            resultListner.onFailure(ClubError.buildClubError("-1", "参数未初始化"));
            return;
        }
        executeNet();

    }
}
