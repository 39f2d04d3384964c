/*
 * Holds the image verification code data that the static format method takes from a reply string.
 */
package com.lenovo.club.user;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * 验证码实体
 */
public class ImgCodeResult implements Serializable {

	/**
	 * 验证码图片数据
	 */
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	
	public static ImgCodeResult format(String json) throws MatrixException{
		if(null == json)
			return null;
		JsonWrapper jw = new JsonWrapper(json);
		// Both status and code must equal 0; if either differs, for example status 0 with code 5,
		// the whole reply becomes a service exception.
		if (jw.getInt("status", -1) != 0||jw.getInt("code", -1) != 0) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor
							.getServiceExcepByJson(json));
		}
		ImgCodeResult imgCodeResult = new ImgCodeResult();		
		// Unlike the other parsers here, res is read directly as a string, not as a nested object.
		imgCodeResult.setData(jw.getString("res"));
		
		return imgCodeResult;
	}

	@Override
	public String toString() {
		return "ImgCodeResult{" +
				"data='" + data + '\'' +
				'}';
	}
}
