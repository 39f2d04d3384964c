/*
 * Fetches service-center data over HTTP GET: the cities that have centers, the centers in one
 * city, and all centers. Each request URL is the host system property joined to a fixed path. The
 * city query also adds its non-empty arguments to the URL through getParameterUrl. Every call
 * sends the header map from the given SDKHeaderParams and parses the response body into a
 * CityValue or NetWorkValue. An HttpclientException is turned into a MatrixException.
 */
package com.lenovo.club.network.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.network.CityValue;
import com.lenovo.club.network.NetWorkValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * 网点查询服务.
 */
public class NetworkService {

	/**
	 * 查询所有开通网点的城市.
	 */
	private final String ALL_CITY = System
			.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ "/common/servicecenter/all_city";

	/**
	 * 查询网点列表.
	 */
	private final String NETWORK_LIST = System
			.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ "/common/servicecenter/list_by_city";

	/**
	 * 查询全部网点列表.
	 */
	private final String ALL_NETWORK_LIST = System
			.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ "/common/servicecenter/list_all";

	/**
	 * 查询所有开通网点的城市.
	 * 
	 * @return CityValue 所有开通网点的城市列表.
	 * @throws MatrixException
	 *             Matrix异常信息.
	 **/
	public CityValue acquireAllCity(SDKHeaderParams sdkheaders)
			throws MatrixException {
		// Only HttpclientException is caught. A cause of InvalidKeyException is reported as
		// E_PRIVATE_KEY_EXCEPTION, and every other failure as E_NETWORK_CONNECT_TIMEOUT.
		try {
			String body = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(ALL_CITY).query(ALL_CITY,sdkheaders.getHederaMap())
					.getBody();
			System.out.println(body);
			return CityValue.format(body);
		} catch (HttpclientException e) {
			Throwable he = e.getCause();
			if (null != he && he instanceof InvalidKeyException) {
				throw new MatrixException(
						ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else
				throw new MatrixException(
						ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	/**
	 * 根据城市查询服务网点列表.
	 * 
	 * @param userLng
	 *            用户所在经度.
	 * @param userLat
	 *            用户所在纬度.
	 * @param cityCode
	 *            城市编码
	 * @return NetWorkValue 网点列表.
	 * @throws MatrixException
	 *             Matrix异常信息.
	 **/
	public NetWorkValue acquireCityNetworkList(SDKHeaderParams sdkheaders,
			String userLng, String userLat, String cityCode)
			throws MatrixException {
		// Delegates with an empty city name, which the isEmpty check in the overload drops, so no
		// city_name parameter is sent.
		return this.acquireCityNetworkList(sdkheaders,userLng, userLat, cityCode, "");
	}

	/**
	 * 根据城市查询服务网点列表.
	 * 
	 * @param userLng
	 *            用户所在经度.
	 * @param userLat
	 *            用户所在纬度.
	 * @param cityCode
	 *            城市编码.
	 * @param cityName
	 *             城市名称.
	 * @return NetWorkValue 网点列表.
	 * @throws MatrixException
	 *             Matrix异常信息.
	 **/
	public NetWorkValue acquireCityNetworkList(SDKHeaderParams sdkheaders,
			String userLng, String userLat, String cityCode, String cityName)
			throws MatrixException {

		// Only arguments that StringUtils.isEmpty does not report as empty become query
		// parameters. For example, lng "116.3", an empty lat and code "010" yield just user_lng
		// and city_code.
		Map<String, String> paraMap = new HashMap<String, String>(4);
		if (!StringUtils.isEmpty(userLng))
			paraMap.put("user_lng", userLng);
		if (!StringUtils.isEmpty(userLat))
			paraMap.put("user_lat", userLat);
		if (!StringUtils.isEmpty(cityCode))
			paraMap.put("city_code", cityCode);
		if(!StringUtils.isEmpty(cityName))
			paraMap.put("city_name", cityName);

		String url = null;

		// An encoding failure surfaces as E_UNSUPPORTED_ENCODING before any request is made.
		try {
			url = getParameterUrl(paraMap, NETWORK_LIST);
		} catch (UnsupportedEncodingException e1) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		try {
			String body = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(url).query(url,sdkheaders.getHederaMap())
					.getBody();
			System.out.println(body);
			return NetWorkValue.format(body);
		} catch (HttpclientException e) {
			// Uses the same cause-based mapping as acquireAllCity: an InvalidKeyException cause
			// gives the private-key error, and anything else gives the timeout error.
			Throwable he = e.getCause();
			if (null != he && he instanceof InvalidKeyException) {
				throw new MatrixException(
						ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else
				throw new MatrixException(
						ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	/**
	 * 查询全部服务网点列表.
	 * 
	 * @return NetWorkValue 网点列表.
	 * @throws MatrixException
	 *             Matrix异常信息.
	 **/
	public NetWorkValue acquireAllNetworkList(SDKHeaderParams sdkheaders)
			throws MatrixException {
	
		// Requests the fixed list_all URL with no query string, so no encoding step is needed.
		try {
			String body = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(ALL_NETWORK_LIST)
					.query(ALL_NETWORK_LIST,sdkheaders.getHederaMap()).getBody();
			System.out.println(body);
			return NetWorkValue.format(body);
		} catch (HttpclientException e) {
			Throwable he = e.getCause();
			if (null != he && he instanceof InvalidKeyException) {
				throw new MatrixException(
						ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else
				throw new MatrixException(
						ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}

	/**
	 * GET方式请求拼接参数.
	 * @param paramMap get请求参数对
	 * @param requestURL 待拼接的url
	 */
	public static String getParameterUrl(Map<String, String> paramMap,
			String requestURL) throws UnsupportedEncodingException {
		// Appends "?" and then key=value& for each entry, URL-encoding only the values as UTF-8.
		// Keys go in as given, and their order follows HashMap iteration. With {city_code=010},
		// the result is the base URL followed by "?city_code=010&".
		StringBuffer urlBuff = new StringBuffer(requestURL);
		String result = "";
		if (paramMap != null && !paramMap.isEmpty()) {
			urlBuff.append("?");
			for (String key : paramMap.keySet()) {
				urlBuff.append(key + "=");
				urlBuff.append(URLEncoder
						.encode(paramMap.get(key), "UTF-8")
						+ "&");
			}
			result = urlBuff.toString();
			// Empties the caller's map once the URL is built, so the same map cannot be reused to
			// build a second URL.
			paramMap.clear();
			return result;
		} else {
			// A null or empty map returns the base URL unchanged, with no "?" appended.
			result = urlBuff.toString();
			return result;
		}

	}
}
