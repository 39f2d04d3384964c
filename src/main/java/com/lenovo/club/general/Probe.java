/*
 * Holds one string read from a probing service response. format rejects a missing or non-zero
 * status with a MatrixException, then copies "result" from the "res" object.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * @Description 自动探测模块信息
 */
public class Probe implements Serializable {
	private static final long serialVersionUID = 1L;
	private String result;

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Returns null for a null body; a status absent from the JSON reads as -1 and so also throws.
	 */
	public static Probe format(String innerData) throws MatrixException {
		if (innerData != null) {
			JsonWrapper jw = new JsonWrapper(innerData);
			int status = jw.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(innerData));
			}
			jw = new JsonWrapper(jw.getJsonNode("res"));
			Probe probe = new Probe();
			probe.setResult(jw.getString("result"));
			return probe;
		}
		return null;
	}

}
