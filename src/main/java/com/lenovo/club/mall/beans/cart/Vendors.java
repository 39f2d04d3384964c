/*
 * Describes one vendor or delivery group in the cart: ids, a name, three PriceInfo amounts and a
 * sorted list of GoodsItems. formatTOObject fills it from a JsonNode, parsing each price object
 * with PriceInfo.formatTOObject only when it is present and each sorted element with
 * GoodsItems.formatTOObject. The accessors store and return references directly, so callers share
 * the same list and PriceInfo objects.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Vendors implements Serializable{
	private static final long serialVersionUID = -4720088057955027437L;
	/**
	 * 配送折后价格
	 */
	private PriceInfo  afterDiscount;
	/**
	 * 配送信息
	 */
	private String  faCode;
	/**
	 * 配送ID
	 */
	private String  id;
	/**
	 * 配送描述
	 */
	private String  name;
	/**
	 * 商品信息价格
	 */
	private PriceInfo  total;
	/**
	 * 配送折扣价格
	 */
	private PriceInfo  totalDiscount;
	/**
	 * 类型
	 */
	private int  type;
	/**
	 * sku信息
	 */
	private List<GoodsItems>  sorted;
	public PriceInfo getAfterDiscount() {
		return afterDiscount;
	}
	public void setAfterDiscount(PriceInfo afterDiscount) {
		this.afterDiscount = afterDiscount;
	}
	public String getFaCode() {
		return faCode;
	}
	public void setFaCode(String faCode) {
		this.faCode = faCode;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public PriceInfo getTotal() {
		return total;
	}
	public void setTotal(PriceInfo total) {
		this.total = total;
	}
	public PriceInfo getTotalDiscount() {
		return totalDiscount;
	}
	public void setTotalDiscount(PriceInfo totalDiscount) {
		this.totalDiscount = totalDiscount;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public List<GoodsItems> getSorted() {
		return sorted;
	}
	public void setSorted(List<GoodsItems> sorted) {
		this.sorted = sorted;
	}

	/**
	 * Null input throws MatrixException with E_JSON_NULL. The type field is not read from JSON, so
	 * a parsed instance keeps the int default 0 until setType is called. A MatrixException from a
	 * nested parse propagates out of this method.
	 */
	public static Vendors formatTOObject(JsonNode jsonNode) throws MatrixException {
	    if (jsonNode == null) throw
	            MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
	    JsonWrapper jw = new JsonWrapper(jsonNode);
	    Vendors v = new Vendors();
	    jsonNode = jw.getJsonNode("afterDiscount");
	    if (jsonNode != null)
	        v.setAfterDiscount(PriceInfo.formatTOObject(jsonNode));
	    v.setFaCode(jw.getString("faCode"));
	    v.setId(jw.getString("id"));
	    v.setName(jw.getString("name"));
	    // Unlike the price fields, sorted has no presence check: the result of getPath is used
	    // directly, and sorted is set to a new list every time, empty when the array has no
	    // elements.
	    Iterator<JsonNode> iter = jw.getRootNode().getPath("sorted").getElements();
	    v.sorted = new ArrayList<>();
	    // GoodsItems are added in array order, so the order in the JSON is the order callers see.
	    while(iter.hasNext()) {
	        JsonNode node = iter.next();
	        v.sorted.add(GoodsItems.formatTOObject(node));
	    }
	    jsonNode = jw.getJsonNode("total");
	    if (jsonNode != null)
	        v.setTotal(PriceInfo.formatTOObject(jsonNode));
	    jsonNode = jw.getJsonNode("totalDiscount");
	    if (jsonNode != null)
	        v.setTotalDiscount(PriceInfo.formatTOObject(jsonNode));
	    return v;
	}
	/**
	 * Includes type and sorted, and nested PriceInfo and GoodsItems values print through their own
	 * toString.
	 */
	@Override
	public String toString() {
		return "Vendors [afterDiscount=" + afterDiscount + ", faCode=" + faCode + ", id=" + id + ", name=" + name
				+ ", total=" + total + ", totalDiscount=" + totalDiscount + ", type=" + type + ", sorted=" + sorted
				+ "]";
	}
	

}
