/*
 * Parses one service entry from a JSON node into codes, a name, a price string and a nested list
 * of entries of the same type. formatTOObject calls itself for each element of
 * serviceProductViewlist, so a JSON tree of any depth becomes a matching tree of
 * ProductServiceItem objects. The isCheck flag is not read from JSON; it starts false and changes
 * only through setCheck.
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
 * 服务类所包含的服务详情入口
 */
public class ProductServiceItem implements Serializable {

	private static final long serialVersionUID = 170222152922937569L;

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
	 * 服务名称
	 */
	private String gname;

	/**
	 * 价格
	 */
	private String gprice;

	/**
	 * 服务详细列表
	 */
	private List<ProductServiceItem> serviceProductViewlist;

	/*
	 * 用户输入页面时的是否checkbox选择
	 */
	private boolean isCheck;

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

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getGprice() {
		return gprice;
	}

	public void setGprice(String gprice) {
		this.gprice = gprice;
	}

	public List<ProductServiceItem> getServiceProductViewlist() {
		return serviceProductViewlist;
	}

	public void setServiceProductViewlist(
			List<ProductServiceItem> serviceProductViewlist) {
		this.serviceProductViewlist = serviceProductViewlist;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	@SuppressWarnings("unused")
	public static ProductServiceItem formatTOObject(JsonNode node)
			throws MatrixException {
		// A null node raises E_JSON_NULL, including when it comes from the recursive call below.
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(node);
		ProductServiceItem psi = new ProductServiceItem();
		psi.setCcode(jw.getString("ccode"));
		psi.setCname(jw.getString("cname"));
		psi.setGcode(jw.getString("gcode"));
		psi.setGname(jw.getString("gname"));
		// The price is stored exactly as the JSON string, with no numeric parsing or rounding.
		psi.setGprice(jw.getString("gprice"));
		JsonNode arNode = jw.getRootNode().getPath("serviceProductViewlist");
		if (arNode != null) {
			Iterator<JsonNode> items = arNode.getElements();
			// Any node from getPath gets a fresh list, so an empty array gives an empty list
			// rather than null.
			psi.serviceProductViewlist = new ArrayList<ProductServiceItem>();
			if (items != null) {
				while (items.hasNext()) {
					JsonNode item = items.next();
					// Recursion stops at entries whose array has no elements, and depth is bounded
					// only by how deeply the JSON nests.
					psi.serviceProductViewlist.add(formatTOObject(item));
				}
			}
		}
		return psi;
	}

	@Override
	public String toString() {
		// isCheck is left out of this text.
		return "ProductServiceItem [ccode=" + ccode + ", cname=" + cname
				+ ", gcode=" + gcode + ", gname=" + gname + ", gprice="
				+ gprice + ", serviceProductViewlist=" + serviceProductViewlist
				+ "]";
	}


}
