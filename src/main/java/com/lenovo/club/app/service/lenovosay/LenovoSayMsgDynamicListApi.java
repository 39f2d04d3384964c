/*
 * Loads a page of say dynamic messages through LenovoSayService.getSayDynamicList and sends the
 * SayDynamicList to a listener. buildRequestParams stores the page number and page size.
 * executRequest saves the listener and calls executeNet. asyncLoadData requests that page, and
 * onLoadSuccess or onLoadFailed forward the outcome through the saved listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.SayDynamicList;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LenovoSayMsgDynamicListApi extends NetManager<SayDynamicList> {

    /**
     * Both default to 0 until buildRequestParams is called, and are sent to the service unchanged.
     */
    private int pageNum, limit;

    private LenovoSayService service;

    public LenovoSayMsgDynamicListApi() {
        super();
        service = new LenovoSayService();
    }

    @Override
    public SayDynamicList asyncLoadData(ClubError error) {
        try {
            // Any exception is caught, so failure reaches the caller only as a null return plus
            // the filled error.
            return service.getSayDynamicList(sdkHeaderParams, pageNum, limit);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Unlike the other services, this one passes the exception's own message rather than a
            // fixed network-error text. getMessage() can be null, so the error message may be null
            // too.
            processException(error, "", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SayDynamicList result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }


    public void executRequest(ActionCallbackListner<SayDynamicList> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Returns this so executRequest can be chained. Loading the next page means calling this again
     * with a new pageNum.
     */
    public LenovoSayMsgDynamicListApi buildRequestParams(int pageNum, int limit) {
        this.pageNum = pageNum;
        this.limit = limit;
        return this;
    }


}
