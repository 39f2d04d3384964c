/*
 * Queries the face switch setting tied to a lenovoId and hands the FaceSwitch to a callback
 * listener. buildSearchSettingsFaceSwitchParams must run before executRequest, since asyncLoadData
 * sends whatever lenovoId holds. executRequest stores the listener and calls executeNet. Server
 * errors pass their code and Chinese message to processException; other exceptions pass a fixed
 * code and message; both return null.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.FaceSwitch;
import com.lenovo.club.user.service.FaceService;

/**
 * 查询设置人脸开关设置
 */
public class SearchSettingsFaceSwitchSettingsApiService extends NetManager<FaceSwitch> {
    private FaceService faceService;

    /**
     * lenovoid
     */
    private String lenovoId;

    public SearchSettingsFaceSwitchSettingsApiService() {
        faceService = new FaceService();
    }

    @Override
    public FaceSwitch asyncLoadData(ClubError requestErrorResult) {
        FaceSwitch status = null;
        try {
            // Sends the inherited sdkHeaderParams together with the stored id.
            status = faceService.searchSettingsFaceSwitch(sdkHeaderParams, lenovoId);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The error code becomes a String by concatenation with an empty string.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }

        return status;
    }

    @Override
    public void onLoadSuccess(FaceSwitch result, int requestTag) {
        // Keeps the result and tag in the inherited fields before calling the listener.
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<FaceSwitch> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }


    public SearchSettingsFaceSwitchSettingsApiService buildSearchSettingsFaceSwitchParams(
            String lenovoId) {

        // Returns this for chaining. A null id is stored as given.
        this.lenovoId = lenovoId;
        return this;
    }
}
