/*
 * Turns the JSON response of a third-party login call into a ThirdLoginResult. format checks the
 * top-level status and then hands the "res" object to formatTOObject. That method reads ret and
 * msg from res itself and the account fields from the nested "data" object. An optional "Error"
 * object inside data is parsed by Error.formatTOObject. No state is shared between calls; each
 * parse builds a fresh instance.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 第三方登陆信息
 */
public class ThirdLoginResult implements Serializable {

	/**
	 * Result code kept as text, read from res.ret, separate from the top-level status that format
	 * checks.
	 */
	private String ret;
	private String msg;
	private String uid;
	private String userName;
	private String tgt;
	private String ttl;
	/**
	 * Stays null unless the data object carries an "Error" object.
	 */
	private Error error;

	public String getRet() {
		return ret;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTgt() {
		return tgt;
	}

	public void setTgt(String tgt) {
		this.tgt = tgt;
	}

	public String getTtl() {
		return ttl;
	}

	public void setTtl(String ttl) {
		this.ttl = ttl;
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public static ThirdLoginResult format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			// Any status other than 0 becomes a MatrixException built from the whole response, so
			// callers never get an object from a failed call; -1 is the default passed for the
			// lookup.
			int status = jsonWrapper.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
			}
			JsonNode resNode = jsonWrapper.getJsonNode("res");
			JsonWrapper data = new JsonWrapper(resNode);
			return formatTOObject(data.getRootNode());
		}
		// A null string yields null rather than an exception, so callers must null-check the
		// result.
		return null;
	}

	public static ThirdLoginResult formatTOObject(JsonNode jsonNode) throws MatrixException {
		if (jsonNode == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper json = new JsonWrapper(jsonNode);
		ThirdLoginResult srr = new ThirdLoginResult();
		srr.setRet(json.getString("ret"));
		srr.setMsg(json.getString("msg"));
		// uid, userName, tgt and ttl all come from the nested data object, not from res itself,
		// and ttl is kept as text.
		JsonWrapper data = new JsonWrapper(json.getJsonNode("data"));
		srr.setUid(data.getString("uid"));
		srr.setUserName(data.getString("userName"));
		srr.setTgt(data.getString("tgt"));
		srr.setTtl(data.getString("ttl"));
		// 处理Error
		JsonNode errorNode = data.getJsonNode("Error");
		// The key is "Error" with a capital E; when it is absent the error field stays null.
		if (errorNode != null) {
			srr.setError(Error.formatTOObject(errorNode));
		}
		return srr;
	}

	@Override
	public String toString() {
		return "ThirdLoginResult{" +
				"ret='" + ret + '\'' +
				", msg='" + msg + '\'' +
				", uid='" + uid + '\'' +
				", userName='" + userName + '\'' +
				", tgt='" + tgt + '\'' +
				", ttl='" + ttl + '\'' +
				", Error=" + error +
				'}';
	}
}
