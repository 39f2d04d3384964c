/*
 * Represents one hour slot under a date, holding its display text and whether it can be chosen. It
 * is parsed from JSON by formatTOObject and is Serializable with all three fields.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class HourTimeDataInfo implements Serializable {

	private String dateTime;
	private String hourTime;
	private boolean isOptional;

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getHourTime() {
		return hourTime;
	}

	public void setHourTime(String hourTime) {
		this.hourTime = hourTime;
	}

	public boolean isOptional() {
		return isOptional;
	}

	public void setOptional(boolean optional) {
		isOptional = optional;
	}

	public static HourTimeDataInfo formatTOObject(JsonNode rootnode) throws MatrixException {
		if (rootnode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonUtil = new JsonWrapper(rootnode);
		HourTimeDataInfo result = new HourTimeDataInfo();
		result.setDateTime(jsonUtil.getString("dateTime"));
		// hourTime is filled from the key honrTimeMsg, not hourTime; changing this key string
		// changes which JSON field is read.
		result.setHourTime(jsonUtil.getString("honrTimeMsg"));
		// Only the int 1 becomes true; for example, 0 and 2 both give false.
		result.setOptional(jsonUtil.getInt("isOptional") == 1);
		return result;
	}

	@Override
	public String toString() {
		return "HourTimeDataInfo{" +
				"dateTime='" + dateTime + '\'' +
				", hourTime='" + hourTime + '\'' +
				", isOptional=" + isOptional +
				'}';
	}
}
