/*
 * Describes one prize record and converts server JSON into it. format rejects a reply whose status
 * is not zero and passes its "res" node to formatTOObject. That method copies id, name, type,
 * value, lottery_type and time, and builds the nested prize through OptionPrize.formatTOObject.
 * PrizeResult calls formatTOObject on its own "lottery" node, so the same field names apply there.
 */
package com.lenovo.club.lottery;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/*
 * <p>Description: 奖品信息</p>
 */
public class PrizeLottery implements Serializable {
	private static final long serialVersionUID = 1L;
	private long id;
	private String name;
	private int type;
	private int value;
	private int lottery_type;
	private String time;
	/**
	 * Nested prize details, set from the "prize" node.
	 */
	private OptionPrize prize;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getLottery_type() {
		return lottery_type;
	}

	public void setLottery_type(int lottery_type) {
		this.lottery_type = lottery_type;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public OptionPrize getPrize() {
		return prize;
	}

	public void setPrize(OptionPrize prize) {
		this.prize = prize;
	}
	/**
	 * <p>转换json为对象</p>
	 * @param json json字符串
	 * @return 奖品信息，json为null时返回null
	 * @throws MatrixException 后台异常信息
	 */
	public static PrizeLottery format(String json) throws MatrixException {
		// A null reply returns null; parsing continues only when the status is zero.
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
	 * <p>json节点转换为PrizeLottery</p>
	 * @param node json信息
	 * @return 奖品信息
	 * @throws MatrixException node为null时
	 */
	public static PrizeLottery formatTOObject(JsonNode node) throws MatrixException {

		// A null node is raised as the JSON-null error instead of giving an empty bean.
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper wrapper = new JsonWrapper(node);
		PrizeLottery bean = new PrizeLottery();
		bean.setId(wrapper.getLong("id"));
		bean.setName(wrapper.getString("name"));
		bean.setType(wrapper.getInt("type"));
		bean.setValue(wrapper.getInt("value"));
		bean.setLottery_type(wrapper.getInt("lottery_type"));
		bean.setTime(wrapper.getString("time"));
		// The "prize" node is passed on with no null check here, so what a missing node yields
		// depends on OptionPrize.formatTOObject.
		bean.setPrize(OptionPrize.formatTOObject(wrapper
				.getJsonNode("prize")));
		
		return bean;
	}
	
	@Override
	public String toString() {
		// The text leaves out the nested prize.
		return "UserLottery [id=" + id + ", name=" + name + ", type=" + type
				+ ", value=" + value + ", lottery_type=" + lottery_type
				+ ", time=" + time + "]";
	}

}
