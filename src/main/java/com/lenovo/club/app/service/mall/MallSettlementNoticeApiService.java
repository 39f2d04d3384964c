/*
 * Fetches checkout notices for one shop through SettlementService.getCheckoutNotice, using the
 * shopId set by buildRequestParams and the inherited sdkHeaderParams. The call order is
 * buildRequestParams, then executRequest. executRequest stores the listener and runs executeNet.
 * The callbacks save the outcome and forward it. Failures are recorded in the passed ClubError,
 * and the method returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementNoticeApiService extends NetManager<NoticesWrapper> {
    private SettlementService settlementService = new SettlementService();

    private String shopId;

    @Override
    public NoticesWrapper asyncLoadData(ClubError error) {
        try {
            // If buildRequestParams was not called first, shopId is still null when it is sent.
            return settlementService.getCheckoutNotice(sdkHeaderParams, shopId);
        } catch (MatrixException e) {
            // The factor's numeric code becomes text by adding "", and its Chinese message is
            // used.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is given an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(NoticesWrapper result, int requestTag) {
        this.result = result;
        this.requestTag = requestTag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        resultListner.onFailure(requestErrorResult);
    }

    /**
     * Returns this so the call can chain straight into executRequest.
     */
    public MallSettlementNoticeApiService buildRequestParams(String shopId) {
        this.shopId = shopId;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<NoticesWrapper> listener) {
        // The listener is stored before executeNet, since both callbacks dereference
        // resultListner.
        this.resultListner = listener;
        executeNet();

    }
}
