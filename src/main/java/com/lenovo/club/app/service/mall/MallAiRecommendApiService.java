/*
 * Loads AI-recommended goods for a scenario and a code through
 * MallAiRecommendService.getAiRecommend, passing the inherited sdkHeaderParams. Call
 * buildGetAiRecommendParams before executRequest, because asyncLoadData reads both fields as they
 * stand. executRequest stores the listener that onLoadSuccess and onLoadFailed forward to, then
 * calls executeNet(). A MatrixException keeps its server code and message in the given ClubError,
 * while any other exception gets a fixed message; either way null is returned.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoods;
import com.lenovo.club.mall.service.MallAiRecommendService;

public class MallAiRecommendApiService extends NetManager<MallAiRecommendGoods> {

    /**
     * Each instance creates its own recommend service object rather than sharing one.
     */
    private MallAiRecommendService mRecommendService = new MallAiRecommendService();

    private String scenario;
    private String code;

    @Override
    public MallAiRecommendGoods asyncLoadData(ClubError requestErrorStatus) {
        try {
            return mRecommendService.getAiRecommend(sdkHeaderParams, scenario, code);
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
    public void onLoadSuccess(MallAiRecommendGoods result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorStatus) {
        // The error is kept on the instance as requestErrorResult before the listener is told of
        // it.
        this.requestErrorResult = requestErrorStatus;
        resultListner.onFailure(requestErrorStatus);
    }

    public MallAiRecommendApiService buildGetAiRecommendParams(String scenario, String code) {
        this.scenario = scenario;
        this.code = code;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<MallAiRecommendGoods> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
