package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CouponStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static CouponStatus formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        CouponStatus bean = new CouponStatus();
        bean.setId(jw.getLong("id"));
        bean.setStatus(jw.getString("status"));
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
