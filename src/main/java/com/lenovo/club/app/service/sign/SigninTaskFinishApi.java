/*
 * Sends a task code to SigninService's getSigninFinish call and delivers the returned
 * SigninBrowseTaskStatus through the NetManager callback cycle. buildRequestParams must set the
 * task code before executRequest, which stores the callback and starts executeNet. asyncLoadData
 * turns a MatrixException into a ClubError with the server's code and message, and any other
 * exception into one with an empty code. The onLoad methods keep the result or the error on the
 * instance before notifying the callback.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninTaskFinishApi extends NetManager<SigninBrowseTaskStatus> {

    private SigninService signinService = new SigninService();

    /**
     * Null until buildRequestParams is called, and passed to the service unchanged.
     */
    private String taskCode;

    @Override
    public SigninBrowseTaskStatus asyncLoadData(ClubError requestError) {
        try {
            return signinService.getSigninFinish(sdkHeaderParams,taskCode);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError,e.getFactor().getErrorCode()+"",e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError,"","调用完成任务失败，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninBrowseTaskStatus obj, int reqTag) {
        this.result = obj;
        this.requestTag = reqTag;
        resultListner.onSuccess(obj,reqTag);
    }

    @Override
    public void onLoadFailed(ClubError exception) {
        this.requestErrorResult = exception;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SigninBrowseTaskStatus> callback) {
        this.resultListner = callback;
        executeNet();
    }

    public SigninTaskFinishApi buildRequestParams(String taskCode){
        this.taskCode = taskCode;
        return this;
    }

}
