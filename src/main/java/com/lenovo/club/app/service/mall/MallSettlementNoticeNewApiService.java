/*
 * Fetches checkout notices through SettlementService.getCheckoutNoticeNew. It takes no shop id and
 * sends only the inherited sdkHeaderParams. executRequest keeps the listener and calls executeNet.
 * The callbacks store the result or error and pass it on. When a call fails, asyncLoadData writes
 * the error into the given ClubError and returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.NoticesWrapper;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementNoticeNewApiService extends NetManager<NoticesWrapper> {
    private SettlementService settlementService = new SettlementService();

    @Override
    public NoticesWrapper asyncLoadData(ClubError error) {
        try {
            return settlementService.getCheckoutNoticeNew(sdkHeaderParams);
        } catch (MatrixException e) {
            // The numeric code from the factor becomes text by adding "", and its Chinese message
            // goes with it.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception is reported with an empty code and a fixed message.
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

    @Override
    public void executRequest(ActionCallbackListner<NoticesWrapper> listener) {
        // The listener must be in place before executeNet, because onLoadSuccess and onLoadFailed
        // call methods on resultListner.
        this.resultListner = listener;
        executeNet();

    }
}
