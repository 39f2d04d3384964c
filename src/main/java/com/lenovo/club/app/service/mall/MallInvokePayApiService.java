/*
 * Fetches a PayMessage from MallCashierSevice for a payment built from eight string parameters,
 * and reports the outcome to a listener. buildRequestParams stores every parameter and returns
 * this for chaining. executRequest stores the listener and then calls the inherited executeNet.
 * Both callbacks dereference that listener, so executRequest must run before either of them fires.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cashier.PayMessage;
import com.lenovo.club.mall.service.MallCashierSevice;

public class MallInvokePayApiService extends NetManager<PayMessage> {

    /**
     * Created once per instance in the constructor and reused for every request this object makes.
     */
    private final MallCashierSevice cashierSevice;
    private String shopId;
    private String version;
    private String payType;
    private String outTradeNo;
    private String tailFlag;
    private String extend;
    private String instalmentNum;
    private String monitorCode;

    public MallInvokePayApiService() {
        this.cashierSevice = new MallCashierSevice();
    }

    /**
     * Passes the stored fields in their declared order, and any field left unset goes through as
     * null. On failure it returns null and records the error in clubError, taking the code and
     * message from a MatrixException, or an empty code and a generic network message otherwise.
     */
    @Override
    public PayMessage asyncLoadData(ClubError clubError) {
        try {
            return cashierSevice.getInvokePayMessage(sdkHeaderParams, shopId, version, payType, outTradeNo, tailFlag,
                    extend, instalmentNum, monitorCode);
        } catch (MatrixException e) {
            processException(clubError, "" + e.getFactor().getErrorCode(), e.getFactor().getErrorMsgCn());
            e.printStackTrace();
        } catch (Exception e) {
            processException(clubError, "", "网络异常，请稍后再试...");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onLoadSuccess(PayMessage result, int tag) {
        this.result = result;
        this.requestTag = tag;
        resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError clubError) {
        this.requestErrorResult = clubError;
        resultListner.onFailure(requestErrorResult);
    }

    public MallInvokePayApiService buildRequestParams(String shopId,String version,String payType,String outTradeNo,
                                                      String tailFlag,String extend,String instalmentNum, String monitorCode) {
        this.shopId = shopId;
        this.version = version;
        this.payType = payType;
        this.outTradeNo = outTradeNo;
        this.tailFlag = tailFlag;
        this.extend = extend;
        this.instalmentNum = instalmentNum;
        this.monitorCode = monitorCode;
        return this;
    }

    public void executRequest(ActionCallbackListner<PayMessage> _resultListner) {
        this.resultListner = _resultListner;
        executeNet();
    }
}
