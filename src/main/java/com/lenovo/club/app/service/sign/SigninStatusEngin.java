/*
 * Queries the sign-in status through SigninService's signin_status call, sending the SDK header
 * parameters and a source value, and hands the result to the callback given to executRequest.
 * buildRequestParams can set source before the request. asyncLoadData turns any failure into a
 * ClubError and returns null, and onLoadFailed then stores and forwards that error.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.general.signin.SigninStatus;
import com.lenovo.club.general.signin.service.SigninService;

/**
 * {@link SigninService}接口用的NetManager接口
 */
public class SigninStatusEngin extends NetManager<SigninStatus> {

    private SigninService mSigninService = new SigninService();
    /**
     * Defaults to 0, so a request made without buildRequestParams still sends a source value.
     */
    private int source = 0;

    @Override
    public SigninStatus asyncLoadData(ClubError requestError) {
        try {
            return mSigninService.signin_status(sdkHeaderParams, source);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures that are not MatrixException get an empty code and a fixed message instead
            // of the server's own code and text.
            processException(requestError, "", "获取签到状态失败");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninStatus obj, int reqTag) {
        this.result = obj;
        this.requestTag = reqTag;
        resultListner.onSuccess(obj, reqTag);
    }

    @Override
    public void onLoadFailed(ClubError exception) {
        this.requestErrorResult = exception;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SigninStatus> callback) {
        this.resultListner = callback;
        executeNet();
    }

    public SigninStatusEngin buildRequestParams(int source) {
        this.source = source;
        return this;
    }
}
