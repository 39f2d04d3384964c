/*
 * Holds a user's sign-in totals parsed from a JSON reply. format checks the top-level status, then
 * reads uid, count, continue_count and last_update from the res object.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class SigninAmount implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared as a boxed Long while the other numbers are primitives.
	 */
	private Long uid;

	private int count;

	private long lastUpdate;

	private int continueCount;

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public long getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public int getContinueCount() {
		return continueCount;
	}

	public void setContinueCount(int continueCount) {
		this.continueCount = continueCount;
	}

	/**
	 * Returns null for null input. Status must equal 0; with -1 as the fallback, a reply lacking
	 * status throws the service error built from the reply text.
	 */
	public static SigninAmount format(String jsonStr)
			throws MatrixException {

		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);

			int status = jsonWrapper.getInt("status", -1);
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonStr));
			}

			JsonWrapper res = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			
			SigninAmount info = new SigninAmount();
			// continue_count maps to continueCount and last_update to lastUpdate; the other keys
			// match the field names.
			info.setUid(res.getLong("uid"));
			info.setCount(res.getInt("count"));
			info.setContinueCount(res.getInt("continue_count"));
			info.setLastUpdate(res.getLong("last_update"));

			return info;

		}

		return null;
	}

}
