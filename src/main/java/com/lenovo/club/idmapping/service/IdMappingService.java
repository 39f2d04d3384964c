/*
 * Builds a GET URL for the id conversion endpoint from the optional ids, type and reverse
 * parameters and sends it with the caller's header map. The client is chosen by URL, and the
 * response body goes to IdMap.format. An encoding failure becomes an unsupported-encoding
 * MatrixException. An HTTP client failure caused by an InvalidKeyException maps to a private-key
 * error, and every other client failure maps to a network timeout.
 */
package com.lenovo.club.idmapping.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.idmapping.IdMap;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

/**
 * id转化服务
 *
 */
public class IdMappingService {
	/** 商品/分类id转化 */
	private final String URL_CONVERT = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/idmapping/convert";
	/**
	 * 商品/分类id转化
	 * ids 商品/分类id type 转换类型 reverse 是否使用反查
	 * 
	 * @param hederParams
	 * @param ids
	 * @param type
	 * @param reverse
	 * @return
	 * @throws MatrixException
	 */
	public IdMap idConvert(SDKHeaderParams hederParams ,String ids, Integer type ,Integer reverse ) throws MatrixException{
		// Each parameter goes in only when present, so with all three absent the map stays empty
		// and the bare endpoint URL is queried.
		Map<String , String > paramMap = new HashMap<String, String>(2);
		if(!StringUtils.isEmpty(ids)){
	       paramMap.put("ids",ids );
		}
		if(type!=null){
		   paramMap.put("type",String.valueOf(type) );
		}
		if(reverse!=null){
		   paramMap.put("reverse",String.valueOf(reverse) );	
		}
		String url = null;
		try {
			// getParameterUrl empties paramMap once it is written into the URL.
			url = getParameterUrl(paramMap, URL_CONVERT);
		} catch (UnsupportedEncodingException e) {
			throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
		}
		try {
			// IdMap.format returns null for a null body and throws for a non-zero status, so both
			// outcomes reach the caller unchanged.
			return IdMap.format(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, hederParams.getHederaMap()).getBody());
		} catch (HttpclientException e) {
			Throwable throwable = e.getCause();
			// Only the direct cause is inspected; an InvalidKeyException nested deeper falls
			// through to the timeout error.
			if(throwable!=null && throwable instanceof  InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}
	
	/**
	 * Appends "?" and then key=value& for each entry, with the value URL-encoded in UTF-8, so
	 * {ids=1,2} gives url?ids=1%2C2&. The trailing "&" is left in place, pairs follow the map's
	 * iteration order, and a null or empty map returns the URL unchanged.
	 */
	public static String getParameterUrl(Map<String, String> map, String url) throws UnsupportedEncodingException {
		StringBuffer parameterUrl = new StringBuffer(url);
		if (map != null && !map.isEmpty()) {
			parameterUrl.append("?");
			for (String key : map.keySet()) {
				parameterUrl.append(key).append("=").append(URLEncoder.encode(map.get(key), "UTF-8")).append("&");
			}
			// Clears the caller's map, so it cannot be reused for a second URL.
			map.clear();
		}
		return parameterUrl.toString();
	}

}
