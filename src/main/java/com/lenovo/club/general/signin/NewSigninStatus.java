/*
 * Represents a user's sign-in state parsed from a JSON reply. format checks the top-level status
 * and passes the res node to formatTOObject, which copies six keys into the public fields.
 * formatTOObject can also be called directly with a node taken from another reply.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 签到状态
 */
public class NewSigninStatus implements Serializable {

	// 主键uid
	public long uid;

	// 平台ID
	public int source;

	// 是否已经签到
	public boolean isSignin;

	/**
	 * Read from the continue_count key.
	 */
	public int continueCount;

	/**
	 * Read from the is_limit_yanbao key.
	 */
	public boolean isLimitYanbao;

	/**
	 * Read from notify_status as an int.
	 */
	public int notifyStatus;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public boolean isSignin() {
		return isSignin;
	}

	public void setSignin(boolean signin) {
		isSignin = signin;
	}

	public int getContinueCount() {
		return continueCount;
	}

	public void setContinueCount(int continueCount) {
		this.continueCount = continueCount;
	}

	public boolean isLimitYanbao() {
		return isLimitYanbao;
	}

	public void setLimitYanbao(boolean limitYanbao) {
		isLimitYanbao = limitYanbao;
	}

	public int getNotifyStatus() {
		return notifyStatus;
	}

	public void setNotifyStatus(int notifyStatus) {
		this.notifyStatus = notifyStatus;
	}

	/**
	 * Null input yields null rather than an exception. Status 0 is the only success value, with -1
	 * as the fallback passed in, and any other value throws the service error the reply describes.
	 */
	public static NewSigninStatus format(String toObject)
			throws MatrixException {
		if (toObject != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(toObject);
			int status = jsonWrapper.getInt("status", -1);

			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(toObject));
			}
			JsonNode rootNode = new JsonWrapper(jsonWrapper
					.getJsonNode("res")).getRootNode();

			return formatTOObject(rootNode);

		}
		return null;
	}

	/**
	 * A null node throws the E_JSON_NULL error instead of returning an empty object.
	 */
	public static NewSigninStatus formatTOObject(JsonNode node) throws MatrixException {
		if (node == null) {
			throw MatrixExceptionHelper
					.localMatrixException(ExcepFactor.E_JSON_NULL);
		}
		JsonWrapper jsonWrapper = new JsonWrapper(node);

		NewSigninStatus status = new NewSigninStatus();
		// JSON keys are snake_case here; for example is_signin feeds isSignin.
		status.setUid(jsonWrapper.getLong("uid"));
		status.setSource(jsonWrapper.getInt("source"));
		status.setSignin(jsonWrapper.getBoolean("is_signin"));
		status.setContinueCount(jsonWrapper.getInt("continue_count"));
		status.setLimitYanbao(jsonWrapper.getBoolean("is_limit_yanbao"));
		status.setNotifyStatus(jsonWrapper.getInt("notify_status"));

		return status;
	}

	@Override
	public String toString() {
		return "SigninStatus{" +
				"uid=" + uid +
				", source=" + source +
				", isSignin=" + isSignin +
				", continueCount=" + continueCount +
				", isLimitYanbao=" + isLimitYanbao +
				", notifyStatus=" + notifyStatus +
				'}';
	}
}
