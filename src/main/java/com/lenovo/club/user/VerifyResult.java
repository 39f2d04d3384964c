/*
 * Maps the result of a verification-code request onto the code, msg and data strings. format
 * returns null for a null string and throws on a non-zero status. Otherwise formatTOObject reads
 * all three keys directly from the "res" object.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 验证码返回结果
 */
public class VerifyResult implements Serializable {

	/**
	 * The service's own result code, separate from the top-level status that format checks.
	 */
	private String code;
	private String msg;// 提示消息
	private String data;// 扩展字段

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public static VerifyResult format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			int status = jsonWrapper.getInt("status", -1);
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

	public static VerifyResult formatTOObject(JsonNode jsonNode) throws MatrixException {
		if (jsonNode == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper json = new JsonWrapper(jsonNode);
		VerifyResult vr = new VerifyResult();
		vr.setCode(json.getString("code"));
		vr.setMsg(json.getString("msg"));
		// Read with getString, so data is kept as text rather than as a nested object.
		vr.setData(json.getString("data"));
		return vr;
	}

	@Override
	public String toString() {
		// The printed label is SMSNewResult rather than the class name, which matters when
		// searching logs.
		return "SMSNewResult{" +
				"code='" + code + '\'' +
				", msg='" + msg + '\'' +
				", data='" + data + '\'' +
				'}';
	}
}
