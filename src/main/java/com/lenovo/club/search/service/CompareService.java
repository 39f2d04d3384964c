/*
 * Asks the commodity comparison endpoint to compare the goods named in codes and parses the reply
 * into a CompareResut. The codes string is sent as a single query parameter, and the caller's SDK
 * header map goes with the request. Encoding and HTTP failures come back as MatrixException codes
 * rather than as the underlying exceptions.
 */
package com.lenovo.club.search.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.LenovoHttpClientFactory.SDKProperties;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.search.CompareResut;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class CompareService {
	/**
	 * Built once per instance from the host system property, so that property must be set before
	 * the service is constructed; if it is missing, string concatenation makes the URL begin with
	 * "null".
	 */
	private final String COMPARE_GOODS_URL = System.getProperty(SDKProperties.host.key())+"/commodity/comparison/index";
	
	public CompareResut compare(SDKHeaderParams sdkHeaderParams,String codes) throws MatrixException{
		Map<String, String> hederMap = new HashMap<String,String>(1);
		// codes is put as given, with no blank check, so an empty string still becomes a
		// parameter.
		hederMap.put("codes", codes);
		String requesUrl = null;
		try {
			requesUrl = StringUtils.getParameterUrl(hederMap, COMPARE_GOODS_URL);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		String comparResponse = null ;
		try {
			comparResponse=  LenovoHttpClientFactory.createHttpClientInstanceByUrl(requesUrl)
				.query(requesUrl, sdkHeaderParams.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			// Only an InvalidKeyException cause gets its own code; a null cause or any other cause
			// is reported as a connection timeout.
			if(throwable != null &&throwable instanceof InvalidKeyException ){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		} 
		return CompareResut.format(comparResponse);
	}
}
