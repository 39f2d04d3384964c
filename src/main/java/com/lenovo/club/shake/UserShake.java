/*
 * Holds a user's shake counters and builds them from JSON. format checks the envelope status and
 * unwraps "res". formatTOObject then reads uid, times, last_update and curr_day_get_times into a
 * new object.
 */
package com.lenovo.club.shake;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class UserShake implements Serializable{


	private static final long serialVersionUID = 1L;
	private long uid;
	private int times;
	private long lastUpdate;
	/**
	 * formatTOObject does not read this field, so parsed objects hold 0 here unless a caller sets
	 * it.
	 */
	private int changeTimes;
	private int currDayGetTimes;
	
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public int getTimes() {
		return times;
	}
	public void setTimes(int times) {
		this.times = times;
	}
	public long getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	public int getChangeTimes() {
		return changeTimes;
	}
	public void setChangeTimes(int changeTimes) {
		this.changeTimes = changeTimes;
	}
	
	public int getCurrDayGetTimes() {
		return currDayGetTimes;
	}
	public void setCurrDayGetTimes(int currDayGetTimes) {
		this.currDayGetTimes = currDayGetTimes;
	}
	@Override
	public String toString() {
		// currDayGetTimes is not part of this text, so it does not show when the object is logged.
		return "UserShake [uid=" + uid + ", times=" + times + ", lastUpdate=" + lastUpdate + ", changeTimes="
				+ changeTimes + "]";
	}
	
	/**
	 * Null input returns null. Status 0 parses the "res" node. Any other status, or -1 when
	 * "status" is absent, throws a MatrixException built from the full string.
	 */
	public static UserShake format(String jsonStr) throws MatrixException {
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
	
	/**
	 * json转换为对象包装
	 * @param userShakeJson 摇一摇json节点
	 * @return 摇一摇对象
	 */
	public static UserShake formatTOObject(JsonNode userShakeJson) throws MatrixException {

		if(userShakeJson == null){
			// A null node throws E_JSON_NULL rather than yielding an object with all counters at
			// zero.
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper res = new JsonWrapper(userShakeJson);
		
		UserShake userShake = new UserShake();
		// For res {"uid":7,"times":2,"last_update":100,"curr_day_get_times":1}, this gives uid 7,
		// times 2, lastUpdate 100, currDayGetTimes 1 and changeTimes 0.
		userShake.setUid(res.getLong("uid"));
		userShake.setTimes(res.getInt("times"));
		userShake.setLastUpdate(res.getLong("last_update"));
		userShake.setCurrDayGetTimes(res.getInt("curr_day_get_times"));

    	return userShake;
	}
	
}
