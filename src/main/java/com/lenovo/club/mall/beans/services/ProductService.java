/*
 * Builds a service group from a JSON node: three string codes plus a list of ProductServiceItem
 * entries read from the serviceProductViewlist array. ProductServices calls formatTOObject once
 * for each element of its t array, and each array element here goes to
 * ProductServiceItem.formatTOObject, so parsing walks down the tree one level per class.
 */
package com.lenovo.club.mall.beans.services;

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
 * 商品所拥有的服务类
 */
public class ProductService implements Serializable{

	private static final long serialVersionUID = -7303542052372060539L;

	/**
	 * 大分类代码
	 */
	private String ccode;

	/**
	 * 大分类名称
	 */
	private String cname;

	/**
	 * 服务类代码
	 */
	private String gcode;

	/**
	 * 服务列表
	 */
	private List<ProductServiceItem> serviceItems;

	public String getCcode() {
		return ccode;
	}

	public void setCcode(String ccode) {
		this.ccode = ccode;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getGcode() {
		return gcode;
	}

	public void setGcode(String gcode) {
		this.gcode = gcode;
	}

	public List<ProductServiceItem> getServiceItems() {
		return serviceItems;
	}

	public void setServiceItems(List<ProductServiceItem> serviceItems) {
		this.serviceItems = serviceItems;
	}

	@SuppressWarnings("unused")
	public static ProductService formatTOObject(JsonNode node)
			throws MatrixException {
		// A null node raises the E_JSON_NULL MatrixException instead of returning an empty object.
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(node);
		ProductService ps = new ProductService();
		ps.setCcode(jw.getString("ccode"));
		ps.setCname(jw.getString("cname"));
		ps.setGcode(jw.getString("gcode"));
		JsonNode arNode = jw.getRootNode().getPath("serviceProductViewlist");
		if (arNode != null) {
			Iterator<JsonNode> items = arNode.getElements();
			// The list is created whenever getPath gives a node, so a present but empty array
			// yields an empty list; serviceItems stays null only when getPath returns null.
			ps.serviceItems = new ArrayList<ProductServiceItem>();
			if (items!=null) {
				while (items.hasNext()) {
					JsonNode item = items.next();
					// Elements are appended in array order, and an exception from any element
					// aborts the whole parse.
					ps.serviceItems.add(ProductServiceItem.formatTOObject(item));
				}
			}
		}
		return ps;
	}

	@Override
	public String toString() {
		return "ProductService [ccode=" + ccode + ", cname=" + cname
				+ ", gcode=" + gcode + ", serviceItems=" + serviceItems + "]";
	}

}
