/*
 * Submits feedback text, a contact string and an app evaluation id through FeedbackService and
 * reports the Boolean reply. Callers chain buildCheckMobileParams(...) to set the three fields,
 * then call executRequest(listener), which stores the listener and calls executeNet. The callbacks
 * store the outcome and hand it to that listener.
 */
package com.lenovo.club.app.service.feedback;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.feedback.service.FeedbackService;

public class FeedbackApiService extends NetManager<Boolean> {

    private FeedbackService feedbackService = new FeedbackService();

    private String content;
    private String contact;
    private long appEvaluationId;

    @Override
    public Boolean asyncLoadData(ClubError errorResult) {
        Boolean res = null;
        try {
            res = feedbackService.feedback(this.sdkHeaderParams,content, contact, appEvaluationId);
        } catch (MatrixException mex) {
            mex.printStackTrace();
            processException(errorResult, mex.getFactor().getErrorCode() + "", mex.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            // Any exception other than MatrixException is reported with the fixed code 33333 and a
            // generic network message, and res stays null.
            processException(errorResult, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public void onLoadSuccess(Boolean object, int requestTag) {
        this.result = object;
        this.requestTag = requestTag;
        resultListner.onSuccess(object, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<Boolean> listner) {
        this.resultListner = listner;
        executeNet();
    }

    /**
     * Returns this so the call can chain into executRequest; fields that are never set are sent as
     * null and 0.
     */
    public FeedbackApiService buildCheckMobileParams(String content, String contact, long appEvaluationId) {
        this.content = content;
        this.contact=contact;
        this.appEvaluationId=appEvaluationId;
        return this;
    }
}
