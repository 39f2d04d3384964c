/*
 * Marks a message's read status for an article and comment pair through LenovoSayService, then
 * reports the result or a ClubError to a callback listener. The caller sets the two ids with
 * buildRequestParams and then calls executRequest, which stores the listener and starts
 * executeNet. asyncLoadData reads the ids, so they must be set first. onLoadSuccess and
 * onLoadFailed record the outcome in inherited fields and pass it to the stored listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.SayMsgReadStatusResult;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class LenovoSayMsgUpdateStatusApi extends NetManager<SayMsgReadStatusResult> {

    private long articleId;
    private long commentId;

    private LenovoSayService service;

    public LenovoSayMsgUpdateStatusApi() {
        service = new LenovoSayService();
    }

    @Override
    public SayMsgReadStatusResult asyncLoadData(ClubError error) {
        try {
            // sdkHeaderParams is inherited, and articleId is passed before commentId.
            return service.updateMsgReadStatus(sdkHeaderParams, articleId, commentId);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric error code becomes a string by concatenation, so code 401 arrives as
            // "401" with the Chinese message.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Other exceptions get an empty code and the exception's own message, which can be
            // null.
            processException(error, "", e.getMessage());
            e.printStackTrace();
        }
        // This line runs only after a catch block has filled in the error, so null comes with a
        // populated ClubError.
        return null;
    }

    @Override
    public void onLoadSuccess(SayMsgReadStatusResult data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<SayMsgReadStatusResult> resultListener) {
        this.resultListner = resultListener;
        executeNet();
    }

    public LenovoSayMsgUpdateStatusApi buildRequestParams(long articleId, long commentId) {
        this.articleId = articleId;
        this.commentId = commentId;
        return this;
    }

}
