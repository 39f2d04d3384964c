/*
 * Fetches the task list through TaskService and passes the outcome to a caller-supplied listener.
 * executRequest stores the listener before it starts executeNet, because both the success and
 * failure callbacks call that listener.
 */
package com.lenovo.club.app.service.task;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.task.Tasks;
import com.lenovo.club.task.service.TaskService;

public class TaskListApiService extends NetManager<Tasks> {
    private TaskService taskService = new TaskService();
    public TaskListApiService() {
    }

    /**
     * A MatrixException is reported with the SDK's own error code and Chinese message. Any other
     * exception gets the fixed code 33333 and a generic network message. Both paths return null,
     * so a null result means the load failed.
     */
    @Override
    public Tasks asyncLoadData(ClubError clubError) {
        try {
            return taskService.tasks(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        }catch (Exception e) {
            processException(clubError, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Tasks result, int requestTag) {
        // The result and tag are kept on the instance before the listener is notified, so they
        // stay readable after the callback.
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
    public void executRequest(ActionCallbackListner<Tasks> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

    /**
     * Takes no parameters and only returns this, so calls can be chained, as in
     * buildTaskListParams().executRequest(listener).
     */
    public TaskListApiService buildTaskListParams(){
        return this;
    }
}
