/*
 * Holds one page of PC notifications and builds it from the server's list reply. format checks the
 * status field, walks the system_notifications_pc array under res through
 * PcNotification.formatTOObject, then reads the paging values next_start and total_number.
 * SystemNotificationService.getPcNotificationList returns this object.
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

public class PcNotifications implements Serializable {

	private static final long serialVersionUID = 2560086532847344305L;
	private List<PcNotification> pcNotifications;
	/**
	 * Paging value taken from next_start; it stays 0 when the reply omits it.
	 */
	private int nextStart;
	private int totalNumber;
	public List<PcNotification> getPcNotifications() {
		return pcNotifications;
	}
	public void setPcNotifications(List<PcNotification> pcNotifications) {
		this.pcNotifications = pcNotifications;
	}
	public int getNextStart() {
		return nextStart;
	}
	public void setNextStart(int nextStart) {
		this.nextStart = nextStart;
	}
	public int getTotalNumber() {
		return totalNumber;
	}
	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}
	public static PcNotifications format(String jsonString) throws MatrixException{
		if(jsonString !=null){
			JsonWrapper json = new JsonWrapper(jsonString);
			//判断是否服务器返回异常
			int status = json.getInt("status",-1);
			if(status != 0){
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			}
			JsonWrapper result = new JsonWrapper(json.getJsonNode("res"));
			
			// An absent array yields no elements through getPath, so the list is then empty rather
			// than null.
			Iterator<JsonNode>  temp = result.getRootNode().getPath("system_notifications_pc").getElements();
			PcNotifications pcNotifications = new PcNotifications();
			pcNotifications.pcNotifications = new ArrayList<PcNotification>();
			while (temp.hasNext()) {
				JsonNode element = temp.next();
				// Elements are added in array order, so the list keeps the server's order.
				PcNotification pcNotification = PcNotification.formatTOObject(element);
				pcNotifications.pcNotifications.add(pcNotification);
			}
			
			
			JsonNode nextStart = result.getRootNode().getFieldValue("next_start");
			JsonNode totalNumber = result.getRootNode().getFieldValue("total_number");
			// Fields missing from res leave the defaults of 0, so callers cannot tell an absent
			// value from zero.
			if(nextStart != null){
				pcNotifications.nextStart = nextStart.getIntValue();
			}
			if(totalNumber != null){
				pcNotifications.totalNumber = totalNumber.getIntValue();
			}
			
			return pcNotifications;
		}
		return null;
	}
}
