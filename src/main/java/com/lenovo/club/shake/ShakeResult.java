/*
 * Parses a shake response into a result flag, a count of chances and an optional draw record.
 * format checks the service envelope and passes its "res" node to formatTOObject. formatTOObject
 * fills the flag and count, then hands any "lottery" node to UserLottery.formatTOObject, so a
 * parsed result carries a nested UserLottery only when that node exists.
 */
package com.lenovo.club.shake;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ShakeResult implements Serializable{


	private static final long serialVersionUID = 11L;
	private boolean reuslt;  //结果
	private int times;   //总机会
	
	private UserLottery userLottery;

	public boolean isReuslt() {
		return reuslt;
	}

	public void setReuslt(boolean reuslt) {
		this.reuslt = reuslt;
	}

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public UserLottery getUserLottery() {
		return userLottery;
	}

	public void setUserLottery(UserLottery userLottery) {
		this.userLottery = userLottery;
	}
	
	/**
	 * Null input returns null. A status of 0 parses the "res" node. Any other status, including
	 * the -1 fallback used when "status" is absent, throws a MatrixException built from the whole
	 * JSON string.
	 */
	public static  ShakeResult format(String jsonStr) throws MatrixException {
		if(jsonStr != null){
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			int status = jsonWrapper.getInt("status",-1); 
			if(status == 0){
				return formatTOObject(new JsonWrapper(jsonWrapper.getJsonNode("res")).getRootNode());
			}
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
		}
		return null;
	}
	
	public static  ShakeResult formatTOObject(JsonNode rootJsonNode) throws MatrixException {
		if(rootJsonNode == null){
			// A null node fails here with E_JSON_NULL instead of producing a result whose fields
			// are all default values.
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}

		JsonWrapper res = new JsonWrapper(rootJsonNode);
		
		ShakeResult shakeResult = new ShakeResult();
		
    	// For res {"result":true,"times":3} with no "lottery" key, this gives reuslt true, times 3
    	// and userLottery left null.
    	shakeResult.setReuslt(res.getBoolean("result"));
    	shakeResult.setTimes(res.getInt("times"));
    	JsonNode lottery = res.getJsonNode("lottery");
		if(lottery != null){
			shakeResult.setUserLottery(UserLottery.formatTOObject(lottery));
		}
    	return shakeResult;
	}
	
	@Override
	public String toString() {
		return "ShakeResult [result=" + reuslt + ", userLottery=" + userLottery + "]";
	}

}
