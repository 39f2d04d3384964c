/*
 * Likes one article by id through ArticleService.likeArticle and hands the LikeArticle response to
 * a listener. Call buildRequestParams with the id, then executRequest, which stores the listener
 * and calls executeNet. asyncLoadData does the network call, and onLoadSuccess or onLoadFailed
 * keep and forward the outcome. A MatrixException passes its code and Chinese message into
 * ClubError; other exceptions get an empty code and a fixed network-error message; both paths
 * return null.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.LikeArticle;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

/**
 * 点赞帖子
 */

public class LikeArticleApiService extends NetManager<LikeArticle> {

    /**
     * 0 until buildRequestParams runs; the value persists across requests.
     */
    private long articleId;
    private ArticleService as = new ArticleService();

    public LikeArticleApiService() {

    }

    public LikeArticleApiService buildRequestParams(long articleId) {
        this.articleId = articleId;
        return this;
    }

    @Override
    public LikeArticle asyncLoadData(ClubError clubError) {
        try {
            return as.likeArticle(sdkHeaderParams, articleId);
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
    public void onLoadSuccess(LikeArticle result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<LikeArticle> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
