/*
 * Loads a NewSettlementOrder through SettlementService, using either the normal or the seckill
 * checkout call. Which call runs depends on requestTag, which buildCheckoutParams or
 * buildSecKillCheckoutParams sets together with the parameter map. One of those builders must be
 * called before executRequest. Service errors become a ClubError via processException, and the
 * kept listener receives the success or failure callback.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.service.SettlementService;

import java.util.Map;

public class MallCheckoutV3ApiService extends AbsMallSettlementNewWarehouseService<NewSettlementOrder> {
    private Map<String, String> mParams;
    private SettlementService settlementService;
    /**
     * Tag values chosen by the two builders and read back by the switch in asyncLoadData.
     */
    private static final int COMMON_CHECKOUT = 1;
    private static final int SEC_KILL_CHECKOUT = 2;

    public MallCheckoutV3ApiService() {
        settlementService = new SettlementService();
    }

    @Override
    public NewSettlementOrder asyncLoadData(ClubError requestErrorResult) {
        try {
            // If requestTag is neither 1 nor 2, both cases are skipped and the method returns null
            // without calling processException, so no error detail is recorded.
            switch (requestTag) {
                case COMMON_CHECKOUT:{
                    return settlementService.checkoutV3(sdkHeaderParams, mParams);
                }
                case SEC_KILL_CHECKOUT:{
                    return settlementService.secKillCheckoutV3(sdkHeaderParams, mParams);
                }
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            // A MatrixException carries a server error code and a Chinese message; both are copied
            // into the ClubError.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
        } catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return  null;
    }

    @Override
    public void onLoadSuccess(NewSettlementOrder obj, int requestTag) {
        this.result = obj;
        // The tag passed in replaces the field, so the listener sees the tag reported by the
        // caller of this callback.
        this.requestTag = requestTag;
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    @Override
    public void executRequest(ActionCallbackListner<NewSettlementOrder> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }

    /**
     * The map is stored as given, so changes the caller makes to it before the request runs are
     * sent too.
     */
    public MallCheckoutV3ApiService buildCheckoutParams(Map<String, String> params) {
        this.requestTag = COMMON_CHECKOUT;
        this.mParams = params;
        return this;
    }

    public MallCheckoutV3ApiService buildSecKillCheckoutParams(Map<String, String> params) {
        this.requestTag = SEC_KILL_CHECKOUT;
        this.mParams = params;
        return this;
    }

}
