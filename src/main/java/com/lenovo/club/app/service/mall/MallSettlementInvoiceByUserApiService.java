/*
 * Fetches the user's invoice data through SettlementService.getInvoiceByUser, and sends only the
 * inherited sdkHeaderParams. executRequest stores the listener and calls executeNet. onLoadSuccess
 * and onLoadFailed keep the outcome in inherited fields and forward it. A failed call writes into
 * the passed ClubError, and the method returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.InvoicesByUserWrapper;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementInvoiceByUserApiService extends NetManager<InvoicesByUserWrapper> {
    private final SettlementService service = new SettlementService();

    @Override
    public InvoicesByUserWrapper asyncLoadData(ClubError error) {
        try {


            return service.getInvoiceByUser(sdkHeaderParams);

        } catch (MatrixException e) {
            // The factor's numeric code is converted to a String by adding "", and its Chinese
            // message is passed with it.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception produces an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(InvoicesByUserWrapper result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<InvoicesByUserWrapper> listener) {
        // The listener is stored first so that both callbacks, which dereference resultListner,
        // find it.
        this.resultListner = listener;
        executeNet();
    }

}
