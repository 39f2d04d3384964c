/*
 * Fetches the sign-in task list from SigninService using only the SDK header parameters, and
 * returns it through the NetManager callback cycle. executRequest stores the callback and starts
 * executeNet. asyncLoadData returns the service result, or records the failure in requestError and
 * returns null. onLoadSuccess or onLoadFailed then keeps the outcome in result, requestTag or
 * requestErrorResult before calling the listener.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninTaskV2;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninTaskListApi extends NetManager<SigninTaskV2> {

    private SigninService signinService = new SigninService();

    @Override
    public SigninTaskV2 asyncLoadData(ClubError requestError) {
        try {
            return signinService.getSigninTaskList(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "获取签到任务失败，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninTaskV2 obj, int reqTag) {
        // result and requestTag are kept on the instance, so the last successful response and its
        // tag remain set after the callback returns.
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
    public void executRequest(ActionCallbackListner<SigninTaskV2> callback) {
        this.resultListner = callback;
        executeNet();
    }

}
