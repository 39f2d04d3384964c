/*
 * Deletes a say article by numeric id through LenovoSayService.destroySayArticle and passes the
 * resulting DeleteActionResult to a listener. The id is set with buildRequestParam. executRequest
 * stores the listener and calls executeNet. asyncLoadData makes the service call, and
 * onLoadSuccess or onLoadFailed forward the outcome to the stored listener.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.DeleteActionResult;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class DestroySayArticleApiService extends NetManager<DeleteActionResult> {


    /**
     * A long defaulting to 0, so skipping buildRequestParam sends 0 rather than failing locally.
     */
    private long articleId;
    private final LenovoSayService service;

    public DestroySayArticleApiService() {
        service = new LenovoSayService();
    }


    @Override
    public DeleteActionResult asyncLoadData(ClubError error) {
        try {
            // On any exception this returns null. error then carries either the MatrixException's
            // code and Chinese message or an empty code with a network-error message.
            return service.destroySayArticle(sdkHeaderParams, articleId);
        } catch (MatrixException e) {
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
            // Logged at debug level only after processException has already recorded the same code
            // and message in error.
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());

        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");

        }
        return null;
    }

    @Override
    public void onLoadSuccess(DeleteActionResult result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        // Both callbacks dereference resultListner, which exists only after executRequest.
        this.resultListner.onFailure(requestErrorResult);
    }


    public DestroySayArticleApiService buildRequestParam(long articleId) {
        this.articleId = articleId;
        return this;
    }


    public void executRequest(ActionCallbackListner<DeleteActionResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
