/*
 * Pairs a user with a coin count parsed from one JSON object; formatTOObject fills each part only
 * when its node is present.
 */
package com.lenovo.club.article;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.user.User;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class UserReward implements Serializable {
	private User user;
	private int coins;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	/**
	 * Rejects a null node with E_JSON_NULL. When "user" or "coins" is absent, the user stays null
	 * or coins stays 0, and a reward object is still returned.
	 */
	public static UserReward formatTOObject(JsonNode rootNode) throws MatrixException{
		if(rootNode == null){
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		
		JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
		UserReward userReward = new UserReward();
		
		JsonNode userNode = jsonWrapper.getJsonNode("user");
		if(userNode != null){
			userReward.setUser(User.formatTOObject(userNode));
		}
		JsonNode coinsNode = jsonWrapper.getJsonNode("coins");
		if(coinsNode != null){
			// Coins are read as an int straight from the node itself rather than through a wrapper
			// getter with a default.
			userReward.setCoins(coinsNode.getIntValue());
		}
		
		return userReward;
	}

}
