/*
 * Holds a single score value read from a service response. format checks the "status" of the raw
 * text and passes the "res" object to formatTOObject, which reads the "score" key.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 用户可用的延保天数
 */
public class UserYanBaoAmount implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is a boxed Integer, but formatTOObject always fills it from the primitive getInt. So a
     * bean built by parsing never holds null here; only a bean made with new and never parsed
     * does.
     */
    private Integer score;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public static UserYanBaoAmount format(String jsonStr) throws MatrixException {
        if (jsonStr == null) {
            return null;
        }
        JsonWrapper jw = new JsonWrapper(jsonStr);
        if (jw.getInt("status", -1) != 0) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStr));
        }
        return formatTOObject(jw.getJsonNode("res"));
    }

    public static UserYanBaoAmount formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        UserYanBaoAmount bean = new UserYanBaoAmount();
        // A null node throws a MatrixException built from E_JSON_NULL before any key is read.
        // Otherwise one new bean is returned per call.
        bean.setScore(jw.getInt("score"));
        return bean;
    }

    @Override
    public String toString() {
        return "UserYanBaoAmount{"
                + "score=" + score
                + '}';
    }
}
