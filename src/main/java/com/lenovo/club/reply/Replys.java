/*
 * Holds one page of comments with paging cursors and a total count, parsed from a service
 * response. format unwraps the status/res envelope, converts each element of the replys array in
 * order through Reply.formatTOObject, and then copies max_id, since_id and total_number when they
 * are present.
 */
package com.lenovo.club.reply;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 评论列表
 */
public class Replys implements Serializable{
	private static final long serialVersionUID = -3406051128920392160L;
    private long maxId;
    private long sinceId;
    /**
     * 总数量
     */
    private int totalNumber;
    /**
     * 评论列表
     */
    private List<Reply> replys;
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
	public List<Reply> getReplys() {
		return replys;
	}
	public void setReplys(List<Reply> replys) {
		this.replys = replys;
	}
	
    /**
     * Returns null for a null response and throws a service exception for any status other than 0,
     * with a missing status read as -1.
     */
    public static Replys format(String reponseAsString) throws MatrixException {
        Replys replys = null;
        if (reponseAsString != null) {
            JsonWrapper json = new JsonWrapper(reponseAsString);
            if (json.getInt("status", -1) == 0) {
                json = new JsonWrapper(json.getJsonNode("res"));
                replys = new Replys();
                // Jackson's getPath returns a missing node rather than null, so an absent replys
                // key gives no elements and the list stays empty; if one element fails in
                // formatTOObject, the exception propagates and no partial page is returned.
                Iterator<JsonNode> nodes = json.getRootNode().getPath("replys").getElements();
                replys.replys = new ArrayList<Reply>();
                while (nodes.hasNext()) {
                    JsonNode node = nodes.next();
                    replys.replys.add(Reply.formatTOObject(node));
                }
                JsonNode maxId = json.getRootNode().getFieldValue("max_id");
                JsonNode sinceid = json.getRootNode().getFieldValue("since_id");
                JsonNode totalNumber = json.getRootNode().getFieldValue("total_number");
                // The cursors and the count keep their default of 0 when their keys are absent,
                // because they are set only for non-null nodes.
                if (maxId != null) {
                    replys.maxId = maxId.getLongValue();
                }
                if (sinceid != null) {
                    replys.sinceId = sinceid.getLongValue();
                }
                if (totalNumber != null) {
                    replys.totalNumber = totalNumber.getIntValue();
                }
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(reponseAsString));
            }
        }
        return replys;
    }
}
