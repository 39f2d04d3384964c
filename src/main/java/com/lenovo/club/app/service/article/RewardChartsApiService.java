/*
 * Fetches the reward chart of one article, limited by a count, and delivers it to a listener.
 * buildRequestParams sets the article id and count and returns this. executRequest stores the
 * listener and calls executeNet, and asyncLoadData calls rewardCharts with the header parameters.
 * On error it fills the ClubError with a code and message and returns null. onLoadSuccess keeps
 * the result and tag before forwarding them.
 */
package com.lenovo.club.app.service.article;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.article.RewardCharts;
import com.lenovo.club.article.service.ArticleService;
import com.lenovo.club.commons.MatrixException;

/**
 * 获取帖子打赏列表
 *
 */
public class RewardChartsApiService extends NetManager<RewardCharts> {

    private long articleId;
    /**
     * Passed unchanged to rewardCharts; 0 if buildRequestParams was not called.
     */
    private int count;
    private ArticleService as = new ArticleService();

    public RewardChartsApiService buildRequestParams(long articleId, int count) {
        this.articleId = articleId;
        this.count = count;
        return this;
    }

    @Override
    public RewardCharts asyncLoadData(ClubError clubError) {
        try {
            return as.rewardCharts(sdkHeaderParams, articleId, count);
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
    public void onLoadSuccess(RewardCharts result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<RewardCharts> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
