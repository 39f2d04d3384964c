/*
 * Carries one member device record and maps it from a JSON object: identifiers and flags, product
 * and user strings, links, display and price text, service code entries and warranty data.
 * formatTOObject takes a node that has already been extracted, so unlike the string-based format
 * methods it does no status check. It throws on a null node, then copies each scalar key through
 * its setter. It builds service_code_list with DeviceServiceData.formatTOObject and the warranty
 * part with WarrantyInfo.formatTOObject. toString prints every field.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class MemberShipDevice{
	
	/**
	 * id, deviceType, clientid, isDelete, bindState and tenantId are filled through
	 * JsonWrapper.getInt in formatTOObject. This class does not interpret their values.
	 */
	private int id;
	private int deviceType;
	private int clientid;
	private int isDelete;
	private String productPic;
	/**
	 * Time values such as updateTime and createTime are kept as raw strings and copied without any
	 * parsing.
	 */
	private String updateTime;
	private String userName;
	private String deviceSn;
	private String userid;
	private String productName;
	private String createBy;
	private int bindState;
	private String createTime;
	private String updateBy;
	private int tenantId;
	private String productSeries;
	private String userCardCode;
	private String productNo;
	private String detailUrl;//设备的详情url
	private String buyUrl;//设备的购买url
	private String logUrl;
	private String downUrl;
	
	/**
	 * The show fields, maxCallPrice and maxCallPriceDesc are plain strings. The price stays text
	 * and is never converted to a number.
	 */
	private String showName;
	private String showPrice;
	private String showWapDetailUrl;
	private String showCode;
	/**
	 * Null when the JSON lookup for this key gave null. Otherwise it holds one DeviceServiceData
	 * per array element, in array order.
	 */
	private List<DeviceServiceData> service_code_list;
	private String maxCallPrice;
	/**
	 * The name starts with capitals. Its accessors are getYDMUrl and setYDMUrl, and formatTOObject
	 * reads the JSON key with this exact casing.
	 */
	private String YDMUrl;
	private String maxCallPriceDesc;
	/**
	 * 保修情况
	 */
	private WarrantyInfo warrantyInfo;
	/**
	 * 是否可以领取保修
	 */
	private boolean canRetrieveWarranty;
	/**
	 * 领取保修按钮文字
	 */
	private String retrieveWarrantyText;
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
	public void setClientid(int clientid) {
		this.clientid = clientid;
	}
	public void setIsDelete(int isDelete) {
		this.isDelete = isDelete;
	}
	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setDeviceSn(String deviceSn) {
		this.deviceSn = deviceSn;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public void setBindState(int bindState) {
		this.bindState = bindState;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public void setTenantId(int tenantId) {
		this.tenantId = tenantId;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setProductSeries(String productSeries) {
		this.productSeries = productSeries;
	}
	public void setUserCardCode(String userCardCode) {
		this.userCardCode = userCardCode;
	}
	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}
	
	public int getDeviceType() {
		return deviceType;
	}
	public int getClientid() {
		return clientid;
	}
	public int getIsDelete() {
		return isDelete;
	}
	public String getProductPic() {
		return productPic;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public String getUserName() {
		return userName;
	}
	public String getDeviceSn() {
		return deviceSn;
	}
	public String getUserid() {
		return userid;
	}
	public String getProductName() {
		return productName;
	}
	public String getCreateBy() {
		return createBy;
	}
	public int getBindState() {
		return bindState;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getUpdateBy() {
		return updateBy;
	}
	public int getTenantId() {
		return tenantId;
	}
	public int getId() {
		return id;
	}
	public String getProductSeries() {
		return productSeries;
	}
	public String getUserCardCode() {
		return userCardCode;
	}
	public String getProductNo() {
		return productNo;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public String getBuyUrl() {
		return buyUrl;
	}
	public void setBuyUrl(String buyUrl) {
		this.buyUrl = buyUrl;
	}
	public String getLogUrl() {
		return logUrl;
	}
	public void setLogUrl(String logUrl) {
		this.logUrl = logUrl;
	}
	public String getDownUrl() {
		return downUrl;
	}
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
	public String getShowName() {
		return showName;
	}
	public void setShowName(String showName) {
		this.showName = showName;
	}
	public String getShowPrice() {
		return showPrice;
	}
	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}
	public String getShowWapDetailUrl() {
		return showWapDetailUrl;
	}
	public void setShowWapDetailUrl(String showWapDetailUrl) {
		this.showWapDetailUrl = showWapDetailUrl;
	}
	public List<DeviceServiceData> getService_code_list() {
		return service_code_list;
	}
	public void setService_code_list(List<DeviceServiceData> service_code_list) {
		this.service_code_list = service_code_list;
	}
	public String getShowCode() {
		return showCode;
	}
	public void setShowCode(String showCode) {
		this.showCode = showCode;
	}
	public String getMaxCallPrice() {
		return maxCallPrice;
	}
	public void setMaxCallPrice(String maxCallPrice) {
		this.maxCallPrice = maxCallPrice;
	}
	
	public String getYDMUrl() {
		return YDMUrl;
	}
	/**
	 * The parameter name differs from the field name, so the assignment needs no this qualifier.
	 */
	public void setYDMUrl(String ydmUrl) {
		YDMUrl = ydmUrl;
	}
	
	public String getMaxCallPriceDesc() {
		return maxCallPriceDesc;
	}
	public void setMaxCallPriceDesc(String maxCallPriceDesc) {
		this.maxCallPriceDesc = maxCallPriceDesc;
	}
	
	public WarrantyInfo getWarrantyInfo() {
		return warrantyInfo;
	}
	public void setWarrantyInfo(WarrantyInfo warrantyInfo) {
		this.warrantyInfo = warrantyInfo;
	}
	
	public boolean isCanRetrieveWarranty() {
		return canRetrieveWarranty;
	}
	public void setCanRetrieveWarranty(boolean canRetrieveWarranty) {
		this.canRetrieveWarranty = canRetrieveWarranty;
	}
	public String getRetrieveWarrantyText() {
		return retrieveWarrantyText;
	}
	public void setRetrieveWarrantyText(String retrieveWarrantyText) {
		this.retrieveWarrantyText = retrieveWarrantyText;
	}
	/**
	 * Precondition: resNode must be the device object itself, not a whole reply with status and
	 * res. Each call returns a new instance.
	 */
	public static MemberShipDevice formatTOObject(JsonNode resNode) throws MatrixException{
    	// A null node throws E_JSON_NULL instead of returning null, unlike the string-based format
    	// methods, which return null for null input.
    	if(resNode == null) 
    		throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
    	JsonWrapper jsonWrapper = new JsonWrapper(resNode);
    	MemberShipDevice data = new MemberShipDevice();
    	// Each scalar key writes its own field, so the order of these setter calls does not change
    	// the result.
    	data.setId(jsonWrapper.getInt("id"));
    	data.setDeviceType(jsonWrapper.getInt("deviceType"));
    	data.setClientid(jsonWrapper.getInt("clientid"));
    	data.setIsDelete(jsonWrapper.getInt("isDelete"));
    	data.setProductPic(jsonWrapper.getString("productPic"));
    	data.setUpdateTime(jsonWrapper.getString("updateTime"));
    	data.setUserName(jsonWrapper.getString("userName"));
    	data.setDeviceSn(jsonWrapper.getString("deviceSn"));
    	data.setUserid(jsonWrapper.getString("userid"));
    	data.setProductName(jsonWrapper.getString("productName"));
    	data.setCreateBy(jsonWrapper.getString("createBy"));
    	data.setBindState(jsonWrapper.getInt("bindState"));
    	data.setCreateTime(jsonWrapper.getString("createTime"));
    	data.setUpdateBy(jsonWrapper.getString("updateBy"));
    	data.setTenantId(jsonWrapper.getInt("tenantId"));
    	data.setProductSeries(jsonWrapper.getString("productSeries"));
    	data.setUserCardCode(jsonWrapper.getString("userCardCode"));
    	data.setProductNo(jsonWrapper.getString("productNo"));
    	data.setDetailUrl(jsonWrapper.getString("detailUrl"));
    	data.setLogUrl(jsonWrapper.getString("logUrl"));
    	data.setBuyUrl(jsonWrapper.getString("buyUrl"));
    	data.setDownUrl(jsonWrapper.getString("downUrl"));
    	
    	data.setShowName(jsonWrapper.getString("showName"));
    	data.setShowPrice(jsonWrapper.getString("showPrice"));
    	data.setShowWapDetailUrl(jsonWrapper.getString("showWapDetailUrl"));
    	data.setShowCode(jsonWrapper.getString("showCode"));
    	data.setMaxCallPrice(jsonWrapper.getString("maxCallPrice"));
    	// The key must keep the same capitalisation as the field; a lower-case key in the JSON
    	// would not be picked up here.
    	data.setYDMUrl(jsonWrapper.getString("YDMUrl"));
    	data.setMaxCallPriceDesc(jsonWrapper.getString("maxCallPriceDesc"));
    	
    	// The service list is found with getPath on the root node, while the warranty below uses
    	// getJsonNode. The list is allocated only when this lookup is non-null, so otherwise
    	// service_code_list stays null.
    	JsonNode serviceNode = jsonWrapper.getRootNode().getPath("service_code_list");
    	if(serviceNode != null){
    		Iterator<JsonNode> categories =	serviceNode.getElements();
    		data.service_code_list = new ArrayList<DeviceServiceData>();
    		// Each element is converted by DeviceServiceData.formatTOObject and appended. For
    		// example, an array of two objects gives a two-entry list in the same order.
    		while (categories.hasNext()) {
    			data.service_code_list.add(DeviceServiceData.formatTOObject(categories.next()));
    		}
    	}
    	
    	// warrantyInfo stays null when this lookup returns null. Otherwise
    	// WarrantyInfo.formatTOObject parses the nested object.
    	JsonNode warrantyInfoNode = jsonWrapper.getJsonNode("warrantyInfo");
    	if(warrantyInfoNode != null){
    		data.setWarrantyInfo(WarrantyInfo.formatTOObject(warrantyInfoNode));
    	}
    	// These two warranty fields are read straight from the device node itself, not from inside
    	// warrantyInfo.
    	data.setCanRetrieveWarranty(jsonWrapper.getBoolean("canRetrieveWarranty"));
    	data.setRetrieveWarrantyText(jsonWrapper.getString("retrieveWarrantyText"));
    	return data;
    }
    
    
	/**
	 * String fields are wrapped in single quotes, and a null string prints as 'null'. Ints, the
	 * boolean, the list and the warranty object are left unquoted and use their own string form.
	 * For example, id 5 and productName X appear as "id=5" and "productName='X'".
	 */
	@Override
	public String toString() {
		return "MemberShipDevice{" +
				"id=" + id +
				", deviceType=" + deviceType +
				", clientid=" + clientid +
				", isDelete=" + isDelete +
				", productPic='" + productPic + '\'' +
				", updateTime='" + updateTime + '\'' +
				", userName='" + userName + '\'' +
				", deviceSn='" + deviceSn + '\'' +
				", userid='" + userid + '\'' +
				", productName='" + productName + '\'' +
				", createBy='" + createBy + '\'' +
				", bindState=" + bindState +
				", createTime='" + createTime + '\'' +
				", updateBy='" + updateBy + '\'' +
				", tenantId=" + tenantId +
				", productSeries='" + productSeries + '\'' +
				", userCardCode='" + userCardCode + '\'' +
				", productNo='" + productNo + '\'' +
				", detailUrl='" + detailUrl + '\'' +
				", buyUrl='" + buyUrl + '\'' +
				", logUrl='" + logUrl + '\'' +
				", downUrl='" + downUrl + '\'' +
				", showName='" + showName + '\'' +
				", showPrice='" + showPrice + '\'' +
				", showWapDetailUrl='" + showWapDetailUrl + '\'' +
				", showCode='" + showCode + '\'' +
				", service_code_list=" + service_code_list +
				", maxCallPrice='" + maxCallPrice + '\'' +
				", YDMUrl='" + YDMUrl + '\'' +
				", maxCallPriceDesc='" + maxCallPriceDesc + '\'' +
				", warrantyInfo=" + warrantyInfo +
				", canRetrieveWarranty=" + canRetrieveWarranty +
				", retrieveWarrantyText='" + retrieveWarrantyText + '\'' +
				'}';
	}
}
