/*
 * Holds the outcome of a service reply together with province, city and county codes and numbers,
 * a consignee type, a type and an id. formatTOObject checks the top-level status, copies the
 * outcome fields from res and the region fields from the nested t object. Unlike ResultStat,
 * resultCode is kept as a String, and the class neither extends ResultStat nor implements
 * Serializable.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class DispatchBean {
	private boolean success;
	/**
	 * Read with getString, unlike the int resultCode of ResultStat, so code comparisons on this
	 * bean must be string comparisons.
	 */
	private String resultCode;
	private String resultMsg;
	private String cityNo;
	private String countyCode;
	private String consigneeType;
	private String provinceCode;
	private String cityCode;
	private String provinceNo;
	private String countyNo;
	private String type;
	private String id;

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

	public String getCityNo() {
		return cityNo;
	}

	public void setCityNo(String cityNo) {
		this.cityNo = cityNo;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	public String getConsigneeType() {
		return consigneeType;
	}

	public void setConsigneeType(String consigneeType) {
		this.consigneeType = consigneeType;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getProvinceNo() {
		return provinceNo;
	}

	public void setProvinceNo(String provinceNo) {
		this.provinceNo = provinceNo;
	}

	public String getCountyNo() {
		return countyNo;
	}

	public void setCountyNo(String countyNo) {
		this.countyNo = countyNo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Three outcomes: null input throws with E_JSON_NULL; a non-zero status throws the service
	 * exception built from the JSON; status 0 returns a bean, which may be partly or wholly at
	 * defaults.
	 */
	public static DispatchBean formatTOObject(String json) throws MatrixException{
		if (json == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper wrapper = new JsonWrapper(json);
		int status = wrapper.getInt("status", -1);
		if(status == 0){
			JsonNode node = wrapper.getJsonNode("res");
			DispatchBean bean = new DispatchBean();
			// Without res, every field keeps its default: success is false and all strings are
			// null.
			if(node != null) {
				JsonWrapper nodeWrapper = new JsonWrapper(node);
				bean.setSuccess(nodeWrapper.getBoolean("success"));
				bean.setResultMsg(nodeWrapper.getString("resultMsg"));
				bean.setResultCode(nodeWrapper.getString("resultCode"));
				JsonNode tNode = nodeWrapper.getJsonNode("t");
				// Without t, only the three outcome fields are filled and the nine region and id
				// fields stay null.
				if (tNode != null) {
					JsonWrapper tWrapper = new JsonWrapper(tNode);
					bean.setCityNo(tWrapper.getString("cityNo"));
					bean.setCountyCode(tWrapper.getString("countyCode"));
					bean.setConsigneeType(tWrapper.getString("consigneeType"));
					bean.setProvinceCode(tWrapper.getString("provinceCode"));
					bean.setCityCode(tWrapper.getString("cityCode"));
					bean.setProvinceNo(tWrapper.getString("provinceNo"));
					bean.setCountyNo(tWrapper.getString("countyNo"));
					bean.setType(tWrapper.getString("type"));
					bean.setId(tWrapper.getString("id"));
				}
			}
			return bean;
		}else{
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
	}

	/**
	 * Lists all twelve fields, quoting each String value but not the boolean success.
	 */
	@Override
	public String toString() {
		return "DispatchBean{" +
				"success=" + success +
				", resultCode='" + resultCode + '\'' +
				", resultMsg='" + resultMsg + '\'' +
				", cityNo='" + cityNo + '\'' +
				", countyCode='" + countyCode + '\'' +
				", consigneeType='" + consigneeType + '\'' +
				", provinceCode='" + provinceCode + '\'' +
				", cityCode='" + cityCode + '\'' +
				", provinceNo='" + provinceNo + '\'' +
				", countyNo='" + countyNo + '\'' +
				", type='" + type + '\'' +
				", id='" + id + '\'' +
				'}';
	}
}
