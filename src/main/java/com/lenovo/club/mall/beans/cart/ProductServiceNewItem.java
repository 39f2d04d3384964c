/*
 * Holds one service product offered with a cart item: codes, names, category values, a brief, a
 * base price and four channel prices (WeiXin, App, PC, Wap). It also carries a user type, a
 * discount message, paging values and a long named now. Every price is an int, and each field has
 * a plain getter and setter with no checks. formatTOObject rejects a null node, wraps it in a
 * JsonWrapper and copies all eighteen keys into a new instance, and toString prints the same
 * eighteen fields.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ProductServiceNewItem implements Serializable {
	private String tableNo;
	private int serviceGoodsWeiXinPrice;// 服务产品微信价
	/**
	 * offset, curPage and pageSize are stored exactly as read; nothing here computes one from the
	 * others or checks that they agree.
	 */
	private int offset;
	private String serviceGoodsName;// 服务产品名称
	/**
	 * cateCode and categoryName come from separate JSON keys and are never checked against each
	 * other.
	 */
	private String cateCode;
	private String code;// 服务产品编码
	private int serviceGoodsAppPrice;// 服务产品App价格
	private String categoryName;// 服务类别名称
	private int serviceGoodsPcPrice;// 服务产品PC价格
	/**
	 * Sits beside the four channel prices; nothing in this class picks one of them by channel, so
	 * callers decide which value to use.
	 */
	private int price;// 服务产品价格
	private int userType;
	private int serviceGoodsWapPrice;// 服务产品Wap价格
	private String serviceGoodsBrief;// 服务产品简介
	/**
	 * The only long field, so it is the only one filled with getLong in formatTOObject.
	 */
	private long now;
	private int curPage;
	private String discountMessage;
	/**
	 * Separate from serviceGoodsName; both are copied from their own keys, and toString prints
	 * both.
	 */
	private String name;// 名称
	private int pageSize;

	/**
	 * @return the tableNo
	 */
	public String getTableNo() {
		return tableNo;
	}

	/**
	 * @param tableNo
	 *            the tableNo to set
	 */
	public void setTableNo(String tableNo) {
		this.tableNo = tableNo;
	}

	public int getServiceGoodsWeiXinPrice() {
		return serviceGoodsWeiXinPrice;
	}

	public void setServiceGoodsWeiXinPrice(int serviceGoodsWeiXinPrice) {
		this.serviceGoodsWeiXinPrice = serviceGoodsWeiXinPrice;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public String getServiceGoodsName() {
		return serviceGoodsName;
	}

	public void setServiceGoodsName(String serviceGoodsName) {
		this.serviceGoodsName = serviceGoodsName;
	}

	public String getCateCode() {
		return cateCode;
	}

	public void setCateCode(String cateCode) {
		this.cateCode = cateCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getServiceGoodsAppPrice() {
		return serviceGoodsAppPrice;
	}

	public void setServiceGoodsAppPrice(int serviceGoodsAppPrice) {
		this.serviceGoodsAppPrice = serviceGoodsAppPrice;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getServiceGoodsPcPrice() {
		return serviceGoodsPcPrice;
	}

	public void setServiceGoodsPcPrice(int serviceGoodsPcPrice) {
		this.serviceGoodsPcPrice = serviceGoodsPcPrice;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getServiceGoodsWapPrice() {
		return serviceGoodsWapPrice;
	}

	public void setServiceGoodsWapPrice(int serviceGoodsWapPrice) {
		this.serviceGoodsWapPrice = serviceGoodsWapPrice;
	}

	public String getServiceGoodsBrief() {
		return serviceGoodsBrief;
	}

	public void setServiceGoodsBrief(String serviceGoodsBrief) {
		this.serviceGoodsBrief = serviceGoodsBrief;
	}

	public long getNow() {
		return now;
	}

	public void setNow(long now) {
		this.now = now;
	}

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public String getDiscountMessage() {
		return discountMessage;
	}

	public void setDiscountMessage(String discountMessage) {
		this.discountMessage = discountMessage;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * A null node throws a MatrixException built from E_JSON_NULL, and no object is created.
	 */
	public static ProductServiceNewItem formatTOObject(JsonNode rootNode)
			throws MatrixException {
		if (null == rootNode) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		// Each key string below must match the JSON property name exactly; renaming either side
		// changes which value is read.
		JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
		ProductServiceNewItem productserviceItem = new ProductServiceNewItem();
		productserviceItem.setTableNo(jsonWrapper.getString("tableNo"));
		productserviceItem.setServiceGoodsWeiXinPrice(jsonWrapper
				.getInt("serviceGoodsWeiXinPrice"));
		productserviceItem.setOffset(jsonWrapper.getInt("offset"));
		productserviceItem.setServiceGoodsName(jsonWrapper
				.getString("serviceGoodsName"));
		productserviceItem.setCateCode(jsonWrapper.getString("cateCode"));
		productserviceItem.setCode(jsonWrapper.getString("code"));
		productserviceItem.setServiceGoodsAppPrice(jsonWrapper
				.getInt("serviceGoodsAppPrice"));
		productserviceItem.setCategoryName(jsonWrapper
				.getString("categoryName"));
		productserviceItem.setServiceGoodsPcPrice(jsonWrapper
				.getInt("serviceGoodsPcPrice"));
		productserviceItem.setPrice(jsonWrapper.getInt("price"));
		productserviceItem.setUserType(jsonWrapper.getInt("userType"));
		productserviceItem.setServiceGoodsWapPrice(jsonWrapper
				.getInt("serviceGoodsWapPrice"));
		productserviceItem.setServiceGoodsBrief(jsonWrapper
				.getString("serviceGoodsBrief"));
		// The one getLong call, matching the long field; every other number here goes through
		// getInt.
		productserviceItem.setNow(jsonWrapper.getLong("now"));
		productserviceItem.setCurPage(jsonWrapper.getInt("curPage"));
		productserviceItem.setDiscountMessage(jsonWrapper
				.getString("discountMessage"));
		productserviceItem.setName(jsonWrapper.getString("name"));
		productserviceItem.setPageSize(jsonWrapper.getInt("pageSize"));
		return productserviceItem;
	}

	@Override
	public String toString() {
		// Quotes the string fields, so a null string appears as 'null', while the int and long
		// fields print as bare numbers.
		return "ProductServiceNewItem{" +
				"tableNo='" + tableNo + '\'' +
				", serviceGoodsWeiXinPrice=" + serviceGoodsWeiXinPrice +
				", offset=" + offset +
				", serviceGoodsName='" + serviceGoodsName + '\'' +
				", cateCode='" + cateCode + '\'' +
				", code='" + code + '\'' +
				", serviceGoodsAppPrice=" + serviceGoodsAppPrice +
				", categoryName='" + categoryName + '\'' +
				", serviceGoodsPcPrice=" + serviceGoodsPcPrice +
				", price=" + price +
				", userType=" + userType +
				", serviceGoodsWapPrice=" + serviceGoodsWapPrice +
				", serviceGoodsBrief='" + serviceGoodsBrief + '\'' +
				", now=" + now +
				", curPage=" + curPage +
				", discountMessage='" + discountMessage + '\'' +
				", name='" + name + '\'' +
				", pageSize=" + pageSize +
				'}';
	}
}
