/*
 * Fetches a page of the conversation with one user, to_uid, through
 * DirectMessageService.getConversationPC and passes the PCConversationMgs to an
 * ActionCallbackListner. buildRequestParams sets to_uid, start and limit and returns this for
 * chaining; executRequest then stores the listener and calls the inherited executeNet. Caught
 * exceptions become a ClubError and a null result, and the callbacks store the outcome in
 * inherited fields before forwarding it.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.PCConversationMgs;
import com.lenovo.club.directmessage.service.DirectMessageService;

/**
 * 获取PC的会话列表
 */


public class PCConversationApiService extends NetManager<PCConversationMgs> {

    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    private DirectMessageService dmService = new DirectMessageService();
    /**
     * Paging values passed unchanged to getConversationPC; both stay 0 unless buildRequestParams
     * sets them.
     */
    private int start;
    private int limit;
    private long to_uid;

    @Override
    public PCConversationMgs asyncLoadData(ClubError clubError) {
        try {
            return dmService.getConversationPC(sdkHeaderParams,to_uid,start,limit);
        } catch (MatrixException e) {
            e.printStackTrace();
            // MatrixException keeps the server's code and Chinese message; any other exception is
            // reported as 3333.
            processException(clubError, e.getFactor().getErrorCode() + "", e
                    .getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--" + "ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, LENOVO_NETWORK_ERROR_CODE,
                    "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(PCConversationMgs object, int requestTag) {
        result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<PCConversationMgs> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Does not start the request; chain executRequest after it, e.g. buildRequestParams(uid, 0,
     * 20).executRequest(listener).
     */
    public PCConversationApiService buildRequestParams(long to_uid, int start, int limit) {
        this.to_uid = to_uid;
        this.start = start;
        this.limit = limit;
        return this;
    }
}
