/*
 * Loads one page of system notifications, bounded by sinceId and maxId with a page size, and
 * delivers it to a callback. Here the request is started by getSysMsgs(listener, sinceId, maxId,
 * pageSize), which stores all four values and then calls executeNet; executRequest only records
 * the listener. asyncLoadData passes the stored values to the service. On failure it fills the
 * shared error object and returns null. The last successful result and its tag stay on the
 * instance, readable through getSysMsgs() and getRequestTag().
 */
package com.lenovo.club.app.service.system;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.system.SystemNotifications;
import com.lenovo.club.system.service.SystemNotificationService;

/**
 * 网络请求类，
 * 获取系统消息列表
 * 
 */
public class AsyncSysMsgList extends NetManager<SystemNotifications> {
    /**
     * Code used for non-SDK failures, so they carry a non-empty code, unlike the record and
     * sign-in requests.
     */
    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";

    private SystemNotificationService sysMsgService;

    private long sinceId;
    private long maxId;
    /**
     * The default of 20 holds only until getSysMsgs overwrites it.
     */
    protected int pageSize = 20;

    public AsyncSysMsgList(int type) {
        this.type = type;
        sysMsgService = new SystemNotificationService();
    }

    /**
     * The tag set here is replaced by the one handed to onLoadSuccess when a load succeeds.
     */
    public AsyncSysMsgList(int type, int requestTag) {
        this.type = type;
        this.requestTag = requestTag;
        sysMsgService = new SystemNotificationService();
    }

    @Override
    public SystemNotifications asyncLoadData(ClubError requestErrorResult) {
        try {
            return sysMsgService.getSystemNotificationlist(sdkHeaderParams, sinceId, maxId, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorResult, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Non-SDK exceptions report the fixed code constant with a fixed fallback message.
            processException(requestErrorResult, LENOVO_NETWORK_ERROR_CODE, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SystemNotifications result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<SystemNotifications> resultListner) {
        // Does not start the request; getSysMsgs must be called to send it.
        this.resultListner = resultListner;
    }

    public void getSysMsgs(ActionCallbackListner<SystemNotifications> resultListner, long sinceId, long maxId, int pageSize) {
        this.resultListner = resultListner;
        this.sinceId = sinceId;
        this.maxId = maxId;
        // For example, getSysMsgs(listener, 0, 0, 10) sends sinceId 0, maxId 0 and pageSize 10,
        // replacing the default 20.
        this.pageSize = pageSize;
        this.executeNet();
    }

    /**
     * Returns the value cached by the last onLoadSuccess; before any success it returns whatever
     * the inherited field holds.
     */
    public SystemNotifications getSysMsgs() {
        return result;
    }

    @Override
    public int getRequestTag() {
        return requestTag;
    }

}
