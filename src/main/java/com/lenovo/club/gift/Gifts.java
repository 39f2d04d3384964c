/*
 * Holds a parsed gift listing, made of two counts and a list of CostGift entries, and builds it
 * from a service JSON response with one of two static parsers. format reads res.total_number and a
 * res.gifts array whose elements are gift objects. format2 reads res.total_number,
 * res.total_gift_num and a res.my_gift array whose elements wrap a gift and a gift_num count. Both
 * return null for a null string and throw a MatrixException built from the whole body when status
 * is absent or non-zero.
 */
package com.lenovo.club.gift;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class Gifts implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 总数
	 */
	private int totalNumber;
	/**
	 * 礼物总数
	 */
	private int totalGiftNum;
	/**
	 * 礼物列表
	 */
	private List<CostGift> list;
	
	
	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public int getTotalGiftNum() {
		return totalGiftNum;
	}

	public void setTotalGiftNum(int totalGiftNum) {
		this.totalGiftNum = totalGiftNum;
	}

	public List<CostGift> getGifts() {
		return list;
	}

	public void setGifts(List<CostGift> list) {
		this.list = list;
	}

	/**
	 * 礼物列表和礼物总数
	 */
	public static Gifts format(String json) throws MatrixException {
		if (json == null) {
			return null;
		}
		JsonWrapper result = new JsonWrapper(json);
		// A missing status is read as -1, so it fails this check just like any non-zero code.
		if (result.getInt("status", -1) != 0) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
		JsonWrapper res = new JsonWrapper(result.getJsonNode("res"));
		Gifts gf=new Gifts();
		// Only total_number is read here: totalGiftNum stays 0, and each CostGift gets a gift but
		// no count, unlike format2.
		int totalNumber=res.getInt("total_number");
		gf.setTotalNumber(totalNumber);
		Iterator<JsonNode> iter = res.getRootNode().getPath("gifts").getElements();
		List<CostGift> list = new ArrayList<CostGift>();
		while (iter.hasNext()) {
			JsonNode node = iter.next();
			CostGift cg=new CostGift();
			// Each array element is passed straight to Gift.formatTOObject, because in this
			// response shape the element is the gift object itself.
			Gift gift=Gift.formatTOObject(node);
			cg.setGift(gift);
			list.add(cg);
		}
		gf.setGifts(list);
		return gf;
	}
	
	/**
	 * 返回结构如下
	 * {
	 * "res":{"my_gift":[{"gift":{},"gift_num":18}],"total_number":1,"total_gift_num":18}
	 * }
	 */
	public static Gifts format2(String json) throws MatrixException {
		if (json == null) {
			return null;
		}
		JsonWrapper result = new JsonWrapper(json);
		if (result.getInt("status", -1) != 0) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
		JsonWrapper res = new JsonWrapper(result.getJsonNode("res"));
		Gifts gf=new Gifts();
		int totalGiftNum=res.getInt("total_gift_num");
		gf.setTotalGiftNum(totalGiftNum);
		int totalNumber=res.getInt("total_number");
		gf.setTotalNumber(totalNumber);
		Iterator<JsonNode> iter = res.getRootNode().getPath("my_gift").getElements();
		List<CostGift> list = new ArrayList<CostGift>();
		while (iter.hasNext()) {
			JsonNode node = iter.next();
			CostGift cg=new CostGift();
			JsonWrapper nodeWrapper=new JsonWrapper(node);
			// Each my_gift element wraps the gift under a gift key, so {"gift":{},"gift_num":18}
			// becomes a CostGift holding that gift with a count of 18.
			JsonNode giftNode=nodeWrapper.getJsonNode("gift");
			Gift gift=Gift.formatTOObject(giftNode);
			cg.setGift(gift);
			int giftNum=nodeWrapper.getInt("gift_num");
			cg.setGiftNum(giftNum);
			list.add(cg);
		}
		gf.setGifts(list);
		return gf;
	}
}
