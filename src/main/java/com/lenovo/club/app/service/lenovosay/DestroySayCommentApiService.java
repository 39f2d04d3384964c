/*
 * Deletes a say comment by numeric id through LenovoSayService.destroySayComment and hands the
 * DeleteComment result to a listener. buildRequestParam stores the comment id. executRequest
 * stores the listener and calls executeNet. asyncLoadData performs the deletion, and the success
 * or failure callback passes the outcome to that listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.DeleteComment;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class DestroySayCommentApiService extends NetManager<DeleteComment> {


    /**
     * Defaults to 0 until buildRequestParam assigns it, and is passed to the service unchanged.
     */
    private long commentId;
    private final LenovoSayService service;

    public DestroySayCommentApiService() {
        service = new LenovoSayService();
    }


    @Override
    public DeleteComment asyncLoadData(ClubError error) {
        try {
            // Every exception is caught here, so failure shows up only as a null return plus a
            // filled error.
            return service.destroySayComment(sdkHeaderParams, commentId);
        } catch (MatrixException e) {
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            // Any failure other than a MatrixException gets an empty code and a fixed
            // network-error message, without being logged.
            processException(error, "", "网络异常，请稍后再试...");

        }
        return null;
    }

    @Override
    public void onLoadSuccess(DeleteComment result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        // Saves the result and tag on the instance before notifying, which requires resultListner
        // to have been set by executRequest.
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }


    public DestroySayCommentApiService buildRequestParam(long commentId) {
        this.commentId = commentId;
        return this;
    }


    public void executRequest(ActionCallbackListner<DeleteComment> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
