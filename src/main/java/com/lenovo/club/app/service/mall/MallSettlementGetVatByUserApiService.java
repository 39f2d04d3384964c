/*
 * Fetches the user's VAT invoice data through SettlementService.getVatInvoiceByUser, and sends
 * nothing but the inherited sdkHeaderParams. executRequest keeps the listener and calls
 * executeNet. The callbacks save the outcome and forward it. Failures go into the given ClubError,
 * and asyncLoadData then returns null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.VatInvoicesByUserWrapper;
import com.lenovo.club.mall.service.SettlementService;

public class MallSettlementGetVatByUserApiService extends NetManager<VatInvoicesByUserWrapper> {
    private final SettlementService service = new SettlementService();

    @Override
    public VatInvoicesByUserWrapper asyncLoadData(ClubError error) {
        try {
            return service.getVatInvoiceByUser(sdkHeaderParams);
        } catch (MatrixException e) {
            // The factor's numeric code becomes text by adding "", and its Chinese message is used
            // as the text.
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Any other exception yields an empty code and a fixed message.
            processException(error, "", "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5...");
        }
        return null;
    }

    @Override
    public void onLoadSuccess(VatInvoicesByUserWrapper result, int requestTag) {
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
    public void executRequest(ActionCallbackListner<VatInvoicesByUserWrapper> listener) {
        // The listener is stored before executeNet because onLoadSuccess and onLoadFailed
        // dereference resultListner.
        this.resultListner = listener;
        executeNet();
    }

}
