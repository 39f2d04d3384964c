/*
 * Models one user's draw record (中奖记录) and builds it from JSON. format validates the envelope and
 * unwraps "res". formatTOObject copies the ids, creation time, status, usability and mobile into a
 * new object, then parses any "prize" node with Prize.formatTOObject. ShakeResult and UserLotterys
 * also call formatTOObject for each record node they find.
 */
package com.lenovo.club.shake;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 用户中奖记录
 *
 */
public class UserLottery implements Serializable{


	private static final long serialVersionUID = 1L;
	
	private long id;
	private long uid;
	private long lotteryId;
	private long lotteryPackId;
	private long createTime;
	private int status;  //状态
	private Prize prize; //奖品
	/**
	 * Objects built with new start with canUse true, but formatTOObject always overwrites it from
	 * "can_use".
	 */
	private boolean canUse=true;   //是否可用 true：可用，false：不可用
	private long mobile;	//手机号

	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getUid() {
		return uid;
	}
	public void setUid(long uid) {
		this.uid = uid;
	}
	public long getLotteryId() {
		return lotteryId;
	}
	public void setLotteryId(long lotteryId) {
		this.lotteryId = lotteryId;
	}
	public long getLotteryPackId() {
		return lotteryPackId;
	}
	public void setLotteryPackId(long lotteryPackId) {
		this.lotteryPackId = lotteryPackId;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	public Prize getPrize() {
		return prize;
	}
	public void setPrize(Prize prize) {
		this.prize = prize;
	}
	
	public boolean isCanUse() {
		return canUse;
	}
	public void setCanUse(boolean canUse) {
		this.canUse = canUse;
	}
	public long getMobile() {
		return mobile;
	}
	public void setMobile(long mobile) {
		this.mobile = mobile;
	}
	/**
	 * This follows the same envelope rule as the other shake models. Null gives null, status 0
	 * parses "res", and any other status throws a MatrixException built from the whole string.
	 */
	public static  UserLottery format(String jsonStr) throws MatrixException {
		if(jsonStr != null){
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			int status = jsonWrapper.getInt("status",-1); 
			if(status == 0){
				return formatTOObject(new JsonWrapper(jsonWrapper.getJsonNode("res")).getRootNode());
			}
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
		}
		return null;
	}
	
	/**
	 * 解析json对象
	 * @param lotteryJson 中奖记录json节点
	 * @return 中奖记录
	 */
	public static  UserLottery formatTOObject(JsonNode lotteryJson) throws MatrixException{
		if(lotteryJson == null){
			// A null node throws E_JSON_NULL. ShakeResult calls this only after finding a non-null
			// "lottery" node, and UserLotterys calls it for each element it iterates.
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper res = new JsonWrapper(lotteryJson);
		
		UserLottery userLottery = new UserLottery();
		userLottery.setId(res.getLong("id"));
		userLottery.setUid(res.getLong("uid"));
		userLottery.setLotteryId(res.getLong("lottery_id"));
		userLottery.setLotteryPackId(res.getLong("lottery_pack_id"));
		userLottery.setCreateTime(res.getLong("create_time"));
		// Unlike the other fields, status passes an explicit fallback of 0, so a record without
		// "status" parses as status 0.
		userLottery.setStatus(res.getInt("status", 0));
		userLottery.setCanUse(res.getBoolean("can_use"));
		// The prize node is looked up here but parsed only after mobile is set. For
		// {"id":5,"status":1} with no "prize", the result has id 5, status 1 and prize left null.
		JsonNode prize =  res.getJsonNode("prize");
		userLottery.setMobile(res.getLong("mobile"));
		if(prize != null){
			userLottery.setPrize(Prize.formatTOObject(prize));
		}
		
    	return userLottery;
	}
		
	@Override
	public String toString() {
		// This text covers ids, time, status and mobile only, so prize and canUse do not appear
		// when a record is logged or nested in another toString.
		return "UserLottery [id=" + id + ", uid=" + uid + ", lotteryId=" + lotteryId + ", lotteryPackId="
				+ lotteryPackId + ", createTime=" + createTime + ", status=" + status + ", mobile=" + mobile + "]";
	}

}
