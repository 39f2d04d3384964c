/*
 * Wraps three account-binding endpoints on the SDK host as blocking HTTP POST calls. The first
 * looks up the third-party accounts tied to a login name, the second cancels one such binding, and
 * the third unbinds the national certificate account of the caller identified by the SDK headers.
 * Each method fills a form map, posts it with the headers from SDKHeaderParams, and passes the raw
 * response body to the matching result type's format method. Every HTTP failure is turned into
 * MatrixException: an InvalidKeyException cause maps to the private-key error, and any other cause
 * maps to the network-timeout error.
 */
package com.lenovo.club.user.service;

import com.lenovo.club.user.ThirdUnBindNationalCer;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.user.ThirdAccountInfo;
import com.lenovo.club.user.ThirdUnBindAccount;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class BindThirdService {

    /**
     * Endpoint URLs are fixed when an instance is constructed, using the host system property, so
     * that property must be set before the service is created; if it is absent, string
     * concatenation makes the URL start with "null".
     */
    private final String BIND_INFO = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/bind_info";
    private final String CANCEL_BIND = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/cancel_bind";



    private final String UNBIND_NATIONAL_CER_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/lenovoid/unbind/nationalCer";

    /**
     * 根据联想ID，查询绑定的第三方账号
     * <p>
     *  接口地址：/users/bind_info<br/>
     *  请求方式：POST<br/>
     *  功能描述: 根据联想ID，查询绑定的第三方账号
     * </p>
     */
    public ThirdAccountInfo bindInfo(SDKHeaderParams sdkHeaderParams,String account) throws MatrixException {

        Map<String,String> postMap = new HashMap<String,String>(1);
        // An empty account fails fast with NullPointerException, so no request is sent; the server
        // receives the account under the form key login_name.
        if(StringUtils.isEmpty(account)) {
            throw new NullPointerException("The account is null");
        }
        postMap.put("login_name",account);

        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(BIND_INFO)
                    .post(BIND_INFO,sdkHeaderParams.getHederaMap(),postMap).getBody();
        } catch (HttpclientException e) {
            // The cause decides the error code: a key problem becomes E_PRIVATE_KEY_EXCEPTION, and
            // anything else, including a null cause, becomes E_NETWORK_CONNECT_TIMEOUT. Both
            // branches throw, so result is only read after a successful post.
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

       return ThirdAccountInfo.format(result);

    }

    /**
     * 根据联想ID，取消绑定的第三方账号
     * <p>
     *  接口地址：/users/cancel_bind<br/>
     *  请求方式：POST<br/>
     *  功能描述: 根据联想ID，取消绑定的第三方账号
     * </p>
     */
    public ThirdUnBindAccount unBind(SDKHeaderParams sdkHeaderParams,String account,String source,String info) throws MatrixException {

        Map<String,String> postMap = new HashMap<String,String>(3);
        if(StringUtils.isEmpty(account)) {
            throw new NullPointerException("The account is null");
        }
        postMap.put("login_name",account);
        // Only account is validated; source and info go into the form as given, so a null source
        // or info reaches the HTTP client unchecked.
        postMap.put("source",source);
        postMap.put("info",info);

        String result = "";
        try {
            result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(CANCEL_BIND)
                    .post(CANCEL_BIND, sdkHeaderParams.getHederaMap(), postMap).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if(cause!=null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }

        }

        return ThirdUnBindAccount.format(result);

    }

    /**
     * Unbinds the national certificate account of the signed-in user.
     */
    public ThirdUnBindNationalCer unBindNationalCer(SDKHeaderParams header) throws MatrixException {
        // The request carries no form fields: the account to unbind is identified only through the
        // SDK headers.
        Map<String, String> params = new HashMap<String, String>(0);
        String body;
        try {
            body = LenovoHttpClientFactory.createHttpClientInstanceByUrl(UNBIND_NATIONAL_CER_URL).post(UNBIND_NATIONAL_CER_URL, header.getHederaMap(), params).getBody();
        } catch (HttpclientException e) {
            Throwable cause = e.getCause();
            if (cause != null && cause instanceof InvalidKeyException) {
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return ThirdUnBindNationalCer.format(body);
    }
}
