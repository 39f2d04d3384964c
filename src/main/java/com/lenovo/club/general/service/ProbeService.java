/*
 * Calls two endpoints under /common on the club host, a probe and a shake-status check, and parses
 * each reply body. Both methods follow one flow: build a client for the URL, query it with the
 * caller's header map, map HttpclientException to MatrixException by its cause, then format the
 * body. Both URLs are read from the host system property when the instance is created.
 */
package com.lenovo.club.general.service;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;
import com.lenovo.club.general.ActiveStatus;
import com.lenovo.club.general.Probe;

import java.security.InvalidKeyException;

public class ProbeService {

	private final String BASE_URL = "/common";

	/**
	 * Resolves to host + "/common/probe"; BASE_URL is declared above, so it is already assigned
	 * when this initializer runs.
	 */
	private final String PROBE_URL = System
			.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ (BASE_URL + "/probe");

	private final String SHAKE_STATUS_URL = System
			.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ (BASE_URL + "/check_shakestatus");

	public Probe probe(SDKHeaderParams sdkHeader) throws MatrixException {
		String xml = null;
		try {
			xml = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(PROBE_URL)
					.query(PROBE_URL, sdkHeader.getHederaMap()).getBody();
		} catch (HttpclientException e) {
			// An InvalidKeyException cause means a private-key error; anything else is treated as
			// a connection timeout.
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}

		return Probe.format(xml);
	}

	public ActiveStatus getShakeStatus(SDKHeaderParams sdkHeader)
			throws MatrixException {
		String xml = null;
		try {
			xml = LenovoHttpClientFactory
					.createHttpClientInstanceByUrl(SHAKE_STATUS_URL)
					.query(SHAKE_STATUS_URL, sdkHeader.getHederaMap())
					.getBody();
		} catch (HttpclientException e) {
			Throwable cause = e.getCause();
			if (cause != null && cause instanceof InvalidKeyException) {
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
		// The actId is set to 0 after parsing, replacing any value format stored from the reply.
		ActiveStatus activeStatus = ActiveStatus.format(xml);
		activeStatus.setActId(0);
		return activeStatus;
	}
}
