/*
 * Serializable record of a custom uploaded picture in the cart: its picture code, file address,
 * price, tag, material number and goods code. The static format method fills one instance from a
 * JSON object, reading each field under its own key and throwing E_JSON_NULL when the node is
 * null.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CustomUploadPic implements Serializable  {

	private String customPicCode; //自定义图片编码

	private String fileUrl; // 地址

	/**
	 * Held as a double, so any price arithmetic callers do is subject to binary floating-point
	 * rounding.
	 */
	private double price;

	private String tag;

	private String materialNumber; // 物料编码

	/**
	 * Stored as a long and read with getLong, so goods codes beyond the int range are kept intact.
	 */
	private long goodsCode;

	public String getCustomPicCode() {
		return customPicCode;
	}

	public void setCustomPicCode(String customPicCode) {
		this.customPicCode = customPicCode;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getMaterialNumber() {
		return materialNumber;
	}

	public void setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
	}

	public long getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(long goodsCode) {
		this.goodsCode = goodsCode;
	}

	@Override
	public String toString() {
		return "CustomUploadPic{" +
				"customPicCode='" + customPicCode + '\'' +
				", fileUrl='" + fileUrl + '\'' +
				", price=" + price +
				", tag='" + tag + '\'' +
				", materialNumber='" + materialNumber + '\'' +
				", goodsCode=" + goodsCode +
				'}';
	}

	/**
	 * Named format rather than formatTOObject, unlike the other beans in this package. What absent
	 * keys turn into is decided by JsonWrapper's getters, not here.
	 */
	public static CustomUploadPic format(JsonNode node) throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}

		JsonWrapper n = new JsonWrapper(node);
		CustomUploadPic result = new CustomUploadPic();

		result.setCustomPicCode(n.getString("customPicCode"));
		result.setFileUrl(n.getString("fileUrl"));
		result.setPrice(n.getDouble("price"));
		result.setTag(n.getString("tag"));
		result.setMaterialNumber(n.getString("materialNumber"));
		result.setGoodsCode(n.getLong("goodsCode"));
		return result;
	}
}
