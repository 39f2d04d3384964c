/*
 * Turns a service reply for a feedback submission into a Feedback holding one success flag.
 * formatTOStatus checks the reply's status first, then passes the res node to formatTOObject,
 * which reads the flag. A null reply string yields null, while a null node throws E_JSON_NULL.
 */
package com.lenovo.club.feedback;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Feedback implements Serializable{


	private boolean success;
	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public static Feedback formatTOStatus(String json) throws MatrixException {
		if (json != null) {

			JsonWrapper Jwappertemp = new JsonWrapper(json);

			// Any status other than 0 is turned into a service exception built from the whole
			// reply, and that includes a missing status, which reads as -1.
			if (Jwappertemp.getInt("status", -1) != 0) {
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor
						.getServiceExcepByJson(json));
			}
			JsonWrapper Jwapper = new JsonWrapper(Jwappertemp.getJsonNode("res"));
			return formatTOObject(Jwapper.getRootNode());
		}
		return null;

	}
	
	public static Feedback formatTOObject(JsonNode node) throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		
		JsonWrapper jwrapper = new JsonWrapper(node);
		
		Feedback feedback = new Feedback();
		
		// The flag comes from the succ key of the res node, not from the reply-level status.
		feedback.setSuccess(jwrapper.getBoolean("succ"));
		
		return feedback;
	}
	
}
