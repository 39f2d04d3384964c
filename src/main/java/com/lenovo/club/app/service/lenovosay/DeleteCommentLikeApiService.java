/*
 * Removes a like from a comment through LenovoSayService.deleteCommentLike, given a string id, and
 * reports the LikeResult to a listener. buildRequestParam stores the id. executRequest saves the
 * listener and calls executeNet. asyncLoadData performs the call, and onLoadSuccess or
 * onLoadFailed relay the outcome to the saved listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.LikeResult;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class DeleteCommentLikeApiService extends NetManager<LikeResult> {


    /**
     * Null until buildRequestParam sets it; asyncLoadData sends it as is.
     */
    private String id;
    private final LenovoSayService service;

    public DeleteCommentLikeApiService() {
        service = new LenovoSayService();
    }


    @Override
    public LikeResult asyncLoadData(ClubError error) {
        try {
            return service.deleteCommentLike(sdkHeaderParams, id);
        } catch (MatrixException e) {
            // Error code and message both come from the MatrixException's factor. The debug line
            // then logs the same pair; for code 1001 it starts "Error--:ErrorCode= 1001
            // ;Error_cn", with the message appended directly after.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            // Non-Matrix failures get an empty code string and a fixed network-error message, with
            // no stack trace or log.
            processException(error, "", "网络异常，请稍后再试...");

        }
        return null;
    }

    @Override
    public void onLoadSuccess(LikeResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        // Throws a NullPointerException if executRequest was not called first, because
        // resultListner is set only there.
        this.resultListner.onFailure(requestErrorResult);
    }


    public DeleteCommentLikeApiService buildRequestParam(String id) {
        this.id = id;
        return this;
    }


    public void executRequest(ActionCallbackListner<LikeResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
