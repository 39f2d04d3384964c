/*
 * Parses the response of an unbind-third-party-account call into its retMsg and retcode strings.
 * format returns null for a null string and rejects a non-zero status with a MatrixException.
 * Otherwise formatTOObject reads both keys directly from the "res" object.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 解绑第三方账号传递参数
 */
public class ThirdUnBindAccount implements Serializable {

	private String retMsg;// 提示消息
	private String retcode;

	public String getRetMsg() {
		return retMsg;
	}

	public void setRetMsg(String retMsg) {
		this.retMsg = retMsg;
	}

	public String getRetcode() {
		return retcode;
	}

	public void setRetcode(String retcode) {
		this.retcode = retcode;
	}

	public static ThirdUnBindAccount format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			int status = jsonWrapper.getInt("status", -1);
			// Status 0 is the only success value, and the service exception is built from the full
			// response text.
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
			}
			JsonNode resNode = jsonWrapper.getJsonNode("res");
			JsonWrapper data = new JsonWrapper(resNode);
			return formatTOObject(data.getRootNode());
		}
		return null;
	}

	public static ThirdUnBindAccount formatTOObject(JsonNode jsonNode) throws MatrixException {
		if (jsonNode == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper json = new JsonWrapper(jsonNode);
		ThirdUnBindAccount tua = new ThirdUnBindAccount();
		// Both keys are read at the top level of res, with no nested data object; note the
		// lower-case c in "retcode".
		tua.setRetMsg(json.getString("retMsg"));
		tua.setRetcode(json.getString("retcode"));
		return tua;
	}

	@Override
	public String toString() {
		return "ThirdUnBindAccount [retMsg=" + retMsg + ", retcode=" + retcode + "]";
	}

}
