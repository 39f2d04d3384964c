/*
 * Wraps the mall cashier endpoints: loading cashier info for an order, invoking payment, checking
 * trade status two ways, and fetching risk-notice text. Endpoint URLs are built from the host
 * system property each time an instance is created, so a host set afterwards does not affect an
 * existing instance. Each public method builds its parameters, sends them with the caller's header
 * map through a client chosen by URL, and passes the response body to the matching bean's format
 * method. Shorter overloads fill missing arguments with null or an empty string and delegate to
 * the fullest variant. A client failure caused by InvalidKeyException becomes a private-key
 * MatrixException; any other client failure becomes a network-timeout one.
 */
package com.lenovo.club.mall.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.lenovo.club.mall.beans.cashier.PayMessage;
import com.lenovo.club.mall.beans.cashier.RiskContent;
import com.lenovo.club.mall.beans.cashier.TradeQueryResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * Desc:   支付插口
 */
public class MallCashierSevice {
    //支付最新状态查询
    private final String ORDER_TRADE_QUERY_RESULT = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mall/java/mall/pay/trade/result";
    //支付风险识别文本
    private final String PAY_RISK_CONTENT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/shop/v3/mall/pay/getPayRiskContent";
    //查询收银台信息
    private final String ORDER_CASHIER_INFO = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/shop/v3/mall/pay/cashier";
    //订单支付
    private final String ORDER_INVOKE_PAY = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/shop/v3/mall/pay/invokePay";
    //支付状态查询
    private final String ORDER_TRADE_QUERY = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/shop/v3/mall/pay/tradeQuery";

    /**
     * 查询收银台信息
     *
     * @param headerParams
     * @param shopId       商城ID
     * @param version      版本号
     * @param orderCode    订单号
     * @param extend       扩展参数
     * @param tailFlag     是否尾款
     * @param monitorCode  收银台服务监测码
     * @return
     * @throws MatrixException
     */
    public CashierInfoResult getCashierInfo(SDKHeaderParams headerParams, String shopId, String version, String orderCode,
                                            String extend, String tailFlag,
                                            String monitorCode) throws MatrixException {
        // Delegates with settleType null, so this overload never sends that key; monitorCode
        // passes through unchanged.
        return getCashierInfo(headerParams, shopId, version, orderCode, extend, tailFlag, null, monitorCode);
    }

    /**
     * 查询收银台信息
     *
     * @param headerParams
     * @param shopId     商城ID
     * @param version    版本号
     * @param orderCode  订单号
     * @param extend     扩展参数
     * @param tailFlag   是否尾款
     * @return
     * @throws MatrixException
     */
    public CashierInfoResult getCashierInfo(SDKHeaderParams headerParams, String shopId, String version, String orderCode,
                                            String extend, String tailFlag) throws MatrixException {
        // Both settleType (null) and monitorCode (empty) are defaulted here, so the request
        // carries neither key.
        return getCashierInfo(headerParams, shopId, version, orderCode, extend, tailFlag, null, "");
    }

