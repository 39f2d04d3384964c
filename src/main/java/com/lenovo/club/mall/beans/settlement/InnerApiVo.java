/*
 * Groups an int can-use flag, two UseInner amounts (maximum usable and total) and a currency code.
 * They are parsed by formatTOObject, which passes the two nested nodes to UseInner.formatTOObject.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class InnerApiVo {
	private int isCanUseInner;//是否可使用库存 0 :不可用  1：可用
	/**
	 * Parsed separately from totalInner, so either one may be null while the other is set.
	 */
	private UseInner maxUseInner;
	private UseInner totalInner;
	private String currencyCode;


	public int getIsCanUseInner() {
		return isCanUseInner;
	}

	public void setIsCanUseInner(int isCanUseInner) {
		this.isCanUseInner = isCanUseInner;
	}

	public UseInner getMaxUseInner() {
		return maxUseInner;
	}

	public void setMaxUseInner(UseInner maxUseInner) {
		this.maxUseInner = maxUseInner;
	}

	public UseInner getTotalInner() {
		return totalInner;
	}

	public void setTotalInner(UseInner totalInner) {
		this.totalInner = totalInner;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * After the null check, the flat fields are read directly, while each nested node is parsed
	 * only if getJsonNode returns non-null. Otherwise maxUseInner or totalInner stays null, so
	 * callers must null-check them. An exception from UseInner.formatTOObject aborts the whole
	 * parse.
	 */
	public static InnerApiVo formatTOObject(JsonNode rootnode) throws MatrixException {
		if (rootnode == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		JsonWrapper jsonUtil = new JsonWrapper(rootnode);
		InnerApiVo vo = new InnerApiVo();
		vo.setIsCanUseInner(jsonUtil.getInt("isCanUseInner"));
		JsonNode maxUseInnerNode = jsonUtil.getJsonNode("maxUseInner");
		if (maxUseInnerNode != null){
			vo.setMaxUseInner(UseInner.formatTOObject(maxUseInnerNode));
		}
		JsonNode totalInnerNode = jsonUtil.getJsonNode("totalInner");
		if (totalInnerNode != null){
			vo.setTotalInner(UseInner.formatTOObject(totalInnerNode));
		}
		vo.setCurrencyCode(jsonUtil.getString("currencyCode"));
		return vo;
	}

	@Override
	public String toString() {
		return "InnerApiVo [isCanUseInner=" + isCanUseInner + ", maxUseInner=" + maxUseInner + ", totalInner="
				+ totalInner + ", currencyCode=" + currencyCode + "]";
	}
	
	
}
