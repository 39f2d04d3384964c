/*
 * Queries the server's latest-version endpoint and turns the reply into an UpdateApp. Each
 * updateApp overload puts its arguments into a map and lets StringUtils.getParameterUrl build the
 * request URL from that map and the base address. It then sends the request with the caller's
 * header map and passes the body to UpdateApp.format. Both overloads follow the same steps and map
 * failures to the same MatrixException codes; the second only adds a "channel" parameter.
 */
package com.lenovo.club.update.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.update.UpdateApp;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 检查SDK应用程序更新-针对客户端
 */

public class UpdateAppService {
    /**
     * The base address comes from a system property read when the service is constructed, so the
     * property must be set before instantiation; if it is absent, string concatenation makes the
     * URL begin with "null".
     */
    private final String UPDATE_APP_URL = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/common/version/latestV2";

    /**
     * 检查是否需要更新客户端。<br>
     * @param lenovoHeaderParams Apikey授权信息,参看SDKHeaderParams
     * @param key 版本检查的key
     * @throws MatrixException 编码失败、网络异常或服务端返回错误时抛出
     * @return 版本信息，响应为空时返回null
     */
    public UpdateApp updateApp(SDKHeaderParams lenovoHeaderParams, String key)
            throws MatrixException {
        // The entries of this map become query parameters of the URL; the HTTP headers are taken
        // from lenovoHeaderParams instead.
        Map<String, String> headerMap = new HashMap<String, String>(1);
        headerMap.put("key", key);

        String url;
        try {
            url = StringUtils.getParameterUrl(headerMap, UPDATE_APP_URL);

        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the URL is reported as E_UNSUPPORTED_ENCODING,
            // and the caught exception is not attached to the new one.
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String res;
        try {
            res = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, lenovoHeaderParams.getHederaMap()).getBody();

        } catch (HttpclientException e) {
            // Only an HttpclientException whose cause is an InvalidKeyException becomes
            // E_PRIVATE_KEY_EXCEPTION; every other client failure, whatever its cause, is reported
            // as E_NETWORK_CONNECT_TIMEOUT.
            if (e.getCause() != null
                    && e.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(
                        ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(
                    ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        // format returns null for a null body and throws for a non-zero status, so callers must
        // handle null and MatrixException besides a parsed result.
        return UpdateApp.format(res);
    }

    /**
     * 检查是否需要更新客户端。<br>
     * @param lenovoHeaderParams Apikey授权信息,参看SDKHeaderParams
     * @param key 版本检查的key
     * @param channel 应用市场更新的名称
     * @throws MatrixException 编码失败、网络异常或服务端返回错误时抛出
     * @return 版本信息，响应为空时返回null
     */
    public UpdateApp updateApp(SDKHeaderParams lenovoHeaderParams, String key, String channel)
            throws MatrixException {
        // Same flow as the one-argument overload, with "channel" added as a second query
        // parameter; the map is sized for its two entries.
        Map<String, String> headerMap = new HashMap<String, String>(2);
        headerMap.put("key", key);
        headerMap.put("channel", channel);

        String url;
        try {
            url = StringUtils.getParameterUrl(headerMap, UPDATE_APP_URL);

        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String res;
        try {
            res = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, lenovoHeaderParams.getHederaMap()).getBody();

        } catch (HttpclientException e) {
            if (e.getCause() != null
                    && e.getCause() instanceof InvalidKeyException) {
                throw new MatrixException(
                        ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(
                    ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }

        return UpdateApp.format(res);
    }

}
