/*
 * Fetches the task list through TaskService.item_show and hands it to a listener. A caller chains
 * buildRequestParams, which sets nothing and returns this, into executRequest. executRequest
 * stores the listener and starts executeNet. The overridden onLoadSuccess and onLoadFailed then
 * pass the result or the error to that stored listener.
 */
package com.lenovo.club.app.service.sign;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.general.TaskService;
import com.lenovo.club.general.Tasks;

public class GoldTaskEngin extends NetManager<Tasks> {

    private TaskService mTaskService = new TaskService();
    @Override
    public Tasks asyncLoadData(ClubError requestErrorResult) {

        // Stays null if either catch runs, so a failed call returns null while requestErrorResult
        // carries the code and the message.
        Tasks tasks = null;
        try {
            tasks = mTaskService.item_show(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // SDK errors keep their numeric code, which is turned into a string by concatenating
            // it with an empty string.
            processException(requestErrorResult,""+e.getFactor().getErrorCode(),e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= "+e.getFactor().getErrorCode()+" ;Error_cn"+e.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            // Any other exception gets an empty code and a fixed message.
            processException(requestErrorResult,"","获取积分任务出错，未知错误...");
            e.printStackTrace();
        }
        return tasks;
    }

    @Override
    public void onLoadSuccess(Tasks data, int requestTag) {
        this.result=data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    public GoldTaskEngin buildRequestParams(){
        return this;
    }
    @Override
    public void executRequest(ActionCallbackListner<Tasks> listner) {
        this.resultListner = listner;
        executeNet();
    }
}
