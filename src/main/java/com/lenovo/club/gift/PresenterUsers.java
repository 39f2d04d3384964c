/*
 * Holds the result of sending a gift: like, presenter and total-reward counts plus the list of
 * rewarding users. format checks the response status, then hands the res object to formatTOObject.
 * formatTOObject reads the three counts and turns each element of the users array into a User
 * through User.formatTOObject. formatTOObject can also be called directly on any node of the same
 * shape.
 */
package com.lenovo.club.gift;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class PresenterUsers implements Serializable{
	/**
	 * Unlike the other counts, this field is public, so callers can change it without going
	 * through setLikeCount.
	 */
	public int likeCount;
	private List<User> rewardUsers;
	private int presenterCount;
	private int totalRewardCount;
	
	
	public int getLikeCount() {
		return likeCount;
	}
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}
	public List<User> getRewardUsers() {
		return rewardUsers;
	}
	public void setRewardUsers(List<User> rewardUsers) {
		this.rewardUsers = rewardUsers;
	}
	public int getPresenterCount() {
		return presenterCount;
	}
	public void setPresenterCount(int presenterCount) {
		this.presenterCount = presenterCount;
	}
	public int getTotalRewardCount() {
		return totalRewardCount;
	}
	public void setTotalRewardCount(int totalRewardCount) {
		this.totalRewardCount = totalRewardCount;
	}
	
	public static PresenterUsers format(String json)throws MatrixException{
		if (json == null) {
			return null;
		}
		JsonWrapper result = new JsonWrapper(json);
		if (result.getInt("status", -1) != 0) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
		}
		JsonWrapper res = new JsonWrapper(result.getJsonNode("res"));
		// If getJsonNode yields null for a missing res, formatTOObject raises E_JSON_NULL rather
		// than returning null.
		return formatTOObject(res.getRootNode());
	}
	
	public static PresenterUsers formatTOObject(JsonNode node) throws MatrixException {
		if (node == null) {
			// Unlike format, which returns null for a null string, a null node is treated as an
			// error here.
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper res = new JsonWrapper(node);

		PresenterUsers pu = new PresenterUsers();
		pu.setLikeCount(res.getInt("like_count"));
		pu.setPresenterCount(res.getInt("presenter_count"));
		pu.setTotalRewardCount(res.getInt("total_reward_count"));
		Iterator<JsonNode> iter = res.getRootNode().getPath("users").getElements();
		List<User> list = new ArrayList<User>();
		while (iter.hasNext()) {
			JsonNode usersNode = iter.next();
			// Users are added in array order, so rewardUsers keeps the order the server sent.
			User u=User.formatTOObject(usersNode);
			list.add(u);
		}
		pu.setRewardUsers(list);
		return pu;
	}
	
	@Override
	public String toString() {
		return "PresenterUsers [likeCount=" + likeCount + ", presenterCount="
				+ presenterCount + ", totalRewardCount=" + totalRewardCount
				+ ", rewardUsers=" + rewardUsers + "]";
	}
	
	
}
