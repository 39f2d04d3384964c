/*
 * Parses a page of comments from a service response. format checks the envelope's "status" and
 * hands "res" to formatTOObject. That method reads the paging fields and turns each element of the
 * "comments" array into a SayComment, keeping array order.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 多条评论列表实体
 */
public class SayComments {

    private long sinceId;

    private long maxId;

    private int totalNumber;

    /**
     * After formatTOObject this is always a fresh non-null list, possibly empty, filled in
     * response order.
     */
    private List<SayComment> commentList;

    public long getSinceId() {
        return sinceId;
    }

    public void setSinceId(long sinceId) {
        this.sinceId = sinceId;
    }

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

    public List<SayComment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<SayComment> commentList) {
        this.commentList = commentList;
    }

    /**
     * A null body returns null without parsing. Any status other than 0, including a missing one
     * that defaults to -1, throws an exception built from the whole body; only status 0 goes on to
     * parse "res".
     */
    public static SayComments format(String build) throws MatrixException {
        SayComments comments = null;
        if(build != null){
            JsonWrapper json = new JsonWrapper(build);
            if (json.getInt("status", -1) == 0) {
                comments = formatTOObject(json.getJsonNode("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(build));
            }

        }
        return comments;
    }

    public static SayComments formatTOObject(JsonNode json) throws MatrixException {
        SayComments comments = null;
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(json);

        comments = new SayComments();

        comments.setMaxId(jsonWrapper.getLong("max_id"));
        comments.setSinceId(jsonWrapper.getLong("since_id"));
        comments.setTotalNumber(jsonWrapper.getInt("total_number"));

        // Jackson's getPath yields a missing node rather than null when "comments" is absent, so
        // getElements gives an empty iterator and the list ends up empty instead of failing.
        JsonNode list = json.getPath("comments");

        Iterator<JsonNode> listjson = list.getElements();

        List<SayComment> sayComments = new ArrayList<SayComment>();

        while (listjson.hasNext()) {
            // A throw for any one element aborts the whole page; no partial list is returned.
            SayComment sayComment = SayComment.formatTOObject(listjson.next());
            sayComments.add(sayComment);
        }

        comments.setCommentList(sayComments);

        return comments;
    }

    @Override
    public String toString() {
        return "SayComments{" +
                "sinceId=" + sinceId +
                ", maxId=" + maxId +
                ", totalNumber=" + totalNumber +
                ", commentList=" + commentList +
                '}';
    }
}
