/*
 * Parses a reply listing logout types into a list of LogoutTextInfo entries. The single static
 * parser takes the raw string, requires status 0 and passes each element of res to
 * LogoutTextInfo.formatTOObject, keeping their order.
 */
package com.lenovo.club.user;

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
 * 用户退出类型返回实体
 */
public class LogoutText implements Serializable {

	private List<LogoutTextInfo> list;

	public List<LogoutTextInfo> getList() {
		return list;
	}

	public void setList(List<LogoutTextInfo> list) {
		this.list = list;
	}

	/**
	 * Unlike the other formatTOObject methods here, this one takes the raw reply string and checks
	 * the envelope itself; a null string returns null.
	 */
	public static LogoutText formatTOObject(String json) throws MatrixException{
		if(json != null){
			JsonWrapper jw = new JsonWrapper(json);
			if(jw.getInt("status", -1) == 0){
				LogoutText all = new LogoutText();
				JsonNode jsonNode = jw.getJsonNode("res"); 
				List<LogoutTextInfo> list = new ArrayList<LogoutTextInfo>();
				// When res comes back null, the list stays empty rather than null.
				if( null != jsonNode){
					Iterator<JsonNode> iterator = jsonNode.getElements();
					while(iterator.hasNext()){
						JsonNode element = iterator.next();
						// Each element is converted and appended in iteration order, so a res
						// array of three entries gives a list of three items in the same order.
						list.add(LogoutTextInfo.formatTOObject(element));
					}
				}
				all.setList(list);
				return all;
			}else{
				// Any status other than 0 throws a service exception built from the whole reply
				// text.
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return "LogoutText{" +
				"list=" + list +
				'}';
	}
}
