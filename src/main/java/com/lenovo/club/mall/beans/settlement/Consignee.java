/*
 * Holds one consignee, that is a delivery contact and address record, and builds it from a Jackson
 * JsonNode. formatTOObject rejects a null node, wraps the node in a JsonWrapper and copies one
 * JSON key into each field through its setter, using getString, getInt, getBoolean or getLong to
 * match the field's Java type. The result is a plain mutable bean: accessors read and write fields
 * with no checks, and toString dumps every field for display or logging. Only select is left out
 * of parsing, so it is set solely by callers through setSelect.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * Every field is a plain value with a matching getter and setter; the class adds no validation, so
 * any string, including null, and any int are stored as given.
 */
public class Consignee implements Serializable {
	/**
	 * Region data comes in separate Code and No fields for township, city, county and province;
	 * each is filled from its own JSON key, so this class does not keep the two fields of a pair
	 * in step.
	 */
	private String townshipCode;
	private String cityCode;
	/**
	 * Filled from JSON with getBoolean, so changing this field's type means changing the getter
	 * call in formatTOObject too.
	 */
	private boolean needComplete;
	private String addressname;
	private String type;
	/**
	 * isdeleted and isdefault are ints read with getInt, not booleans; no range is enforced, so
	 * whatever number the JSON carries is kept.
	 */
	private int isdeleted;
	private String addressId;
	private String createby;
	private String provinceNo;
	private String tel;
	private String id;
	private int isdefault;
	private String townshipNo;
	/**
	 * shopId and queryShopId are separate ints filled from the keys "shopId" and "queryShopId";
	 * neither is derived from the other.
	 */
	private int shopId;
	private String zip;
	private String cityNo;
	/**
	 * createtime is a String read with getString, while updatetime is a long read with getLong, so
	 * the two timestamps are not stored in the same form.
	 */
	private String createtime;
	private String address;
	private String consigneeType;
	private String provinceCode;
	private String mobile;
	private String lenovoId;
	private String countyCode;
	private int queryShopId;
	private String updateby;
	private String name;
	private String countyNo;
	private String guid;
	private long updatetime;
	private String company;
	private String email;
	/**
	 * No JSON key feeds this flag, so an object built by formatTOObject always has select false
	 * until setSelect is called.
	 */
	private boolean select;

	/**
	 * The empty-string defaults hold only for objects made with new and never parsed;
	 * formatTOObject overwrites both with whatever getString returns for "latitude" and
	 * "longitude".
	 */
	private String latitude = "";
	private String longitude = "";

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTownshipCode() {
		return townshipCode;
	}

	public void setTownshipCode(String townshipCode) {
		this.townshipCode = townshipCode;
	}

