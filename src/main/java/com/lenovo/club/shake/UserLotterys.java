/*
 * Parses a response that lists draw records into UserLottery objects. format checks the envelope
 * status, walks the "list" array under "res", and converts each element with
 * UserLottery.formatTOObject, keeping array order.
 */
package com.lenovo.club.shake;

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
 * 用户中奖记录列表
 *
 */
public class UserLotterys implements Serializable{


	private static final long serialVersionUID = 1L;
	
	private List<UserLottery> lotterys;

	public static UserLotterys format(String jsonStr) throws MatrixException {
		if(jsonStr != null){
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			int status = jsonWrapper.getInt("status",-1); 
			if(status == 0){
				JsonWrapper res = new JsonWrapper(jsonWrapper.getJsonNode("res"));
				UserLotterys userLotterys = new UserLotterys();
				// Jackson's getPath returns a missing node rather than null for an absent field,
				// and that node has no elements. So a "res" without "list" yields an empty,
				// non-null lotterys list.
				JsonNode lotterysJson = res.getRootNode().getPath("list");
				if(lotterysJson != null){
					Iterator<JsonNode> it = res.getRootNode().getPath("list").getElements();
					userLotterys.lotterys = new ArrayList<UserLottery>();
					if(it != null){
						while(it.hasNext()){
							JsonNode lotteryJosn = it.next();
							// If any element fails to parse, the exception leaves format, so no
							// partial list is returned.
							userLotterys.lotterys.add(UserLottery.formatTOObject(lotteryJosn));
						}
					}
				}
				return userLotterys;
			}
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
		}
		return null;
	}
	
	public List<UserLottery> getLotterys() {
		return lotterys;
	}
	public void setLotterys(List<UserLottery> lotterys) {
		this.lotterys = lotterys;
	}
	@Override
	public String toString() {
		return "UserLotterys [UserLotterys=" + lotterys + "]";
	}

}
