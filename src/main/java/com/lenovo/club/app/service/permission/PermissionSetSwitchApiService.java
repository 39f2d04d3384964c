/*
 * Sends a new permission switch status to PermissionManagerService and reports the SetSwitchResult
 * to a listener. A caller sets the status with buildParams, then calls executRequest to store the
 * listener and start executeNet. asyncLoadData forwards the header parameters and status to the
 * service, and onLoadSuccess or onLoadFailed pass the outcome to the listener.
 */
package com.lenovo.club.app.service.permission;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.permission.SetSwitchResult;
import com.lenovo.club.permission.service.PermissionManagerService;

public class PermissionSetSwitchApiService extends NetManager<SetSwitchResult>{
    private PermissionManagerService ps = new PermissionManagerService();

    @Override
    public SetSwitchResult asyncLoadData(ClubError requestError) {
        // Left null when an exception is caught, so the returned value is null on failure.
        SetSwitchResult setSwitchResult = null;
        try {
            setSwitchResult = ps.permissionSetSwitch(sdkHeaderParams,status);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The service's numeric error code is concatenated into a string (for example 500
            // becomes "500") and passed with the exception's Chinese message.
            processException(requestError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // All other exceptions produce an empty code and a fixed Chinese network-error
            // message.
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return setSwitchResult;
    }

    @Override
    public void onLoadSuccess(SetSwitchResult result, int requestTag) {
        // Result and tag stay on the object after the listener has been told.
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
    public void executRequest(ActionCallbackListner<SetSwitchResult> listner) {
        // Stored before the network call so the later callbacks have a target.
        this.resultListner = listner;
        executeNet();
    }

    /**
     * Defaults to 0, and that value is sent if buildParams is skipped; the status value is passed
     * unchanged to permissionSetSwitch.
     */
    private int status;
    /**
     * Returns this so executRequest can be chained directly after it.
     */
    public PermissionSetSwitchApiService buildParams(int status){
        this.status = status;
        return this;
    }
}
