/*
 * Sends a task-state update for a set of task ids through TaskService and reports the Boolean
 * outcome to a listener. Callers must first supply ids through buildSendSmsParams and then call
 * executRequest, which stores the listener and starts executeNet. asyncLoadData reads ids from the
 * instance field rather than taking them as an argument.
 */
package com.lenovo.club.app.service.task;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.task.service.TaskService;

public class UpdateTaskStateApiService extends NetManager<Boolean> {

    /**
     * Task ids set by buildSendSmsParams. This stays null on a new instance until that method is
     * called.
     */
    private int[] ids;
    private TaskService taskService = new TaskService();

    public UpdateTaskStateApiService() {
    }

    /**
     * Returns null, not false, on any exception after recording the error in clubError. A
     * MatrixException supplies its own code; any other exception gets 33333.
     */
    @Override
    public Boolean asyncLoadData(ClubError clubError) {
        try {
            return taskService.updateTaskState(sdkHeaderParams, ids);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

    public UpdateTaskStateApiService buildSendSmsParams(int... ids) {
        // Rejects both a null array and an empty varargs call such as buildSendSmsParams(), so ids
        // is never empty once set. The varargs array is stored by reference.
        if (ids == null || ids.length <= 0) {
            throw new IllegalArgumentException("The ids is null");
        }
        this.ids = ids;
        return this;
    }
}
