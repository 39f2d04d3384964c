/*
 * Asks the server for a session: it sends the header parameters to the host from system properties
 * plus "/users/getSessionID", then parses the JSON reply. A status of 0 turns the "res" node into
 * an AuthToken. Any other status becomes a MatrixException built from the response body.
 */
package com.lenovo.club.commons.model;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.security.InvalidKeyException;

/**
 *
 * @description 获取token
 *
 */
public class CheckToken {

    private final String checkUrl;

    @SuppressWarnings("all")
    public CheckToken(){
        // The URL is built once, when the object is constructed. If the host property is unset, it
        // becomes "null/users/getSessionID".
        this.checkUrl = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/users/getSessionID";
    }

    public AuthToken getSessionId(SDKHeaderParams headerMap) throws MatrixException {
        try{
            String responseBody = LenovoHttpClientFactory.createHttpClientInstanceByUrl(checkUrl)
                    .query(checkUrl, headerMap.getHederaMap()).getBody();
            if (responseBody != null) {
                JsonWrapper jsonWrapper = new JsonWrapper(responseBody);
                // A missing status reads as -1 and is handled like any other failure status.
                if (jsonWrapper.getInt("status", -1) == 0) {
                    return AuthToken.formatTOObject(jsonWrapper.getJsonNode("res"));
                } else {
                    throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(responseBody));
                }
            }
            // A null body returns null rather than throwing, so callers must check for it.
            return null;
        }catch (HttpclientException e){
            Throwable cause = e.getCause();
            // Only an InvalidKeyException cause maps to the private-key error; every other
            // HttpclientException is reported as a connect timeout.
            if(cause != null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }else{
                throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
            }
        }
    }

}
