/*
 * Holds one emoji as an int id paired with its code string. The static format method builds a
 * fresh bean from a JSON object by reading the "id" and "code" keys, and toString prints both
 * values for logging.
 */
package com.lenovo.club.emoji;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 一个表情：编号与字符
 */
public class Emoji implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The node must be non-null: a null node raises a MatrixException built from E_JSON_NULL
     * rather than yielding an empty bean. Each call returns a new Emoji, and keys are read one at
     * a time through a JsonWrapper around the node.
     */
    public static Emoji format(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Emoji bean = new Emoji();
        bean.setId(jw.getInt("id"));
        bean.setCode(jw.getString("code"));
        return bean;
    }

    @Override
    public String toString() {
        return "Emoji{"
                + "id=" + id
                + ", code=" + code
                + '}';
    }
}
