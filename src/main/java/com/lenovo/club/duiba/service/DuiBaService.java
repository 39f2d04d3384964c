/*
 * Client for two server endpoints: one returns a no-login URL string, the other a list of
 * exchangeable goods. Both methods follow the same sequence. Each optionally adds one query
 * parameter, then queries with the caller's header map and turns HttpclientException into
 * MatrixException. The body then goes to DuiBa.formatToString or DuiBaGoods.format. Both base URLs
 * are built from the host system property when an instance is constructed, so that property must
 * be set before the service is created.
 */
package com.lenovo.club.duiba.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.duiba.DuiBa;
import com.lenovo.club.duiba.DuiBaGoods;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 兑吧相关服务
 */
public class DuiBaService {

    /**
     * 兑吧免登陆请求地址
     */
    private final String DUIBA_NOLOGIN_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/duiba/get_nologin_url";

    /**
     * 兑换商品查询
     */
    private final String DUIBA_QUERY_GOODS = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/duiba/query_for_front_item";

    /**
     * 获取兑吧登陆url
     * 
     * @param sp
     * @param redirect
     * @return
     * @throws MatrixException
     */
    public String getDuiBaUrl(SDKHeaderParams sp, String redirect) throws MatrixException {
        String requestUrl = DUIBA_NOLOGIN_URL;
        // A blank redirect sends the bare URL; otherwise dbredirect is appended by
        // StringUtils.getParameterUrl.
        if (!StringUtils.isBlank(redirect)) {
            Map<String, String> map = new HashMap<String, String>(1);
            map.put("dbredirect", redirect);
            try {
                requestUrl = StringUtils.getParameterUrl(map, DUIBA_NOLOGIN_URL);
            } catch (UnsupportedEncodingException e) {
                // An encoding failure while building the query string is reported as
                // E_UNSUPPORTED_ENCODING.
                throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
            }
        }
        String responseMsg = null;
        try {
            // sp must not be null, because its header map is read for every request.
            responseMsg = LenovoHttpClientFactory
                    .createHttpClientInstanceByUrl(requestUrl)
                    .query(requestUrl, sp.getHederaMap()).getBody();
        } catch (HttpclientException e2) {
            // A cause of InvalidKeyException is reported as a private-key error; every other HTTP
            // client failure is reported as a connect timeout, whatever its real cause.
            if (e2.getCause() != null && e2.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // A null body gives null, and a response with a non-zero status throws.
        return DuiBa.formatToString(responseMsg);
    }

    /**
     * 兑换商品
     * @param sp
     * @param count
     * @return
     * @throws MatrixException
     */
    public DuiBaGoods queryGoods(SDKHeaderParams sp, int count) throws MatrixException {
        String requestUrl = DUIBA_QUERY_GOODS;
        // A count of zero or less adds no count parameter, so the request carries none; a count of
        // 10 adds count=10.
        if (count > 0) {
            Map<String, String> map = new HashMap<String, String>(1);
            map.put("count", String.valueOf(count));
            try {
                requestUrl = StringUtils.getParameterUrl(map, DUIBA_QUERY_GOODS);
            } catch (UnsupportedEncodingException e) {
                throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
            }
        }
        String responseMsg = null;
        try {
            responseMsg = LenovoHttpClientFactory
                    .createHttpClientInstanceByUrl(requestUrl)
                    .query(requestUrl, sp.getHederaMap()).getBody();
        } catch (HttpclientException e2) {
            // Same error mapping as in getDuiBaUrl: private-key error for an InvalidKeyException
            // cause, connect timeout otherwise.
            if (e2.getCause() != null && e2.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // A null body gives null; otherwise each element of res becomes one DuiBaGood.
        return DuiBaGoods.format(responseMsg);
    }
}
