/*
 * Requests the current user's permission set through PermissionManagerService. The request needs
 * no parameters apart from the inherited sdkHeaderParams, so a caller goes straight to
 * executRequest, which stores the listener and calls executeNet. asyncLoadData makes the service
 * call, and the two callbacks store the outcome and forward it to that listener.
 */
package com.lenovo.club.app.service.permission;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.permission.Permissions;
import com.lenovo.club.permission.service.PermissionManagerService;

public class PermissionApiService extends NetManager<Permissions>{
    /**
     * A single service instance serves every request made by this object.
     */
    private PermissionManagerService ps = new PermissionManagerService();



    @Override
    public Permissions asyncLoadData(ClubError requestError) {
        // Remains null if the call throws, so callers receive null together with a populated
        // error.
        Permissions permissions = null;
        try {
            permissions = ps.permissionManager(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Error codes from the service are turned into strings by concatenation (7 becomes
            // "7") and passed with the exception's Chinese message.
            processException(requestError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures that are not MatrixException get an empty code and a fixed Chinese
            // network-error message.
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return permissions;
    }

    @Override
    public void onLoadSuccess(Permissions result, int requestTag) {
        // Saved into inherited fields before the listener is called.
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
    public void executRequest(ActionCallbackListner<Permissions> listner) {
        // Assigning the listener first means the callbacks can reach it once executeNet starts.
        this.resultListner = listner;
        executeNet();
    }

}
