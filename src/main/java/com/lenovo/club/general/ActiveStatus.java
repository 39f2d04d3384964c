/*
 * Holds an activity identifier and an on/off flag, and builds one from a service JSON reply.
 * format returns null for null input. It throws a MatrixException built from the whole reply when
 * the top-level "status" is not 0; a missing status is read as -1 and also throws. Otherwise it
 * sets the flag from the numeric "status" inside "res".
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

/**
 * 获取活动开关
 * @description 
 * 	获取活动开关.		
 */
public class ActiveStatus implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * 活动id
	 */
	private int actId;
	
	/**
	 * 开关
	 */
	private boolean isOpen;

	public int getActId() {
		return actId;
	}

	public void setActId(int actId) {
		this.actId = actId;
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setOpen(boolean isOpen) {
		this.isOpen = isOpen;
	}
	
	/**
	 * 将Json对象转换成Entity对象
	 * 
	 * @param jsonString Json字符串
	 * @return 根据json字符串组装成ActiveStatus
	 * @throws MatrixException
	 */
	public static ActiveStatus format(String jsonString) throws MatrixException {
		if (jsonString != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
			// 判断请求结果
			if (jsonWrapper.getInt("status", -1) == 0) {
				JsonWrapper jw = new JsonWrapper(jsonWrapper.getJsonNode("res"));
				// 转对象
				ActiveStatus activeStatus = new ActiveStatus();
				// A res.status of 0 gives false and any other number, such as 1, gives true. actId
				// is never read here, so it stays 0 on the returned object.
				activeStatus.setOpen(jw.getInt("status") != 0);
				return activeStatus;
			} else {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			}
		}
		return null;
	}

}
