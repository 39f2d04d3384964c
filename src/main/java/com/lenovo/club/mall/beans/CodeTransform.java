/*
 * Wraps a single URL string returned by a service call.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class CodeTransform implements Serializable{
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Unlike the other parsers, res is read directly as a string rather than as an object; status
	 * 0 yields that string as the URL, and a null input or any other status throws the service
	 * exception derived from the JSON.
	 */
	public static CodeTransform format(String json) throws MatrixException{

		if (json == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
		JsonWrapper wrapper = new JsonWrapper(json);

		int status = wrapper.getInt("status", -1);
		if(status == 0){
			CodeTransform transform = new CodeTransform();
			 transform.setUrl(wrapper.getString("res"));
			 return transform;
		}else{
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
	}

	@Override
	public String toString() {
		return "CodeTransform [url=" + url + "]";
	}
}
