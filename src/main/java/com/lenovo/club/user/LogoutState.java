/*
 * Holds the ret and msg strings of a logout reply. format requires top-level status 0 and passes
 * the nested res node to formatTOObject, which copies the two keys through the setters. Both a
 * non-zero status and a null reply end in a service exception, so format never returns null.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 用户退出状态码实体
 */
public class LogoutState implements Serializable {

	/**
	 * 返回信息
	 */
	private String ret;
	
	/**
	 * 提示信息
	 */
	private String msg;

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
	
	/**
	 * Status 0 leads to formatTOObject on the res node; any other status throws a service
	 * exception built from the reply text.
	 */
	public static LogoutState format(String json) throws MatrixException{
		if(json != null){
			JsonWrapper jw = new JsonWrapper(json);
			if(jw.getInt("status", -1) == 0){
				JsonWrapper res = new JsonWrapper(jw.getJsonNode("res")); 
				return formatTOObject(res.getRootNode());
			}else{
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		// A null reply throws here instead of returning null, and null is passed on as the reply
		// text for the exception.
		throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
	}
	
	/**
	 * A null node raises E_JSON_NULL; otherwise only ret and msg are read.
	 */
	public static LogoutState formatTOObject(JsonNode jsonNode) throws MatrixException{
		if(null == jsonNode)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper json = new JsonWrapper(jsonNode);
		LogoutState result = new LogoutState();
		result.setRet(json.getString("ret"));
		result.setMsg(json.getString("msg"));
		return result;
	}

	@Override
	public String toString() {
		return "LogoutState{" +
				"ret='" + ret + '\'' +
				", msg='" + msg + '\'' +
				'}';
	}
}
