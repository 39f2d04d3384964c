/*
 * Fetches the student-edition task-center task list for the current user and delivers it to a
 * callback. executRequest stores the listener and starts the inherited network run. asyncLoadData
 * makes the blocking SDK call with only the inherited header params. On failure it records an
 * error code and message into the shared error object and returns null. onLoadSuccess and
 * onLoadFailed cache the outcome on the instance and pass it on to the listener.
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
 * 学员版 任务中心任务列表接口
 *
 */
public class ApiPostSignInTaskListForStudent extends NetManager<SigninTaskForStudent> {

    private SigninService signinService = new SigninService();

    @Override
    public SigninTaskForStudent asyncLoadData(ClubError requestErrorResult) {
        try {
            return signinService.getSignInStudentTaskList(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric SDK code is turned into a string and the Chinese message becomes the
            // display text; both are also written to the debug log on the next line.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-SDK failures carry an empty code and a fixed fallback message, and get no debug
            // log entry.
            processException(requestErrorResult, "", "\u83b7\u53d6\u7b7e\u5230\u4efb\u52a1\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        // Null here always means an exception was caught and requestErrorResult was filled in.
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
        // Must be set before a result arrives, because both callbacks dereference resultListner.
        this.resultListner = resultListner;
        this.executeNet();
    }
}
