/*
 * Client calls that fetch the permission management list and read or set the recommendation
 * switch. Each method sends one blocking query, with the caller's header map, to an endpoint built
 * from the host system property. The JSON body then goes to Permissions, SwitchStatus or
 * SetSwitchResult, whose format methods check the reply status and build the result. Client errors
 * are raised as MatrixException codes.
 */
package com.lenovo.club.permission.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.permission.Permissions;
import com.lenovo.club.permission.SetSwitchResult;
import com.lenovo.club.permission.SwitchStatus;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class PermissionManagerService {
	//获取权限管理列表
	private final String PERMISSION_MANAGER_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/authority/getAuthority";
	//获取推荐开关状态
	private final String PERMISSION_SWITCH_STATUS_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/common/get_recommend_switch";
	//设置推荐开关
	private final String PERMISSION_SET_SWITCH_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
            + "/common/set_recommend_switch";
	/**
	 * Needs nothing but the headers, so the endpoint URL is queried as it stands.
	 */
	public Permissions permissionManager(SDKHeaderParams sdkHeaderParams) throws MatrixException{
		String url = PERMISSION_MANAGER_URL;
        String jsonResult = null;
        try{
            jsonResult = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
                    .query(url,  sdkHeaderParams.getHederaMap()).getBody();
        }catch(HttpclientException e){
            // Every client failure here, including one caused by an invalid key, is reported as a
            // network timeout; the other two methods single out InvalidKeyException as a
            // private-key error.
            throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
        }
        return Permissions.format(jsonResult);
	}
	/**
	 * Queries the bare endpoint URL with no query parameters and converts the reply with
	 * SwitchStatus.format.
	 */
	public SwitchStatus permissionSwitchStatus(SDKHeaderParams sdkHeaderParams) throws MatrixException{
		Map<String, String> reqparamMap = new HashMap<String, String>(1);
		String url = PERMISSION_SWITCH_STATUS_URL;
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
        return SwitchStatus.format(jsonResult);
	}
	/**
	 * The status int is sent as the text of the "status" parameter, e.g. 1 becomes "1"; no range
	 * check is made here, so any int reaches the server.
	 */
	public SetSwitchResult permissionSetSwitch(SDKHeaderParams sdkHeaderParams,int status) throws MatrixException{
		Map<String, String> reqparamMap = new HashMap<String, String>(1);
        reqparamMap.put("status", String.valueOf(status));
		String url = null;
        try {
            url = StringUtils.getParameterUrl(reqparamMap,PERMISSION_SET_SWITCH_URL);
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the URL stops the call before any request is
            // sent.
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
        // Whether the switch was actually set is read from the reply by SetSwitchResult.format,
        // not from the HTTP step.
        return SetSwitchResult.format(jsonResult);
	}
}
