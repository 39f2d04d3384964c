/*
 * Parses the reply to a like action into whether it succeeded and the resulting like count. format
 * takes the raw response text, checks its status envelope and passes the res node to
 * formatTOObject, which reads result and like_count. formatTOObject can also be called directly on
 * a node taken from a larger reply.
 */
package com.lenovo.club.likes;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 点赞结果
 */
public class Like implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean result;
    private int likeCount;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * A null string yields null, unlike formatTOObject, which throws on a null node.
     */
    public static Like format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        // Only a status read as 0 goes on to parse res; any other value, with -1 given as the
        // second argument to getInt, becomes a service exception built from the whole response
        // string.
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static Like formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Like bean = new Like();
        bean.setResult(jw.getBoolean("result"));
        bean.setLikeCount(jw.getInt("like_count"));
        return bean;
    }

    @Override
    public String toString() {
        return "Like{"
                + "result=" + result
                + ", likeCount=" + likeCount
                + '}';
    }
}
