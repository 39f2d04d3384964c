/*
 * Checks a settlement address by sending lecooCode, townShipNo, num and opt to the settlement
 * service, and passes the SettlementAddressCheckResult to a listener. buildRequestParams stores
 * the four values and asyncLoadData reads them, so building must come before executRequest; until
 * then all four are null. executRequest saves the listener before executeNet, and onLoadSuccess
 * also keeps the result and tag in the inherited fields.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.SettlementAddressCheckResult;
import com.lenovo.club.mall.service.SettlementService;

/**
 * 结算地址校验
 */
public class MallSettlementAddressCheckService extends NetManager<SettlementAddressCheckResult> {
    private SettlementService settlementService = new SettlementService();
    private String lecooCode;
    private String townShipNo;
    private String num;
    private String opt;

    @Override
    public SettlementAddressCheckResult asyncLoadData(ClubError factor) {
        try {
            // The argument order follows the service signature: lecooCode, townShipNo, num, opt.
            // All four are passed as Strings without any checks.
            return settlementService.settlementCheckAddress(sdkHeaderParams, lecooCode, townShipNo, num, opt);
        } catch (MatrixException e) {
            e.printStackTrace();
            processException(factor, e.getFactor().getErrorCode() + "", e.getFactor().getErrorMsgCn());
        } catch (Exception e) {
            processException(factor, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(SettlementAddressCheckResult result, int tag) {
        this.result = result;
        this.requestTag = tag;
        this.resultListner.onSuccess(result, tag);
    }

    @Override
    public void onLoadFailed(ClubError error) {
        this.requestErrorResult = error;
        this.resultListner.onFailure(error);
    }

    @Override
    public void executRequest(ActionCallbackListner<SettlementAddressCheckResult> callbackLinstner) {
        this.resultListner = callbackLinstner;
        executeNet();
    }

    /**
     * The parameter townshipNo is stored in the field townShipNo. The builder returns this so it
     * can be chained straight into executRequest.
     */
    public MallSettlementAddressCheckService buildRequestParams(String lecooCode, String townshipNo, String num, String opt) {
        this.lecooCode = lecooCode;
        this.townShipNo = townshipNo;
        this.num = num;
        this.opt = opt;
        return this;
    }
}
