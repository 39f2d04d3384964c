/*
 * Sends WeChat account-binding requests to the SDK host: one asks whether a WeChat union id is
 * already bound, the other binds it to an account. Both methods build a query URL from their
 * parameters, send it with a GET-style query carrying the caller's SDK headers, and parse the
 * response body with BindWxResult.format. Failures are turned into MatrixException codes: encoding
 * problems while building the URL, a key error during the request, or any other client error
 * reported as a network timeout.
 */
package com.lenovo.club.wx.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.wx.bean.BindWxResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class WxBindService {
    /**
     * Both URLs are fixed once, when the class is initialized, from the SDK host system property,
     * so that property must be set before this class is first used.
     */
    private static String WX_ISBIND_ACCOUNT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/is/bind/chat";
    private static String WX_BIND_ACCOUNT_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/bind/chat";

    /**
     * Checks whether the union id is bound, sending the sna argument under the nickName query key.
     */
    public BindWxResult isBindAccount(SDKHeaderParams sdkHeaderParams, String unionId, String sna) throws MatrixException {
        Map<String, String> params = new HashMap<>(2);
        params.put("unionId", unionId);
        params.put("nickName", sna);
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, WX_ISBIND_ACCOUNT_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String xmlContent;
        try {
            // Builds a client for this URL and sends the query with the header map from
            // sdkHeaderParams, keeping only the response body for parsing.
            xmlContent = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            // A key error behind the client failure is reported as a private-key problem; every
            // other HttpclientException becomes a connect-timeout error, whatever its actual
            // cause.
            if (null != cause && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return BindWxResult.format(xmlContent);
    }

    /**
     * Binds the union id to the given account, using the captcha; sna is again sent as nickName.
     * Error mapping and parsing are the same as in isBindAccount.
     */
    public BindWxResult bindAccount(SDKHeaderParams sdkHeaderParams, String unionId, String captcha, String sna, String account) throws MatrixException {
        Map<String, String> params = new HashMap<>(4);
        params.put("unionId", unionId);
        params.put("captcha", captcha);
        params.put("nickName", sna);
        params.put("account", account);
        String url = null;
        try {
            url = StringUtils.getParameterUrl(params, WX_BIND_ACCOUNT_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String xmlContent;
        try {
            xmlContent = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url).query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (null != cause && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return BindWxResult.format(xmlContent);
    }
}
