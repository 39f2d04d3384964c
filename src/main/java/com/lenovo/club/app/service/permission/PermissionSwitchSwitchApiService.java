/*
 * Reads the current permission switch status from PermissionManagerService and passes it to a
 * caller-supplied listener. No request parameters are needed beyond the inherited sdkHeaderParams,
 * so executRequest alone stores the listener and calls executeNet. asyncLoadData makes the call
 * and converts failures into a ClubError, and onLoadSuccess or onLoadFailed forward the outcome to
 * the listener.
 */
package com.lenovo.club.app.service.permission;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.permission.SwitchStatus;
import com.lenovo.club.permission.service.PermissionManagerService;

public class PermissionSwitchSwitchApiService extends NetManager<SwitchStatus>{
    private PermissionManagerService ps = new PermissionManagerService();

    @Override
    public SwitchStatus asyncLoadData(ClubError requestError) {
        // Stays null if the service call throws.
        SwitchStatus switchStatus = null;
        try {
            switchStatus = ps.permissionSwitchStatus(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Concatenation turns the numeric error code into text (12 becomes "12"), and it is
            // reported with the exception's Chinese message.
            processException(requestError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with an empty code and a fixed Chinese network-error
            // message.
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return switchStatus;
    }

    @Override
    public void onLoadSuccess(SwitchStatus result, int requestTag) {
        // The latest result and tag are kept on the object as well as sent to the listener.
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
    public void executRequest(ActionCallbackListner<SwitchStatus> listner) {
        // The listener must be in place before executeNet so the success and failure callbacks can
        // use it.
        this.resultListner = listner;
        executeNet();
    }
}
