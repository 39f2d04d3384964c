/*
 * Binds and unbinds a Jiguang ID (rid) for the user identified by the SDK headers, using GET
 * requests to the SDK host. Binding builds rid into the request URL before sending, while
 * unbinding sends no parameters. Both return the boolean produced by JiguangResult.format and map
 * HTTP failures to MatrixException.
 */
package com.lenovo.club.user.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.user.JiguangResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class JiguangService {

    /**
     * Resolved from the host system property when the instance is constructed.
     */
    private final String JIGUANG_ID_BIND_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/users/uid/bind";
    private final String JIGUANG_ID_UNBIND_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/users/uid/unbind";

    /**
     * 极光ID绑定
     * <p>
     *  接口地址：/users/uid/bind<br/>
     *  请求方式：GET<br>
     *  功能描述: 极光ID绑定
     * </p>
     */
    public boolean bindJiguangID(SDKHeaderParams sdkHeaderParams,String rid) throws MatrixException {
        Map<String,String> queryMap = new HashMap<String,String>(1);
        // rid is not checked for null or empty; it is passed to getParameterUrl as given.
        queryMap.put("rid", rid);

        String url = null;
        try {
            // getParameterUrl builds the request URL from the map and the base URL; an encoding
            // failure becomes E_UNSUPPORTED_ENCODING before any request is made.
            url = StringUtils.getParameterUrl(queryMap,JIGUANG_ID_BIND_URL);
        } catch (UnsupportedEncodingException e1) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }

        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            // A key-related cause gives E_PRIVATE_KEY_EXCEPTION; any other cause gives
            // E_NETWORK_CONNECT_TIMEOUT.
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        return JiguangResult.format(result);

    }

    /**
     * 极光ID解绑定
     * <p>
     *  接口地址：/users/uid/unbind<br/>
     *  请求方式：GET<br>
     *  功能描述: 极光ID解绑定
     * </p>
     */
    public boolean unBindJiguangID(SDKHeaderParams sdkHeaderParams) throws MatrixException {


        String result = "";
        try {
            // No query parameters are added, so the base URL is used unchanged; which binding to
            // remove is carried only by the headers.
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(JIGUANG_ID_UNBIND_URL)
                    .query(JIGUANG_ID_UNBIND_URL, sdkHeaderParams.getHederaMap()).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        return JiguangResult.format(result);

    }
}
