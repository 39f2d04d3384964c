/*
 * Wraps a single search hot-key text. formatTOObject builds it from a JSON object by reading the
 * "txt" key, and toString prints that one value.
 */
package com.lenovo.club.general;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class HotKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String txt;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /**
     * A null node raises a MatrixException built from E_JSON_NULL. Otherwise a new bean is
     * returned whose txt is whatever getString yields for the "txt" key.
     */
    public static HotKey formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        HotKey bean = new HotKey();
        bean.setTxt(jw.getString("txt"));
        return bean;
    }

    @Override
    public String toString() {
        return "HotKey{"
                + "txt=" + txt
                + '}';
    }
}
