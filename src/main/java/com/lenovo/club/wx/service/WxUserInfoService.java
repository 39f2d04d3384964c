/*
 * Calls the SDK host's WeChat login endpoints: one exchanges an authorization code for a token,
 * the other fetches user info for a token and openid. A caller would normally call wxToken first
 * and pass its token to wxUserInfo. Each call encodes its parameters into a query URL, sends it
 * with the caller's SDK headers, and parses the body into a result bean. Client failures become
 * MatrixException, with key errors kept apart from a generic connect-timeout code.
 */
package com.lenovo.club.wx.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.wx.bean.WxTokenResult;
import com.lenovo.club.wx.bean.WxUserInfoResult;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class WxUserInfoService {
	/**
	 * Both endpoint URLs are built once, at class initialization, from the host system property,
	 * so that property must already be set when this class loads.
	 */
	private static String WX_ACCESS_TOKEN_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ "/mapi/backend/v3/login/wechat/access_token";

	private static String WX_USER_INFO_URL = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ "/mapi/backend/v3/login/wechat/user_info";

	/**
	 * 获取微信token
	 */
	public WxTokenResult wxToken(SDKHeaderParams sdkHeaderParams,
			String code) throws MatrixException {
		// The code is the only query parameter. Encoding failures while building the URL are
		// rethrown as an unsupported-encoding error.
		Map<String, String> params = new HashMap<>(1);
		params.put("code", code);
		String url = null;
		try {
			url = StringUtils.getParameterUrl(params, WX_ACCESS_TOKEN_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(
					ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String xmlContent;
		try {
			xmlContent = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(url).query(
							url, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			// An InvalidKeyException cause maps to the private-key error; any other client failure
			// is reported as a connect timeout.
			Throwable cause = e.getCause();
			if (null != cause
					&& cause instanceof InvalidKeyException) {
				throw new MatrixException(
						ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(
					ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// The raw response body is handed unchanged to WxTokenResult.format, which produces the
		// result object.
		return WxTokenResult.format(xmlContent);
	}

	/**
	 * 获取微信用户信息
	 */
	public WxUserInfoResult wxUserInfo(SDKHeaderParams sdkHeaderParams,
			String token, String openid) throws MatrixException {
		// Sends the token and openid together as query parameters; the caller supplies both,
		// typically from an earlier wxToken result.
		Map<String, String> params = new HashMap<>(2);
		params.put("token", token);
		params.put("openid", openid);
		String url = null;
		try {
			url = StringUtils.getParameterUrl(params, WX_USER_INFO_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(
					ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String xmlContent;
		try {
			xmlContent = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(url).query(
							url, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (null != cause
					&& cause instanceof InvalidKeyException) {
				throw new MatrixException(
						ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(
					ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// Error handling matches wxToken; the body is parsed as WxUserInfoResult.
		return WxUserInfoResult.format(xmlContent);
	}
}
