/*
 * Holds one page of sent gifts: totals, a max_time paging cursor and CostGift entries, all parsed
 * from a service response by format. format rejects a missing or non-zero status with a
 * MatrixException. It then reads total_number, total_gift_num and max_time from res and builds
 * each sent_list element with CostGift.formatTOObject. GiftsService uses it for both the grouped
 * sent list and the per-gift detail list.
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

public class SentGifts implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * 总数
	 */
	private int totalNum;
	/**
	 * 总的礼物数
	 */
	private int totalGiftNum;
	
	/**
	  *  分页字段，请求下一个数据包参数max_time(json中直接返回该参数，客户端请求带上该参数即可)
	 */
	private long maxTime;
	
	/**
	 * 礼物列表
	 */
	private List<CostGift> list;

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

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

	public List<CostGift> getList() {
		return list;
	}

	public void setList(List<CostGift> list) {
		this.list = list;
	}

	
	
	/**
	 * 已经送出的礼物构象
	 */
	public static SentGifts format(String json) throws MatrixException {
		if (json == null) {
			return null;
		}
		JsonWrapper result = new JsonWrapper(json);
		if (result.getInt("status", -1) != 0) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
		JsonWrapper res = new JsonWrapper(result.getJsonNode("res"));
		SentGifts sg=new SentGifts();
		// The JSON key total_number is stored in totalNum, so the key and the field name differ.
		int totalNum=res.getInt("total_number");
		sg.setTotalNum(totalNum);
		int totalGiftNum=res.getInt("total_gift_num");
		sg.setTotalGiftNum(totalGiftNum);
		long maxTime=res.getLong("max_time");
		sg.setMaxTime(maxTime);
		// Only res.sent_list is read, so this parser fits the sent endpoints; responses from the
		// received endpoints use received_list and go through ReceivedGifts instead.
		Iterator<JsonNode> iter = res.getRootNode().getPath("sent_list").getElements();
		List<CostGift> list = new ArrayList<CostGift>();
		while (iter.hasNext()) {
			JsonNode node = iter.next();
			CostGift cg=CostGift.formatTOObject(node);
			list.add(cg);
		}
		sg.setList(list);
		return sg;
	}
	
}
