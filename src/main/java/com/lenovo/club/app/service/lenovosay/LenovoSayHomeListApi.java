/*
 * Loads a page of the say home list through LenovoSayService.getSayHomeList and passes the
 * AllSayItems to a listener. buildRequestParams stores five values: since_id, max_id, count,
 * show_comment and model. executRequest keeps the listener and calls executeNet. asyncLoadData
 * forwards the five values in that same order, and the callbacks relay the result or ClubError to
 * the kept listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.AllSayItems;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LenovoSayHomeListApi extends NetManager<AllSayItems> {
    /**
     * Public constant with the value 11; nothing in this class reads it.
     */
    public static final int LENOVO_SAY_HOMELIST = 11;
    /**
     * Both are 0 until buildRequestParams sets them. The same holds for count, show_comment and
     * model below.
     */
    private long since_id, max_id;
    private int count, show_comment, model;
    private LenovoSayService service;

    public LenovoSayHomeListApi() {
        super();
        service = new LenovoSayService();
    }

    @Override
    public AllSayItems asyncLoadData(ClubError error) {
        try {
            // All five stored values are passed in the order they were given to
            // buildRequestParams.
            return service.getSayHomeList(sdkHeaderParams, since_id, max_id, count, show_comment, model);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A MatrixException is printed, recorded in error and logged at debug level. Any other
            // exception gets an empty code and a network-error message. Either way the method
            // returns null.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(AllSayItems result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result,requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }


    public void executRequest(ActionCallbackListner<AllSayItems> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Overwrites all five fields on each call, so every page request has to supply all of them
     * again.
     */
    public LenovoSayHomeListApi buildRequestParams(long since_id, long max_id, int count, int show_comment, int model) {
        this.since_id = since_id;
        this.max_id = max_id;
        this.count = count;
        this.show_comment = show_comment;
        this.model = model;
        return this;
    }

}
