/*
 * Holds one record of a coin change as read from a JSON object, with one public field per JSON
 * key. The static formatTOObject fills it: it rejects a null node with a local MatrixException,
 * wraps the node in a JsonWrapper and copies each key through the matching setter. The fields are
 * public, so callers can read and write them directly as well as through the getters and setters.
 */
package com.lenovo.club.imall.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 乐豆的详情 属性
 */
public class CoinsItem implements Serializable {
    /**
     * Fixed version id for Java serialization; if it changes, instances serialized earlier can no
     * longer be read back.
     */
    private static final long serialVersionUID = -5368424351801174810L;
    /**
     * Date and time values are kept as the strings read from JSON; nothing here parses them or
     * checks their format.
     */
    public String create_date;
    public String create_time;
    //额外属性
    public String extra;
    /**
     * Boxed Long, unlike the int fields, so the field itself may hold null; formatTOObject fills
     * it from getLong("id").
     */
    public Long id;
    //乐豆来源
    public String increase_by;
    /**
     * Stored exactly as read from the increase_code key, with no range check.
     */
    public int increase_code;
    //增加的乐豆数目
    public int increase_coins;
    //乐豆来源描述
    public String increase_text;
    //联想ID
    public String lenovoid;
    /**
     * This record-level status is only stored; nothing in this class tests it, unlike the
     * top-level reply status that the format methods of the other beans check against 0.
     */
    public int status;
    //用户id
    public Long uid;
    public String update_time;


    //json解析工具
    public static CoinsItem formatTOObject(JsonNode jsonNode) throws MatrixException {
        // A null node is rejected up front, so callers get a MatrixException built from
        // ExcepFactor.E_JSON_NULL instead of an item with every field unset.
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(jsonNode);
        CoinsItem item = new CoinsItem();
        // Each key is copied through its own setter, so the order of these calls does not matter;
        // how an absent key or a value of another type is handled is left to the JsonWrapper
        // getters.
        item.setCreate_date(wrapper.getString("create_date"));
        item.setCreate_time(wrapper.getString("create_time"));
        item.setExtra(wrapper.getString("extra"));
        // id and uid are read with getLong, while increase_code, increase_coins and status are
        // read with getInt, to match the field types.
        item.setId(wrapper.getLong("id"));
        item.setIncrease_by(wrapper.getString("increase_by"));
        item.setIncrease_code(wrapper.getInt("increase_code"));
        item.setIncrease_coins(wrapper.getInt("increase_coins"));
        item.setIncrease_text(wrapper.getString("increase_text"));
        item.setLenovoid(wrapper.getString("lenovoid"));
        item.setStatus(wrapper.getInt("status"));
        item.setUid(wrapper.getLong("uid"));
        item.setUpdate_time(wrapper.getString("update_time"));
        return item;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIncrease_by() {
        return increase_by;
    }

    public void setIncrease_by(String increase_by) {
        this.increase_by = increase_by;
    }

    public int getIncrease_code() {
        return increase_code;
    }

    public void setIncrease_code(int increase_code) {
        this.increase_code = increase_code;
    }

    public int getIncrease_coins() {
        return increase_coins;
    }

    public void setIncrease_coins(int increase_coins) {
        this.increase_coins = increase_coins;
    }

    public String getIncrease_text() {
        return increase_text;
    }

    public void setIncrease_text(String increase_text) {
        this.increase_text = increase_text;
    }

    public String getLenovoid() {
        return lenovoid;
    }

    public void setLenovoid(String lenovoid) {
        this.lenovoid = lenovoid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; a null reference field prints as "null" through
        // string concatenation.
        return "CoinsItem [create_date=" + create_date + ", create_time="
                + create_time + ", extra=" + extra + ", id=" + id
                + ", increase_by=" + increase_by + ", increase_code="
                + increase_code + ", increase_coins=" + increase_coins
                + ", increase_text=" + increase_text + ", lenovoid="
                + lenovoid + ", status=" + status + ", uid=" + uid
                + ", update_time=" + update_time + "]";
    }


}
