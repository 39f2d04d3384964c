/*
 * Parses a face-login reply string into a plain holder of status, account id, passport, session
 * and token strings, and error details. The static format method first checks the top-level
 * status. It then copies every field from the nested res object into a new instance through its
 * setters. Unlike most classes here, it is not Serializable.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

/**
 * 人脸登录实体
 */
public class FaceLoginResult {
	/**
	 * 登录返回状态码
	 */
	private int status;

	/**
	 * Lenovo Id号码
	 */
	private long lenovoid;

	private String cerpPassport;

	/**
	 * sessionid
	 */
	private String sessionid;

	private String token;

	/**
	 * 错误信息
	 */
	private String error;

	/**
	 * 错误码
	 */
	private long errorCode;

	/**
	 * 中文错误原因
	 */
	private String errorCn;

	private String request;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getLenovoid() {
		return lenovoid;
	}

	public void setLenovoid(long lenovoid) {
		this.lenovoid = lenovoid;
	}

	public String getCerpPassport() {
		return cerpPassport;
	}

	public void setCerpPassport(String cerpPassport) {
		this.cerpPassport = cerpPassport;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public long getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(long errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorCn() {
		return errorCn;
	}

	public void setErrorCn(String errorCn) {
		this.errorCn = errorCn;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	/**
	 * A null string returns null instead of throwing.
	 */
	public static FaceLoginResult format(String json) throws MatrixException {
		if (null == json)
			return null;
		JsonWrapper jw = new JsonWrapper(json);
		// Both 0 and 1 pass, unlike the other parsers here, which accept only 0; a reply with
		// status 2, for example, becomes a service exception built from the whole reply text.
		if (0 != jw.getInt("status", -1) && 1 != jw.getInt("status", -1)) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor
							.getServiceExcepByJson(json));
		}
		FaceLoginResult faceLoginResult = new FaceLoginResult();
		// Status is read again without the second argument; the check above has already limited it
		// to 0 or 1.
		faceLoginResult.setStatus(jw.getInt("status"));
		// All remaining fields, the error fields included, come from the nested res object, so
		// statuses 0 and 1 go through the same copying.
		JsonWrapper res = new JsonWrapper(jw.getJsonNode("res"));
		faceLoginResult.setLenovoid(res.getLong("lenovoid"));
		// Here and below the JSON keys differ from the field names: cerp-passport, error_code and
		// error_CN fill cerpPassport, errorCode and errorCn.
		faceLoginResult.setCerpPassport(res.getString("cerp-passport"));
		faceLoginResult.setSessionid(res.getString("sessionid"));
		faceLoginResult.setToken(res.getString("token"));
		faceLoginResult.setError(res.getString("error"));
		faceLoginResult.setErrorCode(res.getLong("error_code"));
		faceLoginResult.setErrorCn(res.getString("error_CN"));
		faceLoginResult.setRequest(res.getString("request"));

		return faceLoginResult;
	}

	@Override
	public String toString() {
		return "FaceLoginResult [status=" + status + ", lenovoid=" + lenovoid
				+ ", cerpPassport=" + cerpPassport + ", sessionid=" + sessionid
				+ ", token=" + token + ", error=" + error + ", errorCode="+ errorCode
				+ ", errorCn=" + errorCn + ", request=" + request + "]";
	}
}
