/*
 * Parses the reply to deleting a comment. format accepts the body only when its status is 0 and
 * passes the res object to formatTOObject, which copies succ, comment_count and comment_id into a
 * new instance.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 删除评论后的返回结果
 */
public class DeleteComment {

    /**
     * 是否删除成功
     */
    private boolean succ;
    /**
     * 删除评论的id
     */
    private long commentId;
    /**
     * 删除评论的后总的评论数
     */
    private int commentCount;

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public static DeleteComment format(String jsonBody)
            throws MatrixException {
        // A null body returns null. A missing status reads as -1 and, like any other non-zero
        // status, becomes a service exception.
        if (null != jsonBody) {
            final JsonWrapper json = new JsonWrapper(jsonBody);
            if (0 == json.getInt("status", -1)) {
                return formatTOObject(json.getJsonNode("res"));
            } else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonBody));
            }
        } else {
            return null;
        }
    }

    private static DeleteComment formatTOObject(JsonNode res)
            throws MatrixException {
        // A success status with no res node is an error, E_JSON_NULL, not an empty result.
        if (null == res) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        DeleteComment deleteComment = new DeleteComment();
        JsonWrapper json = new JsonWrapper(res);
        // Fields are read from inside the res object, not from the top level; JSON keys are
        // snake_case while the setters are camelCase.
        deleteComment.setSucc(json.getBoolean("succ"));
        deleteComment.setCommentCount(json.getInt("comment_count"));
        deleteComment.setCommentId(json.getLong("comment_id"));
        return deleteComment;
    }
    @Override
    public String toString() {
        return "DeleteComment{" +
                "succ=" + succ +
                ", commentId=" + commentId +
                ", commentCount=" + commentCount +
                '}';
    }
}
