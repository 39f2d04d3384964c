/*
 * Sends a stock subscription request for a product to the mall service and reports the returned
 * state to a callback listener. build fills seven fields. executRequest stores the listener and
 * calls executeNet. asyncLoadData passes the fields, with the SDK header parameters, to subscribe.
 * A service exception is reported with its code and message, and any other exception with a fixed
 * network-error message; both yield null.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.StockSubscribeState;
import com.lenovo.club.mall.service.MallService;

public class MallSubscribeApiService extends NetManager<StockSubscribeState> {

    private MallService mMallService = new MallService();
    private String productCode;
    private String productName;
    private String phone;
    private String smsCode;
    private String lenovoAccount;
    private int activityType;
    private String linkAddress;

    @Override
    public StockSubscribeState asyncLoadData(ClubError error) {
        try {
            // There is only one request kind, so requestTag is not read. The arguments follow the
            // service's parameter order.
            return mMallService.subscribe(sdkHeaderParams, productCode, productName,
                    phone, smsCode, lenovoAccount, activityType,linkAddress);
        } catch (MatrixException e) {
            e.printStackTrace();
            // The numeric code becomes a string by concatenation, for example 40 becomes "40".
            processException(error, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            // Every non-service exception maps to the same empty code and fixed message.
            processException(error, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(StockSubscribeState obj, int tag) {
        result = obj;
        requestTag = tag;
        // The listener receives the same tag that is stored in requestTag.
        resultListner.onSuccess(obj, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        requestErrorResult = error;
        resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<StockSubscribeState> resultListner) {
        // Must run before a callback fires, because both callbacks dereference resultListner.
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * Although it is declared after executRequest, build must be called first, or the request
     * sends null strings and a 0 activityType. Returns this so the two calls can be chained.
     */
    public MallSubscribeApiService build(String productCode, String productName,
                                         String phone, String smsCode, String lenovoAccount,
                                         int activityType, String linkAddress) {
        this.productCode = productCode;
        this.productName = productName;
        this.phone = phone;
        this.smsCode = smsCode;
        this.lenovoAccount = lenovoAccount;
        this.activityType = activityType;
        this.linkAddress = linkAddress;
        return this;
    }

}
