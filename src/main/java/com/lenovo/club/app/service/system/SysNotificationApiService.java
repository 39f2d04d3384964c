/*
 * Loads one page of the PC notification list, chosen by start and limit, and delivers it to a
 * callback. Callers set the paging with buildRequestParams and then call executRequest, which
 * stores the listener and starts the inherited network run. asyncLoadData passes start and limit
 * with the inherited header params. On failure it fills the shared error object and returns null.
 * The callbacks cache the result or error on the instance and forward it to the listener.
 */
package com.lenovo.club.app.service.system;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.system.PcNotifications;
import com.lenovo.club.system.service.SystemNotificationService;

/**
 * 系统消息列表
 *
 */
public class SysNotificationApiService extends NetManager<PcNotifications> {

    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";

    private SystemNotificationService sysMsgService = new SystemNotificationService();

    /**
     * Both stay 0 until buildRequestParams is called, and are sent as given with no range check.
     */
    private int start;
    private int limit;

    @Override
    public PcNotifications asyncLoadData(ClubError requestErrorResult) {
        try {
            return sysMsgService.getPcNotificationList(sdkHeaderParams, start, limit);
        } catch (MatrixException e) {
            e.printStackTrace();
            // SDK failures report their numeric code as a string together with the Chinese
            // message.
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-SDK failures get the fixed code constant and a fixed fallback message.
            processException(requestErrorResult, LENOVO_NETWORK_ERROR_CODE, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(PcNotifications result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<PcNotifications> resultListner) {
        this.resultListner = resultListner;
        this.executeNet();
    }

    /**
     * Returns this for chaining; buildRequestParams(20, 20).executRequest(listener) sends start 20
     * and limit 20.
     */
    public SysNotificationApiService buildRequestParams(int start, int limit) {
        this.start = start;
        this.limit = limit;
        return this;
    }

}
