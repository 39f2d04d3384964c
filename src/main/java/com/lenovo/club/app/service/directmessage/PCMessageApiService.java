/*
 * Fetches one page of messages through DirectMessageService.getPmList, using only start and limit,
 * and hands the PCMessages to an ActionCallbackListner. buildRequestParams sets the paging values
 * and returns this; executRequest stores the listener and calls the inherited executeNet. Errors
 * are written into the ClubError with a null return, and onLoadSuccess and onLoadFailed record the
 * outcome before forwarding it.
 */
package com.lenovo.club.app.service.directmessage;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.directmessage.PCMessages;
import com.lenovo.club.directmessage.service.DirectMessageService;

/**
 * 获取PC消息列表
 */


public class PCMessageApiService extends NetManager<PCMessages> {

    private static final String LENOVO_NETWORK_ERROR_CODE = "3333";
    private DirectMessageService dmService = new DirectMessageService();
    /**
     * Unlike the conversation request, no user id is sent; the list depends only on these paging
     * values and the header parameters.
     */
    private int start;
    private int limit;

    @Override
    public PCMessages asyncLoadData(ClubError clubError) {
        try {
            return dmService.getPmList(sdkHeaderParams,start,limit);
        } catch (MatrixException e) {
            e.printStackTrace();
            // Server errors keep their code and Chinese message; other exceptions fall back to
            // 3333.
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
    public void onLoadSuccess(PCMessages object, int requestTag) {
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
    public void executRequest(ActionCallbackListner<PCMessages> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public PCMessageApiService buildRequestParams(int start, int limit) {
        this.start = start;
        this.limit = limit;
        return this;
    }
}
