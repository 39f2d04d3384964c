/*
 * Claims the reward points for one student-edition task-center task, named by a task code, and
 * passes the service's response to a callback. Callers set the code with buildRequestParams and
 * then call executRequest, which stores the listener and starts the inherited network run.
 * asyncLoadData sends the task code with the inherited header params. On failure it fills the
 * shared error object and returns null. The callbacks cache the result or error on the instance
 * and forward it.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninTaskForStudent;
import com.lenovo.club.general.signin.service.SigninService;

/**
 * 学员版 任务中心任务领取积分
 *
 */
public class ApiPostTaskReceiveReward extends NetManager<SigninTaskForStudent> {

    private SigninService signinService = new SigninService();

    /**
     * Null until buildRequestParams sets it; the held value is sent without any check.
     */
    private String taskCode;

    @Override
    public SigninTaskForStudent asyncLoadData(ClubError requestErrorResult) {
        try {
            return signinService.postTaskReceiveReward(sdkHeaderParams, taskCode);
        } catch (MatrixException e) {
            e.printStackTrace();
            // SDK failures report their numeric code as a string and their Chinese message, and
            // both are also logged at debug level.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Generic failures get an empty code and reuse the same fixed fallback literal as the
            // task-list request.
            processException(requestErrorResult, "", "\u83b7\u53d6\u7b7e\u5230\u4efb\u52a1\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninTaskForStudent result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<SigninTaskForStudent> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

    /**
     * @param taskCode 任务代码
     */
    public ApiPostTaskReceiveReward buildRequestParams(String taskCode) {
        // Returns this, so a call reads new
        // ApiPostTaskReceiveReward().buildRequestParams(code).executRequest(listener). It must run
        // before executRequest, since asyncLoadData reads taskCode.
        this.taskCode = taskCode;
        return this;
    }
}
