/*
 * Wraps a list of HotKey items parsed from a service JSON reply. format returns null for null
 * input and throws a MatrixException built from the reply when the top-level "status" is not 0.
 * Otherwise it walks the "hotKeys" array under "res" and converts each element in order with
 * HotKey.formatTOObject.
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

public class HotKeys implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<HotKey> hotKeys;

	public List<HotKey> getHotKeys() {
		return hotKeys;
	}

	public void setHotKeys(List<HotKey> hotKeys) {
		this.hotKeys = hotKeys;
	}
	
	/**
     * 将Json对象转换成Entity对象
     *
     * @param jsonString Json字符串
     * @return 根据json字符串组装成hotkeys
     * @throws MatrixException
     */
    public static HotKeys format(String jsonString) throws MatrixException {
    	if (jsonString != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
			/* 将返回结果转为对象 */
			if (jsonWrapper.getInt("status", -1) == 0) {
				JsonWrapper jw = new JsonWrapper(jsonWrapper.getJsonNode("res"));
				HotKeys listData = new HotKeys();
				// The list is created only when this path lookup is non-null. If the lookup gives
				// null, getHotKeys returns null instead of an empty list.
				if(jw.getRootNode().getPath("hotKeys") != null){
					Iterator<JsonNode> categories =	jw.getRootNode().getPath("hotKeys").getElements();
					listData.hotKeys = new ArrayList<HotKey>();
					if(categories != null){
						// Elements are appended in array order, so a "hotKeys" array of three
						// objects yields a three-item list in the same order.
						while(categories.hasNext()){
							listData.hotKeys.add(HotKey.formatTOObject(categories.next()));
						}
					}
				}
				return listData;
			} else {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonString));
			}
		}
    	return null;
	}

}
