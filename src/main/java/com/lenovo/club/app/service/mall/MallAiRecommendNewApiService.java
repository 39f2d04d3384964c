/*
 * Fetches one page of AI-recommended goods for a scenario through
 * MallAiRecommendService.getAiRecommendNew, using the page number and page size set by
 * buildGetAiRecommendParams. executRequest stores the listener and calls executeNet().
 * asyncLoadData returns the MallAiRecommendGoodsNew. On failure it fills the ClubError and returns
 * null: a MatrixException keeps its server code and message, and any other exception gets an empty
 * code and a fixed message.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;
import com.lenovo.club.mall.service.MallAiRecommendService;

public class MallAiRecommendNewApiService extends NetManager<MallAiRecommendGoodsNew> {

    private MallAiRecommendService mRecommendService = new MallAiRecommendService();

    private String scenario;
    /**
     * page and pageSize are ints that stay 0 until buildGetAiRecommendParams sets them; they are
     * passed to the service unchanged, with no range check here.
     */
    private int page;
    private int pageSize;

    @Override
    public MallAiRecommendGoodsNew asyncLoadData(ClubError requestErrorStatus) {
        try {
            return mRecommendService.getAiRecommendNew(sdkHeaderParams, scenario, page, pageSize);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(requestErrorStatus, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestErrorStatus, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(MallAiRecommendGoodsNew result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorStatus) {
        this.requestErrorResult = requestErrorStatus;
        resultListner.onFailure(requestErrorStatus);
    }

    /**
     * Overwrites all three fields on each call, so one instance can request another page by
     * calling this again before executRequest.
     */
    public MallAiRecommendNewApiService buildGetAiRecommendParams(String scenario, int page, int pageSize) {
        this.scenario = scenario;
        this.page = page;
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<MallAiRecommendGoodsNew> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
