/*
 * Reads the result of a like action from a service response. format returns a Like filled from the
 * id, like_count, res and user_like_count fields of the "res" object. formatTOstatus instead reads
 * "res" as a single boolean at the top level. Both reject a status other than 0 with a
 * MatrixException.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

public class Like implements Serializable{

	private static final long serialVersionUID = 4509251562490209047L;
	private long id;
	private int likeCount;
	private boolean res;
	private int userLikeCount;

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public boolean isRes() {
		return res;
	}

	public void setRes(boolean res) {
		this.res = res;
	}

	public int getUserLikeCount() {
		return userLikeCount;
	}

	public void setUserLikeCount(int userLikeCount) {
		this.userLikeCount = userLikeCount;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * A null string returns null here, whereas formatTOstatus throws for the same input.
	 */
	public static Like format(String jsonString) throws MatrixException {

		if (jsonString != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
			if (jsonWrapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			Like like = new Like();
			like.setId(jsonWrapper.getLong("id"));
			like.setLikeCount(jsonWrapper.getInt("like_count"));
			like.setRes(jsonWrapper.getBoolean("res"));
			like.setUserLikeCount(jsonWrapper.getInt("user_like_count"));
			return like;
		}
		return null;
	}

	/**
	 * Expects "res" here to be a boolean rather than the object that format reads. The false
	 * starting value is always replaced, because the method either throws or assigns.
	 */
	public static boolean formatTOstatus(String jsonString) throws MatrixException {
		boolean status = false;
		if (jsonString == null)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
		JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
		if (jsonWrapper.getInt("status", -1) != 0)
			throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
		status = jsonWrapper.getBoolean("res");
		return status;
	}

	@Override
	public String toString() {
		return "Like [id=" + id + ", likeCount=" + likeCount + ", res=" + res + ", userLikeCount=" + userLikeCount + "]";
	}
}
