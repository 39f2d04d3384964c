/*
 * Fetches smart-push notice lists and push configuration from the server as blocking HTTP queries
 * and turns the JSON replies into PushNotices or PushConfigs. Both methods follow the same path.
 * They put the version numbers into a parameter map and let StringUtils.getParameterUrl append it
 * to a fixed endpoint. Then they send the query with the caller's header map and hand the body to
 * the result type's format method. Every failure along the way is raised as a MatrixException
 * carrying an ExcepFactor code.
 */
package com.lenovo.club.notice.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.notice.PushConfigs;
import com.lenovo.club.notice.PushNotices;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class PushNoticeService {
	/**
	 * The host is read from a system property when the service is constructed, so the property
	 * must be set before the instance is created; if it is absent, string concatenation puts the
	 * text "null" in front of the path.
	 */
	private final String NOTIFICATION_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/mapi/v2/smartPush/get/list";
    private final String CONFIG_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/mapi/v2/smartPush/get/config";
	public PushNotices getPushNoticeList(SDKHeaderParams sdkHeaderParams,int oldGlobalVersion,int newGlobalVersion,int oldSingleVersion,int newSingleVersion) throws MatrixException{
		// Each int is sent as its decimal text, e.g. oldGlobalVersion 3 becomes the parameter
		// value "3"; the map holds exactly the four version parameters.
		Map<String, String> reqparamMap = new HashMap<String, String>(4);
        reqparamMap.put("oldGlobalVersion", String.valueOf(oldGlobalVersion));
        reqparamMap.put("newGlobalVersion", String.valueOf(newGlobalVersion));
        reqparamMap.put("oldSingleVersion", String.valueOf(oldSingleVersion));
        reqparamMap.put("newSingleVersion", String.valueOf(newSingleVersion));
		String url = null;
        try {
            url = StringUtils.getParameterUrl(reqparamMap,NOTIFICATION_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonResult = null;
        try{
            // A client is obtained for this URL on every call, and the header map from
            // getHederaMap goes with the query, so a null sdkHeaderParams ends in a
            // NullPointerException here.
            jsonResult = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url,  sdkHeaderParams.getHederaMap()).getBody();
        }catch(HttpclientException e){
            Throwable cause = e.getCause();
            // Only an InvalidKeyException cause is reported as a private-key error; any other
            // client failure, whatever its cause, becomes E_NETWORK_CONNECT_TIMEOUT.
            if(cause != null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        // Parsing and any checks on the reply are left to PushNotices.format.
        return PushNotices.format(jsonResult);
	}
	/**
	 * Same steps as getPushNoticeList, but only the two global version numbers are sent, to the
	 * config endpoint, and the reply is parsed by PushConfigs.format.
	 */
	public PushConfigs getPushConfig(SDKHeaderParams sdkHeaderParams,int oldGlobalVersion,int newGlobalVersion) throws MatrixException{
		Map<String, String> reqparamMap = new HashMap<String, String>(2);
        reqparamMap.put("oldGlobalVersion", String.valueOf(oldGlobalVersion));
        reqparamMap.put("newGlobalVersion", String.valueOf(newGlobalVersion));
		String url = null;
        try {
            url = StringUtils.getParameterUrl(reqparamMap,CONFIG_URL);
        } catch (UnsupportedEncodingException e) {
            throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
        }
        String jsonResult = null;
        try{
            jsonResult = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url,  sdkHeaderParams.getHederaMap()).getBody();
        }catch(HttpclientException e){
            Throwable cause = e.getCause();
            if(cause != null && cause instanceof InvalidKeyException){
                throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
            }
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return PushConfigs.format(jsonResult);
	}
}
