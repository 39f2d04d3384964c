/*
 * Fetches the search hot-word list from the club host over HTTP and turns the reply body into
 * HotKeys. The endpoint URL is fixed per instance. The one method sends the caller's header map,
 * maps client failures to MatrixException codes and hands the body to HotKeys.format.
 */
package com.lenovo.club.general.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.general.HotKeys;

import java.security.InvalidKeyException;

public class HotKeyService {

	/**
	 * Built once per instance from the host system property, so that property must be set before
	 * the service is constructed; later changes to it are not seen by an existing instance.
	 */
	private final String LIST_URL = System
			.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ "/common/button/hotkey_lists";

	/**
	 * 搜索热词展示
	 */
	public HotKeys list(SDKHeaderParams sdkHeader) throws MatrixException {
		String xml = null;
		try {
			xml = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(LIST_URL)
					.query(LIST_URL, sdkHeader.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			// A client failure whose cause is InvalidKeyException becomes the private-key error;
			// every other client failure is reported as a network timeout.
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		return HotKeys.format(xml);
	}

}
