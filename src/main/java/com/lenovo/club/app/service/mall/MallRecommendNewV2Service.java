/*
 * Loads AI-recommended goods for a code and a product list, one page at a time, through
 * MallAiRecommendService and hands them to a listener. buildGetAiRecommendParams must run before
 * executRequest, which keeps the listener and starts the inherited executeNet. asyncLoadData then
 * calls getAiRecommendNewV2 with sdkHeaderParams and the stored values.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;
import com.lenovo.club.mall.service.MallAiRecommendService;

public class MallRecommendNewV2Service extends NetManager<MallAiRecommendGoodsNew> {

    private MallAiRecommendService mRecommendService = new MallAiRecommendService();

    private String code, products;
    /**
     * Both default to 0 until the builder sets them. They are passed on unchanged, with no range
     * check here.
     */
    private int page, pageSize;

    /**
     * Returns this for chaining. Each call overwrites all four values, so one instance can be
     * reused for the next page.
     */
    public MallRecommendNewV2Service buildGetAiRecommendParams(String code, String products, int page, int pageSize) {
        this.code = code;
        this.products = products;
        this.page = page;
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public MallAiRecommendGoodsNew asyncLoadData(ClubError requestError) {
        MallAiRecommendGoodsNew response = null;
        try {
            // Any exception leaves the response null, and the error is recorded through
            // processException instead.
            response = mRecommendService.getAiRecommendNewV2(sdkHeaderParams, code, products, page, pageSize);
        } catch (MatrixException ex) {
            ex.printStackTrace();
            processException(requestError, ex.getFactor().getErrorCode() + "", ex.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(requestError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return response;
    }

    @Override
    public void onLoadSuccess(MallAiRecommendGoodsNew response, int requestId) {
        this.result = response;
        this.requestTag = requestId;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<MallAiRecommendGoodsNew> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

}
