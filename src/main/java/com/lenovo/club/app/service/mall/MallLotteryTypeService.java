/*
 * Looks up the lottery draw type for an order id through SettlementService.getDrawByOrder and
 * reports the LotteryDrawType or a ClubError to a listener. The order id comes from
 * buildRequestParams and the listener from executRequest. executRequest must run before the
 * callbacks because both of them dereference the listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.LotteryDrawType;
import com.lenovo.club.mall.service.SettlementService;

/**
 * @Title : MallLotteryTypeService
 * @Package : com.lenovo.club.app.service.mall
 */
public class MallLotteryTypeService extends NetManager<LotteryDrawType> {

    private String orderId;
    private SettlementService service = new SettlementService();

    /**
     * On a MatrixException, the error code is turned into a String and paired with its Chinese
     * message; other exceptions get an empty code and a generic message. Both kinds of failure
     * also go to the shared NetErrorInfoHelper, and null is returned.
     */
    @Override
    public LotteryDrawType asyncLoadData(ClubError clubError) {

        try {
            return service.getDrawByOrder(sdkHeaderParams, orderId);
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

    @Override
    public void onLoadSuccess(LotteryDrawType result, int tag) {
        this.result = result;
        this.requestTag = tag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError clubError) {
        this.requestErrorResult = clubError;
        resultListner.onFailure(requestErrorResult);
    }

    public MallLotteryTypeService buildRequestParams(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public void executRequest(ActionCallbackListner<LotteryDrawType> _resultListner) {
        this.resultListner = _resultListner;
        executeNet();
    }
}
