/*
 * Holds the Code and Timestamp strings of a service error reply, filled from a Jackson JsonNode by
 * the static formatTOObject factory and printed by toString.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 错误返回实体
 */
public class Error implements Serializable {
	
	/**
	 * 返回值
	 */
	private String Code;
	
	/**
	 * 时间戳
	 */
	private String Timestamp;

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		this.Code = code;
	}

	public String getTimestamp() {
		return Timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.Timestamp = timestamp;
	}
	
	/**
	 * A null node is rejected with the E_JSON_NULL exception rather than giving an empty Error;
	 * otherwise both fields are read from JSON keys with the same capitalised names, Code and
	 * Timestamp.
	 */
	public static Error formatTOObject(JsonNode jsonNode) throws MatrixException{
		if(null == jsonNode)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper json = new JsonWrapper(jsonNode);
		Error result = new Error();
		result.setCode(json.getString("Code"));
		result.setTimestamp(json.getString("Timestamp"));
		return result;
	}

	@Override
	public String toString() {
		// Values are printed single-quoted, so a fresh instance prints as Error{Code='null',
		// Timestamp='null'}.
		return "Error{" +
				"Code='" + Code + '\'' +
				", Timestamp='" + Timestamp + '\'' +
				'}';
	}
}
