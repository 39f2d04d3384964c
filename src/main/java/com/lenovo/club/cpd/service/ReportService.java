/*
 * Posts a content and source pair to the report endpoint of the SDK host and parses the reply into
 * a ReportResult.
 */
package com.lenovo.club.cpd.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.cpd.ReportResult;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

public class ReportService {
	/**
	 * Built from the host system property when the service is constructed.
	 */
	private final String CPD_REPORT_URL = System
            .getProperty(LenovoHttpClientFactory.SDKProperties.host.key()) + "/mapi/v2/cpd/report";
	
	public ReportResult cpdReport(SDKHeaderParams middleParams,String content,String source) throws MatrixException {
		String json;
		Map<String, String> parameterMap=new HashMap<String, String>(2);
		// Both values are stored as given, even when null.
		parameterMap.put("content",content);
		parameterMap.put("source", source);
		try {
			json = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(CPD_REPORT_URL)
					.post(CPD_REPORT_URL,middleParams.getHederaMap(),parameterMap).getBody();
		} catch (HttpclientException he) {
			Throwable cause = he.getCause();
			// An InvalidKeyException cause becomes a private-key error; any other client failure
			// is reported as a connect timeout.
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			} else {
				throw new MatrixException(
						ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
			}
		}

		// A null body gives null; a non-zero status throws.
		return ReportResult.format(json);
	}
}
