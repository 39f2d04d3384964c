/*
 * Fetches task display information over HTTP, parses it into Tasks, and turns client failures into
 * MatrixException codes.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.SDKHeaderParams;
import com.lenovo.club.commons.http.LenovoHttpClientFactory;
import com.lenovo.club.commons.http.exception.HttpclientException;

import java.security.InvalidKeyException;

/**
 * @Description 任务模块
 */
public class TaskService {

	/**
	 * Built once per instance from the host system property, which is read when the service is
	 * constructed, so the property must be set before then.
	 */
	private final String TASK_ITEM_SHOW = System
			.getProperty(LenovoHttpClientFactory.SDKProperties.host.key())
			+ "/common/task/item_show";

	/**
	 * 查询任务展示信息
	 */
	public Tasks item_show(SDKHeaderParams header) throws MatrixException{
		String url = TASK_ITEM_SHOW;
		try {
			// The header map is sent with the query and the body goes straight to
			// Tasks.formatToObject; only HttpclientException is caught, so anything else thrown
			// here passes through unchanged.
			return Tasks.formatToObject(LenovoHttpClientFactory.createHttpClientInstanceByUrl(url)
					.query(url, header.getHederaMap()).getBody());
		}catch (HttpclientException e){
			// A cause of InvalidKeyException maps to E_PRIVATE_KEY_EXCEPTION; every other client
			// failure is reported as E_NETWORK_CONNECT_TIMEOUT.
			Throwable t = e.getCause();
			if(null !=t && t instanceof InvalidKeyException){
				throw new MatrixException(ExcepFactor.E_PRIVATE_KEY_EXCEPTION);
			}
			throw new MatrixException(ExcepFactor.E_NETWORK_CONNECT_TIMEOUT);
		}
	}
}
