/*
 * Parses a status-wrapped JSON response string into a single-address result. It follows the same
 * null, status, time and res steps as SettlementAddress. The difference is that the node under key
 * t goes to Consignee.formatTOObject, so addressInfo is one Consignee rather than a page of them.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SettlementAddressDetail {
	private long time;
	private Consignee addressInfo;
	private int version;
	private boolean success;
	private String resultCode;
	private String resultMsg;
	
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public Consignee getAddressInfo() {
		return addressInfo;
	}
	public void setAddressInfo(Consignee addressInfo) {
		this.addressInfo = addressInfo;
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

	public static SettlementAddressDetail formatTOObject(String str) throws MatrixException {
		if (str == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(str);
		// With -1 as the getInt fallback, any status other than 0, that fallback included, ends
		// parsing. The exception is built by ExcepFactor.getServiceExcepByJson from the raw
		// string, before any bean is created.
		int code = jw.getInt("status", -1);
		if (code != 0) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(str));
		}
		String f = null;
		JsonNode childNode = jw.getJsonNode("res");
		SettlementAddressDetail bean = new SettlementAddressDetail();
		// time is read from the outer object before res is checked, so it is set even when res is
		// absent. In that case the res-derived fields keep their defaults: false, 0 and null.
		bean.setTime(jw.getLong("time"));
		if (childNode != null) {
			JsonWrapper jc = new JsonWrapper(childNode);
			bean.setSuccess(jc.getBoolean("success"));
			bean.setResultMsg(jc.getString("resultMsg"));
			bean.setResultCode(jc.getString("resultCode"));
			bean.setVersion(jc.getInt("version"));
			f = "t";
			childNode = jc.getJsonNode(f);
			if (childNode != null) {
				// addressInfo is set only when getJsonNode returns a node for t; otherwise it
				// stays null while the other res fields are still filled.
				bean.setAddressInfo(Consignee.formatTOObject(childNode));
			}
		}
		return bean;
	}
	@Override
	public String toString() {
		return "SettlementAddress [addressInfo=" + addressInfo + ", version="
				+ version + ", success=" + success + ", resultCode="
				+ resultCode + ", resultMsg=" + resultMsg + "]";
	}
}
