/*
 * Holds two boolean switches for shared content, one for posting and one for a password, read from
 * a JSON node by formatTOObject. A null node throws E_JSON_NULL.
 */
package com.lenovo.club.share;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ContentSwitch implements Serializable{

	/** 是否需要设置发帖 */
	private boolean postter;
	
	/** 是否需要设置密码*/
	private boolean pw;

	public boolean isPostter() {
		return postter;
	}

	public void setPostter(boolean postter) {
		this.postter = postter;
	}

	public boolean isPw() {
		return pw;
	}

	public void setPw(boolean pw) {
		this.pw = pw;
	}
	
	public static ContentSwitch formatTOObject(JsonNode json) throws MatrixException{
		if(json == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper wrapper = new JsonWrapper(json);
		ContentSwitch cs = new ContentSwitch();
		// Both flags are read from the keys 18 and 19, not from keys named after the fields.
		cs.setPostter(wrapper.getBoolean("18"));
		cs.setPw(wrapper.getBoolean("19"));
		return cs;
	}

	@Override
	public String toString() {
		return "ContentSwitch [postter=" + postter + ", pw=" + pw + "]";
	}
	
	

}
