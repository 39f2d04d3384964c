/*
 * Requests the lottery draw result for an order and draw through
 * SettlementService.getLotteryDrawAddressPayOrder and reports it to a listener. Two overloads of
 * buildRequestParams set the inputs, with or without a source. executRequest stores the listener
 * and calls the inherited executeNet. Failures are also handed to the shared NetErrorInfoHelper.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.LotteryDrawResult;
import com.lenovo.club.mall.service.SettlementService;

/**
 * @Title : MallLotteryResultService
 * @Package : com.lenovo.club.app.service.mall
 */
public class MallLotteryResultService extends NetManager<LotteryDrawResult> {

    private String orderId;
    private String drawId;
    /**
     * Starts as null and is changed only by the three-argument builder.
     */
    private String source = null;
    private SettlementService service = new SettlementService();

    @Override
    public LotteryDrawResult asyncLoadData(ClubError clubError) {

        try {
            return service.getLotteryDrawAddressPayOrder(sdkHeaderParams, orderId, drawId, source);
        } catch (MatrixException e) {
            processException(clubError, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            e.printStackTrace();
            NetErrorInfoHelper.getInstance().setError(e);
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
            NetErrorInfoHelper.getInstance().setError(e);
        }
        return null;
    }

    /**
     * Records the result and tag on this instance before calling onSuccess, which needs the
     * listener set in executRequest.
     */
    @Override
    public void onLoadSuccess(LotteryDrawResult result, int tag) {
        this.result = result;
        this.requestTag = tag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError clubError) {
        this.requestErrorResult = clubError;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Leaves source untouched. On a reused instance, a source set by an earlier three-argument
     * call is still sent; on a fresh instance it stays null.
     */
    public MallLotteryResultService buildRequestParams(String orderId, String drawId) {
        this.orderId = orderId;
        this.drawId = drawId;
        return this;
    }

    public MallLotteryResultService buildRequestParams(String orderId, String drawId, String source) {
        this.orderId = orderId;
        this.drawId = drawId;
        this.source = source;
        return this;
    }

    public void executRequest(ActionCallbackListner<LotteryDrawResult> _resultListner) {
        this.resultListner = _resultListner;
        executeNet();
    }

}
