/*
 * Wraps a single code string read from a JSON node by formatTOObject.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SignCode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public static SignCode formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises E_JSON_NULL; a node that lacks a code key still builds a SignCode,
        // whose code is whatever JsonWrapper.getString returns for it.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        SignCode bean = new SignCode();
        bean.setCode(jw.getString("code"));
        return bean;
    }

    @Override
    public String toString() {
        return "SignCode{"
                + "code=" + code
                + '}';
    }
}
