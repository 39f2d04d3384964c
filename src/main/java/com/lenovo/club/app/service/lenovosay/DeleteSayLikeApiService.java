/*
 * Removes a like from a say article by calling LenovoSayService.deleteArticleLike with a string
 * id, and delivers the LikeResult to a listener. buildRequestParam records the id. executRequest
 * keeps the listener and invokes executeNet. asyncLoadData issues the call, and the two callbacks
 * pass the result or ClubError back through the kept listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.LikeResult;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class DeleteSayLikeApiService extends NetManager<LikeResult> {


    private String id;
    private final LenovoSayService service;

    public DeleteSayLikeApiService() {
        service = new LenovoSayService();
    }


    @Override
    public LikeResult asyncLoadData(ClubError error) {
        try {
            // Goes to deleteArticleLike, not a comment-like endpoint, even though the field is
            // just named id.
            return service.deleteArticleLike(sdkHeaderParams, id);
        } catch (MatrixException e) {
            // Fills error from the exception's factor before logging, so the error is populated
            // even if logging fails to appear.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            // Any other exception leaves an empty code and a fixed network-error message. The
            // method then returns null.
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
        this.resultListner.onFailure(requestErrorResult);
    }


    /**
     * Returns this so executRequest can be chained; calling it again replaces the id.
     */
    public DeleteSayLikeApiService buildRequestParam(String id) {
        this.id = id;
        return this;
    }


    public void executRequest(ActionCallbackListner<LikeResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
