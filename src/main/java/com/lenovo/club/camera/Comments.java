/*
 * Parses a service response into one page of comments. After the status check, each element of the
 * "replys" array inside "res" is converted with Comment.formatTOObject. max_id, since_id and
 * total_number are copied when present. A null string yields null, and a failing entry aborts the
 * whole page.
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

public class Comments  implements Serializable{
	private static final long serialVersionUID = -6136985526838029533L;
	private List<Comment> comments;
	private long maxId;
	private long sinceId;
	private int totalNumber;

	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
	}

	public long getMaxId() {
		return maxId;
	}

	public void setMaxId(long maxId) {
		this.maxId = maxId;
	}

	public long getSinceId() {
		return sinceId;
	}

	public void setSinceId(long sinceId) {
		this.sinceId = sinceId;
	}

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public static Comments format(String jsonString) throws MatrixException {

		if (jsonString != null) {
			JsonWrapper jsonWrapper = new JsonWrapper(jsonString);
			// The status must be exactly 0; an absent status is read as -1 and rejected.
			if (jsonWrapper.getInt("status", -1) != 0)
				throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonString));
			jsonWrapper = new JsonWrapper(jsonWrapper.getJsonNode("res"));
			Comments comment = new Comments();
			// An absent "replys" field gives a missing node with no elements. Once parsing reaches
			// this point, comments is therefore an empty list, never null.
			JsonNode commentsNode = jsonWrapper.getRootNode().getPath("replys");
			Iterator<JsonNode> commentsIterator = commentsNode.getElements();
			comment.comments = new ArrayList<Comment>();
			while (commentsIterator.hasNext()) {
				JsonNode commentNode = commentsIterator.next();
				comment.comments.add(Comment.formatTOObject(commentNode));
			}
 
			JsonNode maxId = jsonWrapper.getRootNode().getFieldValue("max_id");
			JsonNode sinceId = jsonWrapper.getRootNode().getFieldValue("since_id");
			JsonNode total_number = jsonWrapper.getRootNode().getFieldValue("total_number");
			// Each paging value is optional and stays 0 when missing. maxId and sinceId are read
			// independently, and neither is checked against the other.
			if (maxId != null)
				comment.maxId = maxId.getLongValue();
			if (sinceId != null)
				comment.sinceId = sinceId.getLongValue();
			if (total_number != null)
				comment.totalNumber = total_number.getIntValue();
			return comment;
		}

		return null;
	}

	@Override
	public String toString() {
		return "Comments [comments=" + comments + ", maxId=" + maxId + ", sinceId=" + sinceId + ", totalNumber=" + totalNumber + "]";
	}

}
