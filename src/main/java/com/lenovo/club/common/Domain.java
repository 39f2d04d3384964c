/*
 * Reads a list of domain strings from a reply. format rejects a nonzero status with a
 * MatrixException and returns null for a null reply. Otherwise it takes the "res" array as a
 * String array.
 */
package com.lenovo.club.common;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.Arrays;

public class Domain implements Serializable {

	private String[] domains;

	public String[] getDomains() {
		return domains;
	}

	public void setDomains(String[] domains) {
		this.domains = domains;
	}

	@Override
	public String toString() {
		return "Domain [domains=" + Arrays.toString(domains) + "]";
	}

	public static Domain format(String json) throws MatrixException {
		if (null != json) {

			JsonWrapper jsonw = new JsonWrapper(json);
			int statusCode = jsonw.getInt("status", -1);
			if (statusCode != 0) {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor
						.getServiceExcepByJson(json));
			}
			Domain domain = new Domain();
			// Here "res" is the array itself, read straight from the top level with no step into a
			// nested object.
			domain.domains = jsonw.getStringArr("res");
			return domain;
		}
		return null;
	}

}
