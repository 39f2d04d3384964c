/*
 * Holds the result of joining a sign-in task, built from a JSON reply by format. format checks the
 * top-level status, then reads succ, coins and tips from the res object into the three fields.
 */
package com.lenovo.club.general.signin;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

public class JoinSigninTask {

	private boolean joinStatus;

	private int coins;

	private String tips;

	public boolean isJoinStatus() {
		return joinStatus;
	}

	public void setJoinStatus(boolean joinStatus) {
		this.joinStatus = joinStatus;
	}

	public int getCoins() {
		return coins;
	}

	public void setCoins(int coins) {
		this.coins = coins;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	/**
	 * Returns null for null input. Any status other than 0 throws a service exception built from
	 * the whole reply, and -1 is the fallback passed for status, which also takes that branch.
	 */
	public static JoinSigninTask format(String jsonStr) throws MatrixException {
		if (jsonStr != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonStr);
			
			int status = jsonWrapper.getInt("status", -1);
			
			if (status != 0) {
				throw MatrixExceptionHelper
						.localMatrixException(ExcepFactor
								.getServiceExcepByJson(jsonStr));
			}

			JoinSigninTask task = new JoinSigninTask();
			JsonWrapper res = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			
			task.setJoinStatus(res.getBoolean("succ"));
			task.setCoins(res.getInt("coins"));
			task.setTips(res.getString("tips"));

			return task;
		}
		return null;
	}

	/**
	 * Only joinStatus is printed; coins and tips are left out.
	 */
	@Override
	public String toString() {
		return "JoinSigninTask [joinStatus=" + joinStatus + "]";
	}
}
