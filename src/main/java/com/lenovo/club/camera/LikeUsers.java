/*
 * Parses a service response into one page of users who liked something. After the status check,
 * the "likes" array under "res" is converted in order with LikeUser.formatTOObject. max_id and
 * total_number are copied when present.
 */
package com.lenovo.club.camera;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class LikeUsers implements Serializable {

	private static final long serialVersionUID = 4095053917103304283L;
	private long maxId;
	private int totalNumber;
	private List<LikeUser> likesUser;

	public long getMaxId() {
		return maxId;
	}

	public void setMaxId(long maxId) {
		this.maxId = maxId;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public List<LikeUser> getLikesUser() {
		return likesUser;
	}

	public void setLikesUser(List<LikeUser> likesUser) {
		this.likesUser = likesUser;
	}

	/**
	 * Null input returns null. A non-zero or missing status throws a MatrixException that carries
	 * the raw response.
	 */
	public static LikeUsers format(String jsonString) throws MatrixException {
		if (jsonString != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
			if (jsonWrapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			LikeUsers likeUsers = new LikeUsers();
			// Without a "likes" field the list is empty rather than null. maxId and totalNumber
			// keep 0 unless their own fields are present.
			JsonNode likesNode = jsonWrapper.getRootNode().getPath("likes");
			Iterator<JsonNode> likesIterator = likesNode.getElements();
			likeUsers.likesUser = new ArrayList<LikeUser>();
			while (likesIterator.hasNext()) {
				JsonNode likeUsersNode = likesIterator.next();
				likeUsers.likesUser.add(LikeUser.formatTOObject(likeUsersNode));

			}
			JsonNode maxId = jsonWrapper.getRootNode().getFieldValue("max_id");
			JsonNode total_number = jsonWrapper.getRootNode().getFieldValue("total_number");
			if (maxId != null)
				likeUsers.maxId = maxId.getLongValue();
			if (total_number != null)
				likeUsers.totalNumber = total_number.getIntValue();
			return likeUsers;
		}
		return null;
	}

}
