/*
 * Holds one promotion as three strings, an id, a name and a type, read from a JSON node by
 * formatTOObject, and supports clone for copying.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 商品可选的促销
 */
public class PromotionInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    /**
     * type is read with getString, not getInt, so its values are kept as text rather than numbers.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static PromotionInfo formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        PromotionInfo bean = new PromotionInfo();
        bean.setId(jw.getString("id"));
        bean.setName(jw.getString("name"));
        bean.setType(jw.getString("type"));
        return bean;
    }

    @Override
    public PromotionInfo clone() {
        try {
            return (PromotionInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "PromotionInfo{"
                + "id=" + id
                + ", name=" + name
                + ", type=" + type
                + '}';
    }
}