	public boolean isNeedComplete() {
		return needComplete;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setNeedComplete(boolean needComplete) {
		this.needComplete = needComplete;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getAddressname() {
		return addressname;
	}

	public void setAddressname(String addressname) {
		this.addressname = addressname;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getIsdeleted() {
		return isdeleted;
	}

	public void setIsdeleted(int isdeleted) {
		this.isdeleted = isdeleted;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getCreateby() {
		return createby;
	}

	public void setCreateby(String createby) {
		this.createby = createby;
	}

	public String getProvinceNo() {
		return provinceNo;
	}

	public void setProvinceNo(String provinceNo) {
		this.provinceNo = provinceNo;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getIsdefault() {
		return isdefault;
	}

	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}

	public String getTownshipNo() {
		return townshipNo;
	}

	public void setTownshipNo(String townshipNo) {
		this.townshipNo = townshipNo;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCityNo() {
		return cityNo;
	}

	public void setCityNo(String cityNo) {
		this.cityNo = cityNo;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getLenovoId() {
		return lenovoId;
	}

	public void setLenovoId(String lenovoId) {
		this.lenovoId = lenovoId;
	}

	public String getCountyCode() {
		return countyCode;
	}

	public void setCountyCode(String countyCode) {
		this.countyCode = countyCode;
	}

	public int getQueryShopId() {
		return queryShopId;
	}

	public void setQueryShopId(int queryShopId) {
		this.queryShopId = queryShopId;
	}

	public String getUpdateby() {
		return updateby;
	}

	public void setUpdateby(String updateby) {
		this.updateby = updateby;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCountyNo() {
		return countyNo;
	}

	public void setCountyNo(String countyNo) {
		this.countyNo = countyNo;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public long getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(long updatetime) {
		this.updatetime = updatetime;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	/**
	 * Parses a node into a new Consignee and throws MatrixException when the node is null; each
	 * setter call below reads one key named exactly like its field, so renaming a JSON key means
	 * editing the matching string here.
	 */
	public static Consignee formatTOObject(JsonNode node) throws MatrixException {
			// Only a null node is rejected up front; a non-null node with missing or unexpected
			// keys goes on to the wrapper reads below.
			if (node == null)
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor.E_JSON_NULL);
			// All reads below go through this one wrapper, so how absent keys are handled is
			// decided by JsonWrapper, not by this method.
			JsonWrapper wrapper = new JsonWrapper(node);
			Consignee consignee = new Consignee();
			consignee.setTownshipCode(wrapper.getString("townshipCode"));
			consignee.setCityCode(wrapper.getString("cityCode"));
			consignee.setNeedComplete(wrapper.getBoolean("needComplete"));
			// This replaces the empty-string default set at field initialisation with the parsed
			// value.
			consignee.setLatitude(wrapper.getString("latitude"));
			consignee.setLongitude(wrapper.getString("longitude"));
			consignee.setAddressname(wrapper.getString("addressname"));
			consignee.setType(wrapper.getString("type"));
			consignee.setIsdeleted(wrapper.getInt("isdeleted"));
			consignee.setAddressId(wrapper.getString("addressId"));
			consignee.setCreateby(wrapper.getString("createby"));
			consignee.setProvinceNo(wrapper.getString("provinceNo"));
			consignee.setTel(wrapper.getString("tel"));
			consignee.setId(wrapper.getString("id"));
			consignee.setIsdefault(wrapper.getInt("isdefault"));
			consignee.setTownshipNo(wrapper.getString("townshipNo"));
			consignee.setShopId(wrapper.getInt("shopId"));
			consignee.setZip(wrapper.getString("zip"));
			consignee.setCityNo(wrapper.getString("cityNo"));
			consignee.setCreatetime(wrapper.getString("createtime"));
			consignee.setAddress(wrapper.getString("address"));
			consignee.setConsigneeType(wrapper.getString("consigneeType"));
			consignee.setProvinceCode(wrapper.getString("provinceCode"));
			consignee.setMobile(wrapper.getString("mobile"));
			consignee.setLenovoId(wrapper.getString("lenovoId"));
			consignee.setCountyCode(wrapper.getString("countyCode"));
			consignee.setQueryShopId(wrapper.getInt("queryShopId"));
			consignee.setUpdateby(wrapper.getString("updateby"));
			consignee.setName(wrapper.getString("name"));
			consignee.setCountyNo(wrapper.getString("countyNo"));
			consignee.setGuid(wrapper.getString("guid"));
			// updatetime is the only field read as a long; reading it with getInt would not match
			// the field's type.
			consignee.setUpdatetime(wrapper.getLong("updatetime"));
			consignee.setCompany(wrapper.getString("company"));
			consignee.setEmail(wrapper.getString("email"));
			// Returned with every field set from the node except select, which keeps its default
			// of false.
			return consignee;
	}

	/**
	 * Builds a one-line dump of every field, including select, latitude and longitude; String
	 * fields are wrapped in single quotes and numbers and booleans are not, so shopId 1 and zip
	 * "100000" appear as ", shopId=1" and ", zip='100000'", and a null String prints as 'null'.
	 */
	@Override
	public String toString() {
		return "Consignee{" +
				"townshipCode='" + townshipCode + '\'' +
				", cityCode='" + cityCode + '\'' +
				", needComplete=" + needComplete +
				", addressname='" + addressname + '\'' +
				", type='" + type + '\'' +
				", isdeleted=" + isdeleted +
				", addressId='" + addressId + '\'' +
				", createby='" + createby + '\'' +
				", provinceNo='" + provinceNo + '\'' +
				", tel='" + tel + '\'' +
				", id='" + id + '\'' +
				", isdefault=" + isdefault +
				", townshipNo='" + townshipNo + '\'' +
				", shopId=" + shopId +
				", zip='" + zip + '\'' +
				", cityNo='" + cityNo + '\'' +
				", createtime='" + createtime + '\'' +
				", address='" + address + '\'' +
				", consigneeType='" + consigneeType + '\'' +
				", provinceCode='" + provinceCode + '\'' +
				", mobile='" + mobile + '\'' +
				", lenovoId='" + lenovoId + '\'' +
				", countyCode='" + countyCode + '\'' +
				", queryShopId=" + queryShopId +
				", updateby='" + updateby + '\'' +
				", name='" + name + '\'' +
				", countyNo='" + countyNo + '\'' +
				", guid='" + guid + '\'' +
				", updatetime=" + updatetime +
				", company='" + company + '\'' +
				", email='" + email + '\'' +
				", select=" + select +
				", latitude='" + latitude + '\'' +
				", longitude='" + longitude + '\'' +
				'}';
	}
}
