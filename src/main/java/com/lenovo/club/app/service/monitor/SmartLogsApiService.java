/*
 * Uploads a Smart log string through PageHitsLogService.newSmartLog and reports the string reply
 * or a ClubError to the listener. buildParams stores the logs and returns this, so executRequest
 * can be chained onto it. executRequest saves the callback that onLoadSuccess and onLoadFailed
 * later use, then calls the inherited executeNet.
 */
package com.lenovo.club.app.service.monitor;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.logs.service.PageHitsLogService;

/**
 * Smart日志上传访问类
 */
public class SmartLogsApiService extends NetManager<String> {

    private String logs;

    private PageHitsLogService ps = new PageHitsLogService();


    /**
     * Returns null once processException has filled requestError. A non-Matrix exception gets an
     * empty code and a generic network message.
     */
    @Override
    public String asyncLoadData(ClubError requestError) {
        try {
            return ps.newSmartLog(sdkHeaderParams, logs);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestError, e.getFactor().getErrorCode() + "",
                    e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(String data, int reqCode) {
        this.result = data;
        this.requestTag = reqCode;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestError) {
        this.requestErrorResult = requestError;
        resultListner.onFailure(requestErrorResult);
    }


    @Override
    public void executRequest(ActionCallbackListner<String> callback) {
        // logs is not checked here, so a null or empty value goes to newSmartLog as it is; it
        // stays null if buildParams was never called.
        this.resultListner = callback;
        executeNet();
    }

    public SmartLogsApiService buildParams(String logs){
        this.logs = logs;
        return SmartLogsApiService.this;
    }



}
