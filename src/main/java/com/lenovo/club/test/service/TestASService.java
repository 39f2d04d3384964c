/*
 * Sends a code to two product endpoints and parses each reply with CodeTransform.format. testGet
 * appends the code to the URL as a parameter, and testPost puts it in the body map passed to post.
 * Both URLs are static and read the host system property when the class is first initialized, so
 * the property must be set before then.
 */
package com.lenovo.club.test.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.CodeTransform;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class TestASService {
	private static String TEST_GET_URL =System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/mall/product/detailPageUrlGet";
	private static String TEST_POST_URL =System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/mall/product/detailPageUrlPost";

public CodeTransform testGet(SDKHeaderParams params,String code) throws MatrixException{
	
	 Map<String, String> urlParams = new HashMap<String, String>(1);
     urlParams.put("code", code);
     String url;
     try {
    	 // The code is attached to the URL here, and an encoding failure becomes the
    	 // unsupported-encoding error before any request is made.
    	 url = StringUtils.getParameterUrl(urlParams,TEST_GET_URL);
     } catch (UnsupportedEncodingException e) {
    	 throw new MatrixException(ExcepFactor.E_UNSUPPORTED_ENCODING);
     }
	  String response;
	  try {
		  response = LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
				  .query(url, params.getHederaMap()).getBody();
	  } catch (HttpclientException e) {
		   Throwable throwable = e.getCause();
		   if(throwable != null && throwable instanceof InvalidKeyException){
			throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
		   }
		   throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
	  }
	  
	 return CodeTransform.format(response);
	
}

public CodeTransform testPost(SDKHeaderParams params,String code) throws MatrixException{
	
	Map<String, String> testPost = new HashMap<String, String>(1);
	testPost.put("code", code);
	String result;
	try {
		result = LenovoHttpClientFactory.createHttpClientInstanceByUrl(TEST_POST_URL)
				.post(TEST_POST_URL, params.getHederaMap(), testPost).getBody();
	} catch (HttpclientException e) {
		// Unlike testGet, this maps every HttpclientException to the network timeout error
		// whatever its cause, so a key failure is not reported separately.
		throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
	}
	return CodeTransform.format(result);
}

}
