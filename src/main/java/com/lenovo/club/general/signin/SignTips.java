/*
 * Carries a sign-in tip string parsed from a JSON reply whose res value is the text itself rather
 * than an object.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class SignTips implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tips;

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	/**
	 * Null input returns null.
	 */
	public static SignTips format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

			// Read without a fallback value, unlike the other sign-in parsers that pass -1.
			int status = jsonWrapper.getInt("status");
			if (status != 0) {
				// 服务端错误码
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonStr));
			}

			SignTips tips = new SignTips();
			// res is read directly as a string, so the tip is the whole res value.
			tips.setTips(jsonWrapper.getString("res"));

			return tips;
		}
		return null;
	}

	@Override
	public String toString() {
		return "SignTips [tips=" + tips + "]";
	}

	
}
