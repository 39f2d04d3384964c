/*
 * Deletes a post by id through ArticleService.destory and reports the Boolean outcome to a
 * listener. Set the id with buildRequestParams, then call executRequest, which stores the listener
 * and calls executeNet. Unlike DeleteArticle, asyncLoadData returns null on failure, after putting
 * the error code and message into the ClubError.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

/**
 * 删除帖子
 *
 */
public class DeleteArticleApiService extends NetManager<Boolean> {

    private ArticleService as = new ArticleService();
    /**
     * Stays 0 unless buildRequestParams runs before executRequest.
     */
    private long articleId;

    public DeleteArticleApiService buildRequestParams(long articleId) {
        this.articleId = articleId;
        return this;
    }

    @Override
    public Boolean asyncLoadData(ClubError clubError) {
        try {
            return as.destory(sdkHeaderParams, articleId);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(clubError, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(Boolean result, int requestTag) {
        // Keeps the result and tag on this object, then forwards both to the listener.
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
    public void executRequest(ActionCallbackListner<Boolean> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
