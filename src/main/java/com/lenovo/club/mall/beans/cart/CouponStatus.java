/*
 * Pairs a string id with an integer status, both read from one JSON node by formatTOObject.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CouponStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id is kept as a string while status is read with getInt; the meaning of each status number
     * is not defined in this class.
     */
    private String id;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static CouponStatus formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises E_JSON_NULL rather than yielding a bean with a null id and a status
        // of 0.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        CouponStatus bean = new CouponStatus();
        bean.setId(jw.getString("id"));
        bean.setStatus(jw.getInt("status"));
        return bean;
    }

    @Override
    public String toString() {
        return "CouponStatus{"
                + "id=" + id
                + ", status=" + status
                + '}';
    }
}
