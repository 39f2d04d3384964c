/*
 * Queries the face switch setting for a login name and passes the resulting FaceSwitch to a
 * callback listener. Call buildSearchLoginFaceSwitchParams first, because asyncLoadData reads the
 * stored loginName. Then call executRequest to store the listener and start executeNet. A
 * MatrixException sends the server's code and Chinese message to processException, and any other
 * exception sends a fixed code and message. Both cases return null.
 */
package com.lenovo.club.app.service.user;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.user.FaceSwitch;
import com.lenovo.club.user.service.FaceService;

/**
 * 查询登录人脸开关设置
 */
public class SearchLoginFaceSwitchSettingsApiService extends NetManager<FaceSwitch> {
    private FaceService faceService;

    /**
     * Set only by the builder; if the builder is skipped, null is passed to the face service.
     */
    private String loginName;

    public SearchLoginFaceSwitchSettingsApiService() {
        faceService = new FaceService();
    }

    @Override
    public FaceSwitch asyncLoadData(ClubError requestErrorResult) {
        FaceSwitch status = null;
        try {
            status = faceService.searchLoginaceSwitch(sdkHeaderParams, loginName);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Appending an empty string converts the error code to a String.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorResult, "33333", "网络异常，请稍后再试...");

            e.printStackTrace();
        }

        return status;
    }

    @Override
    public void onLoadSuccess(FaceSwitch result, int requestTag) {
        // Stores the result and tag in the inherited fields, then notifies the listener.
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


    public SearchLoginFaceSwitchSettingsApiService buildSearchLoginFaceSwitchParams(
            String loginName) {

        // Returns this so executRequest can be chained on.
        this.loginName = loginName;
        return this;
    }
}