    /**
     * 查询收银台信息
     *
     * @param headerParams
     * @param shopId       商城ID
     * @param version      版本号
     * @param orderCode    订单号
     * @param extend       扩展参数
     * @param tailFlag     是否尾款
     * @param settleType   结算方式
     * @param monitorCode  收银台服务监测码
     * @return
     * @throws MatrixException
     */
    public CashierInfoResult getCashierInfo(SDKHeaderParams headerParams, String shopId, String version, String orderCode,
                                            String extend, String tailFlag, String settleType,
                                            String monitorCode) throws MatrixException {
        // shopId, version and orderCode are always put, even when null; the remaining four keys
        // are optional.
        Map<String, String> param = new HashMap<String, String>(7);
        param.put("shopId", shopId);
        param.put("version", version);
        param.put("orderCode", orderCode);
        // An optional key is added only when its value is neither empty nor blank, so an extend of
        // "  " is dropped while "a=1" is sent as is.
        if (!StringUtils.isEmpty(extend) && !StringUtils.isBlank(extend))
            param.put("extend", extend);
        if (!StringUtils.isEmpty(tailFlag) && !StringUtils.isBlank(tailFlag))
            param.put("tailFlag", tailFlag);
        if (!StringUtils.isEmpty(settleType) && !StringUtils.isBlank(settleType))
            param.put("settleType", settleType);
        if (!StringUtils.isEmpty(monitorCode) && !StringUtils.isBlank(monitorCode))
            param.put("monitorCode", monitorCode);
        String result;
        try {
            // The parameters go in the POST body along with the headers from headerParams; a null
            // headerParams raises a NullPointerException here, which the catch below does not turn
            // into a MatrixException.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ORDER_CASHIER_INFO)
                    .post(ORDER_CASHIER_INFO, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            // A client failure caused by InvalidKeyException is reported as the private-key error
            // instead of a network error.
            if (e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            // Keeps the original HttpclientException as the cause of the timeout error.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT, e);
        }
        // The raw body text is parsed by CashierInfoResult.format; this class does not check the
        // response status itself.
        return CashierInfoResult.format(result);
    }

    /**
     * 订单支付
     *
     * @param headerParams  参数
     * @param shopId        商城ID
     * @param version       版本号
     * @param payType       支付方式
     * @param outTradeNo    外层交易号
     * @param tailFlag      是否尾款
     * @param extend        扩展参数
     * @param instalmentNum 分期数
     * @return
     * @throws MatrixException
     */
    public PayMessage getInvokePayMessage(SDKHeaderParams headerParams, String shopId, String version, String payType,
                                          String outTradeNo, String tailFlag, String extend,
                                          String instalmentNum) throws MatrixException {
        // Delegates with an empty monitorCode, which the full overload then leaves out of the
        // request.
        return getInvokePayMessage(headerParams, shopId, version, payType, outTradeNo, tailFlag, extend, instalmentNum, "");
    }

    /**
     * 订单支付
     *
     * @param headerParams  参数
     * @param shopId        商城ID
     * @param version       版本号
     * @param payType       支付方式
     * @param outTradeNo    外层交易号
     * @param tailFlag      是否尾款
     * @param extend        扩展参数
     * @param instalmentNum 分期数
     * @param monitorCode   收银台服务监测码
     * @return
     * @throws MatrixException
     */
    public PayMessage getInvokePayMessage(SDKHeaderParams headerParams, String shopId, String version, String payType,
                                          String outTradeNo, String tailFlag, String extend, String instalmentNum,
                                          String monitorCode) throws MatrixException {
        // shopId, version, payType and outTradeNo are always put, even when null; extend,
        // tailFlag, instalmentNum and monitorCode are sent only when non-blank.
        Map<String, String> param = new HashMap<String, String>(8);
        param.put("shopId", shopId);
        param.put("version", version);
        param.put("payType", payType);
        param.put("outTradeNo", outTradeNo);
        if (!StringUtils.isEmpty(extend) && !StringUtils.isBlank(extend))
            param.put("extend", extend);
        if (!StringUtils.isEmpty(tailFlag) && !StringUtils.isBlank(tailFlag))
            param.put("tailFlag", tailFlag);
        // An instalmentNum such as "12" is forwarded as a string; no numeric check is made here.
        if (!StringUtils.isEmpty(instalmentNum) && !StringUtils.isBlank(instalmentNum))
            param.put("instalmentNum", instalmentNum);
        if (!StringUtils.isEmpty(monitorCode) && !StringUtils.isBlank(monitorCode))
            param.put("monitorCode", monitorCode);
        String result;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ORDER_INVOKE_PAY)
                    .post(ORDER_INVOKE_PAY, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            // No cause is attached here, so the underlying client error cannot be reached from the
            // thrown MatrixException.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // PayMessage.format builds the returned bean from the body text.
        return PayMessage.format(result);
    }

    /**
     * 支付状态查询
     *
     * @param headerParams 参数
     * @param shopId       商城ID
     * @param outTradeNo   外层交易号
     * @return
     * @throws MatrixException
     */
    public TradeQueryResult tradeQuery(SDKHeaderParams headerParams, String shopId, String outTradeNo) throws MatrixException {
        // Delegates with an empty monitorCode, so only shopId and outTradeNo are posted.
        return tradeQuery(headerParams, shopId, outTradeNo, "");
    }

    /**
     * 支付状态查询
     *
     * @param headerParams 参数
     * @param shopId       商城ID
     * @param outTradeNo   外层交易号
     * @param monitorCode  收银台服务监测码
     * @return
     * @throws MatrixException
     */
    public TradeQueryResult tradeQuery(SDKHeaderParams headerParams, String shopId, String outTradeNo,
                                       String monitorCode) throws MatrixException {
        // Both keys are always put; outTradeNo identifies the trade whose status is requested.
        Map<String, String> param = new HashMap<String, String>(2);
        param.put("shopId", shopId);
        param.put("outTradeNo", outTradeNo);
        if (!StringUtils.isEmpty(monitorCode) && !StringUtils.isBlank(monitorCode))
            param.put("monitorCode", monitorCode);
        String result;
        try {
            // Posts to the tradeQuery endpoint; tradeQueryResult also returns a TradeQueryResult,
            // but it uses a different path and sends its data in the URL.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(ORDER_TRADE_QUERY)
                    .post(ORDER_TRADE_QUERY, headerParams.getHederaMap(), param).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return TradeQueryResult.format(result);
    }

    /**
     * 支付最新状态查询
     * @param params
     * @param outTradeNo
     * @return
     * @throws MatrixException
     */
    public TradeQueryResult tradeQueryResult(SDKHeaderParams params, String outTradeNo) throws MatrixException {
        // outTradeNo is the only parameter here and goes into the URL query string instead of a
        // POST body; no shopId or monitorCode is sent.
        Map<String, String> param = new HashMap<>(1);
        param.put("outTradeNo", outTradeNo);
        String url = null;
        try {
            // getParameterUrl appends the parameters to the base URL; an
            // UnsupportedEncodingException from it becomes the unsupported-encoding error.
            url = StringUtils.getParameterUrl(param, ORDER_TRADE_QUERY_RESULT);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String result;
        try {
            // The client is chosen by the full URL, query string included, and the request carries
            // only the header map besides that URL.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return TradeQueryResult.format(result);
    }

    /**
     * 获取支付识别风险内容
     *
     * @param params
     * @return
     * @throws MatrixException
     */
    public RiskContent getPayRiskContent(SDKHeaderParams params) throws MatrixException {
        // Only headers are sent; the fixed risk-content URL is queried as is, with no parameters
        // added.
        String result = null;
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(PAY_RISK_CONTENT_URL).query(PAY_RISK_CONTENT_URL,
                    params.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            if (e.getCause() != null && e.getCause() instanceof InvalidKeyException)
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // RiskContent.format turns the body text into the returned bean.
        return RiskContent.format(result);
    }
}
