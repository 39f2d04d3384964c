/*
 * Turns one JSON node into a page of consignee addresses. totalPage, totalCount and currentPage
 * are copied as integers, and each element of the list array becomes a Consignee through
 * Consignee.formatTOObject. SettlementAddress calls this on the node it finds under its t key.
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

public class SettlementAddressInfo {
	private int totalPage;
	private int totalCount;
	private int currentPage;
	private List<Consignee> address;
	
	public int getTotalPage() {
		return totalPage;
	}
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public List<Consignee> getAddress() {
		return address;
	}
	public void setAddress(List<Consignee> address) {
		this.address = address;
	}

	public static SettlementAddressInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
		if (jsonNode == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jw = new JsonWrapper(jsonNode);
		SettlementAddressInfo bean=new SettlementAddressInfo();
		bean.setTotalPage(jw.getInt("totalPage"));
		bean.setTotalCount(jw.getInt("totalCount"));
		bean.setCurrentPage(jw.getInt("currentPage"));
		String f="list";
		// The list array is reached through getRootNode().getPath rather than getJsonNode. A new
		// ArrayList is then filled in array order. If any Consignee fails to parse, the exception
		// leaves the loop, so no partly filled bean is returned.
		JsonNode childNode = jw.getRootNode().getPath(f);
		if(childNode!=null){
			Iterator<JsonNode> ite = childNode.getElements();
			bean.address=new ArrayList<Consignee>();
			while (ite.hasNext()) {
				JsonNode node = ite.next();
				bean.address.add(Consignee.formatTOObject(node));
			}
		}
		return bean;
	}
	@Override
	public String toString() {
		return "SettlementAddressInfo [totalPage=" + totalPage
				+ ", totalCount=" + totalCount + ", currentPage="
				+ currentPage + ", address=" + address + "]";
	}
}
