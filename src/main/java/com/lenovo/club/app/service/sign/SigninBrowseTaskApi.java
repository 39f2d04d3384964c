/*
 * Reports an operation on a browse-timer task through SigninService.setSignBrowseTask, sending a
 * task code and an opt value. buildRequestParams sets both and must run before executRequest.
 * executRequest stores the listener and starts executeNet. On success the listener receives opt
 * rather than requestTag as its second argument.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.signin.SigninBrowseTaskStatus;
import com.lenovo.club.general.signin.service.SigninService;

public class SigninBrowseTaskApi extends NetManager<SigninBrowseTaskStatus> {
    private SigninService signinService = new SigninService();
    /**
     * Null until buildRequestParams runs; it is passed unchanged to the service.
     */
    private String taskCode;
    /**
     * Sent to the service, and also passed back to the listener by onLoadSuccess.
     */
    private int opt;

    @Override
    public SigninBrowseTaskStatus asyncLoadData(ClubError requestErrorResult) {
        try {
            return signinService.setSignBrowseTask(sdkHeaderParams,taskCode,opt);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult,""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Generic failures carry an empty code and a message about the browse-timer task.
            processException(requestErrorResult,"","调用浏览计时任务失败，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SigninBrowseTaskStatus data, int requestTag) {
        this.result = data;
        this.requestTag = requestTag;
        // requestTag is still stored above, but the listener gets opt; for example, opt 1 arrives
        // as tag 1 whatever requestTag was.
        resultListner.onSuccess(data,opt);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<SigninBrowseTaskStatus> listner) {
        this.resultListner = listner;
        executeNet();
    }

    public SigninBrowseTaskApi buildRequestParams(String taskCode,int opt){
        this.taskCode = taskCode;
        this.opt = opt;
        return this;
    }
}
