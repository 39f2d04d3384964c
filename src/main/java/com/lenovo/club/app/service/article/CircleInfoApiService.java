/*
 * Fetches the user's circle info from ArticleService for one timestamp and reports it to a
 * callback listener. Callers set lastTime with buildRequestParams, then call executRequest, which
 * stores the listener and calls executeNet. asyncLoadData does the blocking call, and
 * onLoadSuccess or onLoadFailed keep the outcome on this object and forward it to the listener. On
 * failure asyncLoadData writes the error into the ClubError it is given and returns null.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.MyCircleInfo;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

public class CircleInfoApiService extends NetManager<MyCircleInfo> {

    private ArticleService mArticleService = new ArticleService();
    /**
     * Sent to getCircleInfo as is; it stays 0 until buildRequestParams sets it, and it keeps its
     * value for later requests.
     */
    private long lastTime;

    @Override
    public MyCircleInfo asyncLoadData(ClubError clubError) {
        try {
            return mArticleService.getCircleInfo(sdkHeaderParams, lastTime);
        } catch (MatrixException e) {
            e.printStackTrace();
            // A MatrixException carries a server error code and a Chinese message, which are
            // copied into clubError; any other exception gets an empty code and a fixed
            // network-error message instead.
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(MyCircleInfo myCircleInfo, int requestTag) {
        result = myCircleInfo;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);

    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<MyCircleInfo> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    public CircleInfoApiService buildRequestParams(long lastTime) {
        this.lastTime = lastTime;
        return this;
    }
}
