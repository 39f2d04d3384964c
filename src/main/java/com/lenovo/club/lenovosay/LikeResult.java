/*
 * Parses the reply to a like action. format does the status check, and formatTOObject builds the
 * instance from succ, id and like_count in the res object of a status-0 response.
 */
package com.lenovo.club.lenovosay;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 发表赞的结果
 */
public class LikeResult {
    /**
     *执行结果
     */
    private boolean succ;
    /**
     *说说的id
     */
    private long id;
    /**
     *赞的个数
     */
    private int likeCount;

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public static LikeResult format(String jsonBody) throws MatrixException {
        // A null body gives null. Any status except 0, including a missing one read as -1, throws
        // a service exception built from the whole body.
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

    private static LikeResult formatTOObject(JsonNode res)
            throws MatrixException {
        // A success response without res is reported as E_JSON_NULL.
        if (null == res) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        LikeResult likeResult = new LikeResult();
        JsonWrapper json = new JsonWrapper(res);
        // Keys are read from res in snake_case, so like_count fills likeCount.
        likeResult.setSucc(json.getBoolean("succ"));
        likeResult.setLikeCount(json.getInt("like_count"));
        likeResult.setId(json.getLong("id"));
        return likeResult;
    }

    @Override
    public String toString() {
        return "LikeResult{" +
                "succ=" + succ +
                ", id=" + id +
                ", likeCount=" + likeCount +
                '}';
    }
}
