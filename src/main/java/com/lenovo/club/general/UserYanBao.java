/*
 * Holds one record with an int score, a reason text and a long creation time. format parses raw
 * response text, checks "status" and passes the "res" object to formatTOObject, which reads the
 * three camelCase keys into a new bean.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 一条延保记录：天数、来源与时间
 */
public class UserYanBao implements Serializable {

    private static final long serialVersionUID = 1L;

    private int score;
    private String reasonDesc;
    private long createTime;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns null for a null string, but throws for a non-zero status and, through
     * formatTOObject, for a missing "res". So a null result only ever means null input.
     */
    public static UserYanBao format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        // A status of 0 is the only value accepted. Any other value throws an exception carrying
        // the service error parsed from the whole response text.
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    /**
     * Reads only the "score", "reasonDesc" and "createTime" keys. A null node throws E_JSON_NULL.
     * createTime is stored as the raw long given in the JSON, with no conversion applied.
     */
    public static UserYanBao formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        UserYanBao bean = new UserYanBao();
        bean.setScore(jw.getInt("score"));
        bean.setReasonDesc(jw.getString("reasonDesc"));
        bean.setCreateTime(jw.getLong("createTime"));
        return bean;
    }

    @Override
    public String toString() {
        return "UserYanBao{"
                + "score=" + score
                + ", reasonDesc=" + reasonDesc
                + ", createTime=" + createTime
                + '}';
    }
}
