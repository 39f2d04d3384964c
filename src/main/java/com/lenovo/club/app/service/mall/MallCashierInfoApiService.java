/*
 * Requests cashier information for one order through MallCashierSevice. Before the call it copies
 * the current SDK header's encoded basic info, token and session, plus a fixed request path, into
 * the shared NetErrorInfoHelper singleton, so a failure can be reported with that context. Callers
 * fill the request fields with a buildRequestParams overload and then call executRequest, which
 * keeps the listener and starts the inherited executeNet. asyncLoadData reads those fields, and
 * onLoadSuccess or onLoadFailed pass the outcome to the kept listener.
 */
package com.lenovo.club.app.service.mall;

import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.NetManager;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.utils.NetErrorInfoHelper;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.lenovo.club.mall.service.MallCashierSevice;

public class MallCashierInfoApiService  extends NetManager<CashierInfoResult> {

   /**
    * Each instance creates its own service object, which is reused on every request this instance
    * makes.
    */
   private final MallCashierSevice cashierSevice = new MallCashierSevice();

   private String shopId;
   private String version;
   private String orderCode;
   private String extend;
   private String tailFlag;
   private String settleType;
   private String monitorCode;
   public static final int ERROR_CHASHIER_INFO = 11;


    @Override
    public CashierInfoResult asyncLoadData(ClubError requestErrorResult) {
        // These header values come from the SDKRequestConfig singleton, while the request itself
        // sends the inherited sdkHeaderParams. The helper is shared through getInstance, so
        // whichever request runs last overwrites these values.
        NetErrorInfoHelper.getInstance().setBaseInfo(SDKRequestConfig.getInstance().getSdkHederParams().getBasicInfo().getBase64Code());
        NetErrorInfoHelper.getInstance().setToken(SDKRequestConfig.getInstance().getSdkHederParams().getToken());
        NetErrorInfoHelper.getInstance().setSession(SDKRequestConfig.getInstance().getSdkHederParams().getAuthSession());
        NetErrorInfoHelper.getInstance().setUrl("/mall/java/mall/pay/cashier");
        try {
            // The arguments follow the service's parameter order, and settleType is null when the
            // six-argument builder was used.
            return cashierSevice.getCashierInfo(sdkHeaderParams,shopId,version,orderCode,extend,tailFlag,settleType,monitorCode);
        }catch (MatrixException e){
            // The numeric error code becomes a string by concatenation, and the server's Chinese
            // message is passed as the error text; the helper also keeps the exception, and the
            // method then falls through to return null.
            processException(requestErrorResult, e.getFactor().getErrorCode()+"" ,e.getFactor().getErrorMsgCn());
            e.printStackTrace();
            NetErrorInfoHelper.getInstance().setError(e);
        }catch(Exception e) {
            //未知异常
            processException(requestErrorResult, "", "网络异常，请稍后再试...");
            e.printStackTrace();
            NetErrorInfoHelper.getInstance().setError(e);
        }
        return  null;
    }

    @Override
    public void onLoadSuccess(CashierInfoResult obj, int requestTag) {
        this.result = obj;
        this.requestTag = requestTag;
        // resultListner is set only by executRequest, so this callback throws a
        // NullPointerException if the request started without it.
        this.resultListner.onSuccess(result, requestTag);
    }

    @Override
    public void onLoadFailed(ClubError requestErrorResult) {
        this.requestErrorResult = requestErrorResult;
        this.resultListner.onFailure(requestErrorResult);
    }

    /**
     * Shorter form for requests without a settle type: it forwards every argument and passes null
     * in the settleType position.
     */
    public MallCashierInfoApiService buildRequestParams(String shopId,String version,String orderCode,String extend,String tailFlag,String monitorCode){
        return buildRequestParams(shopId,version,orderCode,extend,tailFlag,null,monitorCode);
    }

    public MallCashierInfoApiService buildRequestParams(String shopId,String version,String orderCode,String extend,String tailFlag,String settleType,String monitorCode){
        this.shopId = shopId;
        this.version = version;
        this.orderCode = orderCode;
        this.extend = extend;
        this.tailFlag = tailFlag;
        this.settleType = settleType;
        this.monitorCode = monitorCode;
        return this;
    }

    @Override
    public void executRequest(ActionCallbackListner<CashierInfoResult> resultListner) {
        this.resultListner = resultListner;
        executeNet();
    }
}
