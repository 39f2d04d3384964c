/*
 * Parses the shake-state response into three booleans read from is_limit_shake, article_shake and
 * reply_shake. format checks the envelope status and passes the "res" node to formatTOObject,
 * which builds a new object and sets the three flags. The two methods share no state, so either
 * can be called on its own.
 */
package com.lenovo.club.shake;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ShakeState implements Serializable{


	private static final long serialVersionUID = 1234L;
	/**
	 * Because the accessors are isLimitShake and setLimitShake, bean tools see this as a property
	 * named limitShake, while the JSON key is is_limit_shake.
	 */
	private boolean isLimitShake;
	
	private boolean articleShake;
					
	private boolean replyShake;

	public boolean isLimitShake() {
		return isLimitShake;
	}

	public void setLimitShake(boolean isLimitShake) {
		this.isLimitShake = isLimitShake;
	}

	public boolean isArticleShake() {
		return articleShake;
	}

	public void setArticleShake(boolean articleShake) {
		this.articleShake = articleShake;
	}

	public boolean isReplyShake() {
		return replyShake;
	}

	public void setReplyShake(boolean replyShake) {
		this.replyShake = replyShake;
	}
	/**
	 * Null input returns null. Status 0 parses "res". Any other status, including -1 when "status"
	 * is missing, throws a MatrixException built from the full string.
	 */
	public static  ShakeState format(String jsonStr) throws MatrixException {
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
	
	public static  ShakeState formatTOObject(JsonNode rootJsonNode) throws MatrixException {
		if(rootJsonNode == null){
			// A null node throws E_JSON_NULL rather than returning a state with every flag false.
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}

		JsonWrapper res = new JsonWrapper(rootJsonNode);
		
		ShakeState shakeState = new ShakeState();
		
		// The setters run in a different order from the field declarations, which has no effect
		// because each flag reads its own key.
		shakeState.setArticleShake(res.getBoolean("article_shake"));
		shakeState.setLimitShake(res.getBoolean("is_limit_shake"));
		shakeState.setReplyShake(res.getBoolean("reply_shake"));
	
    	return shakeState;
	}
	
	@Override
	public String toString() {
		return "ShakeState [is_limit_shake=" + isLimitShake + ", article_shake=" + articleShake + ", reply_shake=" + replyShake
				 + "]";
	}
}
