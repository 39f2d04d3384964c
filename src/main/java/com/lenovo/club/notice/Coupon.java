package com.lenovo.club.notice;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class Coupon implements Serializable {

    private static final long serialVersionUID = 1L;

    private String totime;

    public String getTotime() {
        return totime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public static Coupon formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Coupon bean = new Coupon();
        bean.setTotime(jw.getString("totime"));
        return bean;
    }

    @Override
    public String toString() {
        return "Coupon{"
                + "totime=" + totime
                + '}';
    }
}
