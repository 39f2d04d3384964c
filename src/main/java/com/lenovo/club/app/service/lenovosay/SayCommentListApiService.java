/*
 * Loads a page of comments for an article through LenovoSayService.getCommentTimeLine and gives
 * the SayComments result or a ClubError to a callback listener. buildRequestParam sets the article
 * id, maxId, count and isDesc flag that asyncLoadData sends. It must run before executRequest
 * saves the listener and calls executeNet. Results and errors are stored in inherited fields
 * before the listener is told.
 */
package com.lenovo.club.app.service.lenovosay;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;
import com.lenovo.club.lenovosay.SayComments;
import com.lenovo.club.lenovosay.service.LenovoSayService;

public class SayCommentListApiService extends NetManager<SayComments> {

    private String articleId;

    private long maxId;

    private int count;

    /**
     * The sort flag is kept as a String, not a boolean, and passed to the service unchanged.
     */
    private String isDesc;

    /**
     * Each request object has its own service instance, created when the object is built.
     */
    private final LenovoSayService sayService = new LenovoSayService();

    @Override
    public SayComments asyncLoadData(ClubError error) {
        try {
            return sayService.getCommentTimeLine(sdkHeaderParams, articleId, maxId, count, isDesc);
        } catch (MatrixException e) {
            // A MatrixException code such as 404 reaches the error as "404", together with its
            // Chinese message.
            processException(error, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode() + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(error, "", "网络异常，请稍后再试...");
        }
        // null is returned only on failure, after the error has been filled in.
        return null;
    }

    @Override
    public void onLoadSuccess(SayComments data, int requestTag) {
        result = data;
        this.requestTag = requestTag;
        resultListner.onSuccess(data, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    public SayCommentListApiService buildRequestParam(String articleId, long maxId, int count, String isDesc) {
        this.articleId = articleId;
        this.maxId = maxId;
        this.count = count;
        this.isDesc = isDesc;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<SayComments> resultListener) {
        this.resultListner = resultListener;
        executeNet();
    }


}
