/*
 * Holds an integer value and a desc text, read from a JSON node by formatTOObject.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 授权结果状态：value 0 成功，2 多机型
 */
public class Status implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * value is read with getInt and stored without any range check, so numbers other than those
     * listed in the class comment pass through unchanged; desc is the text that goes with it.
     */
    private int value;
    private String desc;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static Status formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises E_JSON_NULL rather than returning a default value of 0, which would
        // otherwise read as success.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        Status bean = new Status();
        bean.setValue(jw.getInt("value"));
        bean.setDesc(jw.getString("desc"));
        return bean;
    }

    @Override
    public String toString() {
        return "Status{"
                + "value=" + value
                + ", desc=" + desc
                + '}';
    }
}
