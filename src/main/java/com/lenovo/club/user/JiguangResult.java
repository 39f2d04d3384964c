/*
 * Reads the boolean result field from a reply's nested res object. The static methods return that
 * boolean directly as a primitive rather than building an instance, while the field and its
 * accessors hold the same kind of value.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 极光返回实体
 */
public class JiguangResult implements Serializable {
	
	/**
	 * 极光返回结果
	 */
	private boolean result;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
	
	/**
	 * Status 0 yields the result flag of res; any other status throws a service exception built
	 * from the reply.
	 */
	public static boolean format(String json) throws MatrixException{
		if(json != null){
			JsonWrapper jw = new JsonWrapper(json);
			if(jw.getInt("status", -1) == 0){
				JsonWrapper res = new JsonWrapper(jw.getJsonNode("res")); 
				return formatTOObject(res.getRootNode());
			}else{
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		// A null reply throws too, instead of returning a default, and null is passed on as the
		// reply text for the exception.
		throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
	}
	
	/**
	 * A null node raises E_JSON_NULL; otherwise only the result key is read.
	 */
	public static boolean formatTOObject(JsonNode jsonNode) throws MatrixException{
		if(null == jsonNode)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		
		JsonWrapper jw = new JsonWrapper(jsonNode);
		return jw.getBoolean("result");
	}
}
