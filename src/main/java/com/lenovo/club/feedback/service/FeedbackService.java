/*
 * Posts user feedback to the feedback/add endpoint and reports whether the server accepted it. The
 * URL is built once per instance from a host system property. Each call sends content, contact
 * and, when given, an evaluation id as form parameters with the caller's header map. It then
 * parses the reply through Feedback.formatTOStatus.
 */
package com.lenovo.club.feedback.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.feedback.Feedback;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class FeedbackService {
	
	/**
	 * Read when the instance is created, so the host property must be set before constructing the
	 * service.
	 */
	private final String ADD_FEEDBACK = System.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())+"/common/feedback/add";
	
	public boolean feedback(SDKHeaderParams sdkParams,String content,String contact)throws MatrixException{
		
		// Passes 0, which leaves appEvaluationId out of the request.
		return feedback(sdkParams, content, contact, 0L);
	}
	
	public boolean feedback(SDKHeaderParams sdkParams,String content,String contact,long appEvaluationId)throws MatrixException{
		
	    Map<String,String> params = new HashMap<String, String>(1);
		
		params.put("content", content);

		
		params.put("contact", contact);
		// Only positive ids are sent; 0 or a negative value omits the parameter.
		if(appEvaluationId>0L){
		   params.put("appEvaluationId", String.valueOf(appEvaluationId));
		}

		String body = null;
		try {
			body = LenovoHttpClientFactory.
			   createHttpClientInstanceByUrl(ADD_FEEDBACK)
						.post(ADD_FEEDBACK,sdkParams.getHederaMap(),params).getBody();
		} catch (HttpclientException e) {
			
			// An InvalidKeyException cause is reported as a private-key error; every other HTTP
			// client failure is reported as a network timeout.
			Throwable ihe = e.getCause();
			if(ihe != null && ihe instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}else{
				throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}
		// A non-zero status in the reply throws a service exception rather than returning false.
		return Feedback.formatTOStatus(body).isSuccess();
		
	}

	
}
