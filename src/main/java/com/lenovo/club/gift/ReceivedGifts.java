/*
 * Holds one page of received gifts: totals, a max_time paging cursor and CostGift entries, all
 * parsed from a service response by format. format rejects a missing or non-zero status with a
 * MatrixException. It then reads total_number, total_gift_num and max_time from res and builds
 * each received_list element with CostGift.formatTOObject. GiftsService uses this same shape for
 * both the grouped received list and the per-gift detail list.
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

/**收到的礼物折叠构象
 */
public class ReceivedGifts implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 最大时间，供分页使用
	 */
	private long maxTime;
	
	/**
	 * 总的礼物数
	 */
	private int totalNum;
	
	/**
	 * 礼物ID的具体收到的某种礼物
	 */
	private List<CostGift> list;
	
	/**
	 * 总的乐豆数（礼物数量）
	 */
	private int totalGiftNum;

	public int getTotalGiftNum() {
		return totalGiftNum;
	}
	public void setTotalGiftNum(int totalGiftNum) {
		this.totalGiftNum = totalGiftNum;
	}
	public long getMaxTime() {
		return maxTime;
	}
	public void setMaxTime(long maxTime) {
		this.maxTime = maxTime;
	}

	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public List<CostGift> getList() {
		return list;
	}
	public void setList(List<CostGift> list) {
		this.list = list;
	}
	

	
	
	/**
	 * 收到的礼物分组
	 */
	public static ReceivedGifts format(String json) throws MatrixException {
		if (json == null) {
			return null;
		}
		JsonWrapper result = new JsonWrapper(json);
		if (result.getInt("status", -1) != 0) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
		JsonWrapper res = new JsonWrapper(result.getJsonNode("res"));
		ReceivedGifts rg=new ReceivedGifts();
		int totalNum=res.getInt("total_number");
		rg.setTotalNum(totalNum);
		int totalGiftNum=res.getInt("total_gift_num");
		rg.setTotalGiftNum(totalGiftNum);
		// max_time is kept as a long and is sent back as the max_time parameter when fetching the
		// next page of details.
		long maxTime=res.getLong("max_time");
		rg.setMaxTime(maxTime);
		Iterator<JsonNode> iter = res.getRootNode().getPath("received_list").getElements();
		List<CostGift> list = new ArrayList<CostGift>();
		while (iter.hasNext()) {
			JsonNode node = iter.next();
			// Unlike Gifts.format, each element goes to CostGift.formatTOObject, so parsing both
			// the gift and its count is left to CostGift.
			CostGift cg=CostGift.formatTOObject(node);
			list.add(cg);
		}
		rg.setList(list);
		return rg;
	}
	
	
}
