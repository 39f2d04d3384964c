/*
 * Carries a code and name pair read from JSON by formatTOObject, which rejects a null node, and
 * rendered by toString.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class BoroughInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The code is stored as text and is never converted to a number here.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null node raises the MatrixException for ExcepFactor.E_JSON_NULL, so no partial bean is
     * returned; otherwise both keys are copied as read.
     */
    public static BoroughInfo formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        BoroughInfo bean = new BoroughInfo();
        bean.setCode(jw.getString("code"));
        bean.setName(jw.getString("name"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: code 110101 with name unset prints BoroughInfo{code=110101, name=null}.
        return "BoroughInfo{"
                + "code=" + code
                + ", name=" + name
                + '}';
    }
}
