/*
 * Parses a response whose "res" object holds a "list" array into a NetWorkValue of NetWork items,
 * each built by NetWork.formatTOObject in array order. A null body gives null and a nonzero status
 * throws.
 */
package com.lenovo.club.network;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class NetWorkValue implements Serializable {

	private List<NetWork> list;

	/**
	 * @return the list
	 */
	public List<NetWork> getList() {
		return list;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setList(List<NetWork> list) {
		this.list = list;
	}

	public static NetWorkValue format(String json) throws MatrixException {
		if (json != null) {
			JsonWrapper tmpWrapper = new JsonWrapper(json);
			int tmpStatus = tmpWrapper.getInt("status", -1);
			if (tmpStatus != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
			JsonNode tmpJsonNode = tmpWrapper.getJsonNode("res");
			JsonWrapper secondWrapper = new JsonWrapper(tmpJsonNode);
			NetWorkValue value = new NetWorkValue();
			Iterator<JsonNode> Interator = secondWrapper.getRootNode().getPath("list").getElements();
	        // The list is created before the loop, so an empty array gives an empty list rather
	        // than null; it is assigned to the field directly instead of through setList.
	        value.list = new ArrayList<NetWork>();
			while(Interator.hasNext()){
				JsonNode node = Interator.next();
				value.list.add(NetWork.formatTOObject(node));
			}
			return value;
		} else {
			return null;
		}
	}

	@Override
	public String toString() {
		return "AskHistoryList [list=" + list + "]";
	}
}
