/*
 * Holds the outcome of one draw: a flag read from the reply's "result" key and, when present, the
 * prize won. format checks the status and passes "res" to formatTOObject, which reuses
 * PrizeLottery.formatTOObject for the "lottery" node.
 */
package com.lenovo.club.lottery;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/*
 * <p>Description:奖品抽获结果</p>
 */
public class PrizeResult implements Serializable {
	private static final long serialVersionUID = 11L;

	/**
	 * Set from the JSON key "result", and printed under that key by toString.
	 */
	private boolean reuslt; //<p>是与否还有获得机会</p>
	private PrizeLottery prizeLottery;// <p>获得奖项</p>

	public boolean isReuslt() {
		return reuslt;
	}

	public void setReuslt(boolean reuslt) {
		this.reuslt = reuslt;
	}

	public PrizeLottery getPrizeLottery() {
		return prizeLottery;
	}

	public void setPrizeLottery(PrizeLottery prizeLottery) {
		this.prizeLottery = prizeLottery;
	}
	/**
	 * <p>转换json为对象</p>
	 * @param json json字符串
	 * @return 抽奖结果，json为null时返回null
	 * @throws MatrixException 后台异常信息
	 */
	public static PrizeResult format(String json) throws MatrixException {
		// A null reply gives null; a non-zero or missing status is raised as a service error.
		if (json != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(json);
			// 如果操作失败
			int status = jsonWrapper.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor
						.getServiceExcepByJson(json));
			}
			JsonWrapper wrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			return formatTOObject(wrapper.getRootNode());
		}
		return null;
	}

	/**
	 * <p>json节点转换为PrizeResult</p>
	 * @param node json信息
	 * @return 抽奖结果
	 * @throws MatrixException node为null时
	 */
	public static PrizeResult formatTOObject(JsonNode node) throws MatrixException {
		
		// A null node is raised as the JSON-null error.
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper wrapper = new JsonWrapper(node);
		PrizeResult bean = new PrizeResult();
                bean.setReuslt(wrapper.getBoolean("result"));
		JsonNode lotteryNode = wrapper.getJsonNode("lottery");
		// Without a "lottery" node the prize stays null, so callers must allow a null prize even
		// on a successful reply.
		if (lotteryNode != null) {
			bean.setPrizeLottery(PrizeLottery.formatTOObject(lotteryNode));
		}
		
		return bean;
	}
	
	@Override
	public String toString() {
		return "PrizeResult [result=" + reuslt + ", prizeLottery=" + prizeLottery + "]";
	}
}
