/*
 * Parses a status-wrapped JSON response string into a list of BoroughInfo entries, plus the
 * response's success, resultCode, resultMsg, version and time. The steps match the address
 * parsers: null input or a non-zero status throws, time comes from the outer object, and the
 * result fields come from res. The array under key t is then converted element by element with
 * BoroughInfo.formatTOObject.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class SettlementBorough {
	private int version;
	private boolean success;
	private String resultCode;
	private String resultMsg;
	private long time;	
	/**
	 * Stays null when the response has no res node. Otherwise it holds one BoroughInfo per array
	 * element, in array order.
	 */
	private List<BoroughInfo> list;
	
	public List<BoroughInfo> getList() {
		return list;
	}
	public void setList(List<BoroughInfo> list) {
		this.list = list;
	}
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	
	public static SettlementBorough  formatTOObject(String str) throws MatrixException{
		if (str == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(str);
		// With -1 as the getInt fallback, 0 is the only status that lets parsing continue. Any
		// other value throws the service exception derived from the full string.
		int code=jw.getInt("status", -1);
		if(code!=0){
		    throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(str));	
		}
		String f=null;
		JsonNode childNode = jw.getJsonNode("res");
		SettlementBorough bean=new SettlementBorough();
		// time comes from the outer object and is set even when res is missing.
		bean.setTime(jw.getLong("time"));
		if(childNode!=null){
			JsonWrapper jc = new JsonWrapper(childNode);
			bean.setSuccess(jc.getBoolean("success"));
			bean.setResultMsg(jc.getString("resultMsg"));
			bean.setResultCode(jc.getString("resultCode"));
			bean.setVersion(jc.getInt("version"));
			f="t";
			// Unlike SettlementAddress, which passes t on as a single object, this reads t through
			// getPath and walks it as an array. A failing BoroughInfo element throws and discards
			// the whole result.
			childNode=jc.getRootNode().getPath(f);
			if(childNode!=null){
				Iterator<JsonNode> ite = childNode.getElements();
				bean.list=new ArrayList<BoroughInfo>();
				while (ite.hasNext()) {
					JsonNode node = ite.next();
					bean.list.add(BoroughInfo.formatTOObject(node));
				}
			}
		}
		return bean;
	}
	@Override
	public String toString() {
		return "SettlementBorough [version=" + version + ", success="
				+ success + ", resultCode=" + resultCode + ", resultMsg="
				+ resultMsg + ", time=" + time + ", list=" + list + "]";
	}
	
}
