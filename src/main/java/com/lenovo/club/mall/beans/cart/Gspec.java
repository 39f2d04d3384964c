/*
 * Holds one specification name and value pair, read from a JSON node by formatTOObject, and can be
 * copied with clone.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 商品规格：名称与取值
 */
public class Gspec implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public static Gspec formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Gspec bean = new Gspec();
        bean.setName(jw.getString("name"));
        bean.setValue(jw.getString("value"));
        return bean;
    }

    @Override
    public Gspec clone() {
        try {
            return (Gspec) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "Gspec{"
                + "name=" + name
                + ", value=" + value
                + '}';
    }
}
