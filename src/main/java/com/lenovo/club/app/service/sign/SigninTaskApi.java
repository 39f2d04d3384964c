/*
 * Queries a user's sign-in tasks from SigninService by uid, using the SDK header parameters, and
 * passes the outcome through the NetManager callback cycle. Callers set the uid with
 * buildRequestParams and then call executRequest, which stores the callback and starts executeNet.
 * asyncLoadData either returns the tasks or fills in the ClubError and returns null.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninTasks;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninTaskApi extends NetManager<SigninTasks> {

    private SigninService signinService = new SigninService();

    /**
     * Stays 0 until buildRequestParams runs, and that 0 would then be sent as the uid.
     */
    private long uid;

    @Override
    public SigninTasks asyncLoadData(ClubError requestError) {
        try {
            return signinService.querySignTasks(sdkHeaderParams,uid);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError,e.getFactor().getErrorCode()+"",e.getFactor().getErrorMsgCn());
            // Writes the same code and message that were just passed to processException to the
            // SDKLogger debug output.
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError,"","获取签到任务失败，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninTasks obj, int reqTag) {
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
    public void executRequest(ActionCallbackListner<SigninTasks> callback) {
        this.resultListner = callback;
        executeNet();
    }

    public SigninTaskApi buildRequestParams(long uid){
        this.uid = uid;
        return this;
    }

}
