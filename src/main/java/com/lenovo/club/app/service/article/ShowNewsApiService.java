/*
 * Fetches the e-newspaper collection using only the header parameters and passes it to the
 * listener set by executRequest, which then calls executeNet. asyncLoadData makes the call; on
 * failure it records an error in the ClubError and returns null. Both callbacks keep the result or
 * error on this object before forwarding it.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.News;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKLogger;

/**
 * 获取电子报集合
 *
 */
public class ShowNewsApiService extends NetManager<News> {
    private final ArticleService as = new ArticleService();

    @Override
    public News asyncLoadData(ClubError clubError) {
        try {
            return as.getNews(sdkHeaderParams);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());

            // In addition to being recorded in clubError, the MatrixException code and message are
            // logged at debug level.
            SDKLogger.debug("Error--:ErrorCode= " + e.getFactor().getErrorCode()
                    + " ;Error_cn" + e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Unlike the generic failures in the other services, this sets a fixed non-empty code,
            // "33333", instead of an empty string, so code checks see a different value here.
            processException(clubError, "33333", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(News result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<News> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
