/*
 * Fetches the push configuration for a pair of global version numbers through PushNoticeService
 * and passes the outcome to a listener supplied by the caller. A caller chains buildParams to set
 * both versions, then executRequest to store the listener and call the inherited executeNet.
 * asyncLoadData makes the service call, and onLoadSuccess or onLoadFailed pass the result or the
 * error on to the stored listener.
 */
package com.lenovo.club.app.service.notice;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.notice.PushConfigs;
import com.lenovo.club.notice.service.PushNoticeService;

public class PushConfigApiService extends NetManager<PushConfigs>{

    /**
     * Created once per API object, so every request made through this object uses the same service
     * instance.
     */
    private PushNoticeService ps = new PushNoticeService();

    @Override
    public PushConfigs asyncLoadData(ClubError requestError) {
        // Stays null when either catch branch runs, so a failed call returns null and the details
        // go into requestError.
        PushConfigs pushConfigs = null;
        try {
            pushConfigs = ps.getPushConfig(sdkHeaderParams,oldGlobalVersion, newGlobalVersion);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError, e.getFactor().getErrorCode()+"", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return pushConfigs;
    }

    @Override
    public void onLoadSuccess(PushConfigs result, int requestTag) {
        // Stores the result and tag in inherited fields before notifying, so the object still
        // holds them after the callback.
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
    public void executRequest(ActionCallbackListner<PushConfigs> listner) {
        // The listener is stored before the request starts, so both callbacks have a listener to
        // report to.
        this.resultListner = listner;
        executeNet();
    }

    /**
     * Both fields default to 0 until buildParams runs; asyncLoadData sends whatever values are set
     * when it runs.
     */
    private int oldGlobalVersion;
    private int newGlobalVersion;

    public PushConfigApiService buildParams(int oldGlobalVersion, int newGlobalVersion){
        this.oldGlobalVersion = oldGlobalVersion;
        this.newGlobalVersion = newGlobalVersion;
        return this;
    }
}
