/*
 * Asynchronous request that sends a report made of content and source strings through
 * ReportService and hands the ReportResult to a callback listener. Callers set the two strings
 * with buildRequestParams and then call executRequest, which stores the listener and starts
 * NetManager's execution. asyncLoadData makes the service call, and the success and failure hooks
 * record the outcome before forwarding it.
 */
package com.lenovo.club.app.service.cpd;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.cpd.ReportResult;
import com.lenovo.club.cpd.service.ReportService;

public class ReportCPDApiService extends NetManager<ReportResult> {

    private String content;
    private String source;
    private ReportService mReportService;
    public ReportCPDApiService() {
        mReportService = new ReportService();
    }

    @Override
    public ReportResult asyncLoadData(ClubError requestErrorCode) {
        try {
            return mReportService.cpdReport(sdkHeaderParams,content,source);
        } catch (MatrixException e1) {
            e1.printStackTrace();
            processException(requestErrorCode, "" + e1.getFactor().getErrorCode(),e1.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Failures other than a MatrixException carry an empty error code with a generic
            // network message.
            processException(requestErrorCode, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(ReportResult result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<ReportResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Returns this so it can be chained before executRequest. Without this call, content and
     * source are still null when the report is sent.
     */
    public ReportCPDApiService buildRequestParams(String content, String source) {
        this.content = content;
        this.source = source;
        return this;
    }
}
