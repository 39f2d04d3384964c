/*
 * Maps a JSON object to a Prize bean. formatTOObject reads id as a long, type as an int, and name,
 * value, description and coupon as strings. UserLotteryUse calls it for its nested prize object.
 * The bean has public setters, so its values can also be filled in or changed after parsing.
 */
package com.lenovo.club.shake;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 摇一摇奖品：类型、名称、面值与券码
 */
public class Prize implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and type are primitives and start at 0 on a new bean, while the string fields start as
     * null until they are set.
     */
    private long id;
    private int type;
    private String name;
    private String value;
    private String description;
    private String coupon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public static Prize formatTOObject(JsonNode node) throws MatrixException {
        // Throws a MatrixException built from E_JSON_NULL on a null node. No status is checked
        // here, so the node must already be the prize object itself.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Prize bean = new Prize();
        bean.setId(jw.getLong("id"));
        bean.setType(jw.getInt("type"));
        bean.setName(jw.getString("name"));
        // value is kept as a string, so no numeric parsing happens here.
        bean.setValue(jw.getString("value"));
        bean.setDescription(jw.getString("description"));
        bean.setCoupon(jw.getString("coupon"));
        return bean;
    }

    @Override
    public String toString() {
        return "Prize{"
                + "id=" + id
                + ", type=" + type
                + ", name=" + name
                + ", value=" + value
                + ", description=" + description
                + ", coupon=" + coupon
                + '}';
    }
}
