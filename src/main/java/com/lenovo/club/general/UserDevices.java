/*
 * Parses a list of a user's devices from a service response. format checks status, reads errMsg
 * from "res", and converts each element of "devices" with UserDevice.formatTOObject.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * @Description 用户拥有的设备信息
 */
public class UserDevices implements Serializable {

	private static final long serialVersionUID = 1L;

	private String errMsg;

	private List<UserDevice> userDevices;

	public List<UserDevice> getUserDevices() {
		return userDevices;
	}

	public void setUserDevices(List<UserDevice> userDevices) {
		this.userDevices = userDevices;
	}

	// 错误信息
	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public static UserDevices format(String innerData) throws MatrixException {
		if (innerData != null) {
			JsonWrapper jw = new JsonWrapper(innerData);
			UserDevices ds = null;
			int status = jw.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(innerData));
			}
			jw = new JsonWrapper(jw.getJsonNode("res"));
			ds = new UserDevices();
			// errMsg comes from the "res" object and is set before the device list is read.
			ds.setErrMsg(jw.getString("errMsg"));
			// userDevices stays null when the path lookup or its iterator is null. Otherwise it
			// holds one UserDevice per element, in order, and a null element throws.
			if (jw.getRootNode().getPath("devices") != null) {
				Iterator<JsonNode> jnodes = jw.getRootNode().getPath("devices")
						.getElements();
				if (jnodes != null) {
					ds.userDevices = new ArrayList<UserDevice>();
					while (jnodes.hasNext()) {
						JsonNode tmp = jnodes.next();
						ds.userDevices.add(UserDevice.formatTOObject(tmp));
					}
				}
			}
			return ds;
		}
		return null;
	}

	@Override
	public String toString() {
		return "UserDevices [userDevices=" + userDevices + "]";
	}
}
