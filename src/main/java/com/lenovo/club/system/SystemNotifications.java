/*
 * Holds one page of system notifications together with max_id and total_number, built from the
 * reply of the system notification list request. format checks status, walks the
 * system_notifications array under res through SystemNotification.formatTOObject, then copies the
 * two counters when they are present. SystemNotificationService.getSystemNotificationlist returns
 * this object.
 */
package com.lenovo.club.system;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SystemNotifications implements Serializable {

	private static final long serialVersionUID = -4509037204889072763L;
	/**
	 * Read as a long from max_id; it stays 0 when the reply leaves it out.
	 */
	private long maxId;
	private List<SystemNotification> systemNotifications;
	private int totalNumber;
	public long getMaxId() {
		return maxId;
	}
	public void setMaxId(long maxId) {
		this.maxId = maxId;
	}
	public int getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
	public List<SystemNotification> getSystemNotifications() {
		return systemNotifications;
	}
	public void setArticles(List<SystemNotification> systemNotifications) {
		this.systemNotifications = systemNotifications;
	}
	public static SystemNotifications format(String jsonString) throws MatrixException{
		if(jsonString !=null){
			JsonWrapper json = new JsonWrapper(jsonString);
			//判断是否服务器返回异常
			int status = json.getInt("status",-1);
			if(status != 0){
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			}
			JsonWrapper result = new JsonWrapper(json.getJsonNode("res"));
			
			// A missing array gives an empty iterator, so once status is 0 the list ends up empty,
			// never null.
			Iterator<JsonNode>  temp = result.getRootNode().getPath("system_notifications").getElements();
			SystemNotifications systemNotifications = new SystemNotifications();
			systemNotifications.systemNotifications = new ArrayList<SystemNotification>();
			while (temp.hasNext()) {
				JsonNode element = temp.next();
				SystemNotification systemNotification = SystemNotification.formatTOObject(element);
				systemNotifications.systemNotifications.add(systemNotification);
			}
			
			
			JsonNode maxId = result.getRootNode().getFieldValue("max_id");
			JsonNode totalNumber = result.getRootNode().getFieldValue("total_number");
			// Each counter is set only when present, so an absent field keeps 0. maxId is read
			// with getLongValue to match its long type.
			if(maxId != null){
				systemNotifications.maxId = maxId.getLongValue();
			}
			if(totalNumber != null){
				systemNotifications.totalNumber = totalNumber.getIntValue();
			}
			
			return systemNotifications;
		}
		return null;
	}
}
