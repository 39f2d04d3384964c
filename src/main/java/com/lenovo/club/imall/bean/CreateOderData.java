/*
 * Holds the order_id carried in the data object of an order-submission reply. formatTOObject fills
 * it from a JSON node and is called by CreateOder.formatTOObject.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

//CreateOder  data 属性  json解析工具类
public class CreateOderData implements Serializable {
	private static final long serialVersionUID = -8830846966193824515L;
	private String order_id;
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public static CreateOderData formatTOObject(JsonNode jsonNode) throws MatrixException {
		// A null node throws a MatrixException built from E_JSON_NULL; CreateOder calls this only
		// after its own null check.
		if (jsonNode == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper wrapper = new JsonWrapper(jsonNode);
		CreateOderData data = new CreateOderData();
		data.setOrder_id(wrapper.getString("order_id"));
		return data;
	}
}
