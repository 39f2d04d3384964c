/*
 * Holds the background colour, type and status of the top navigation bar. CommonTopNav.format
 * reads it from the background node of res when that node is present.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * status here is a field of the background node, separate from the envelope status checked in
 * CommonTopNav.format.
 */
public class CommonTopBackground {
    /**
     * 颜色
     */
    private String backgroundColor;
    /**
     * 背景图类型
     */
    private int type;
    /**
     * 状态
     */
    private int status;

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Throws E_JSON_NULL on a null node, then copies backgroundColor as a string and status and
     * type as integers. The order of these reads does not matter, because each setter writes a
     * separate field.
     */
    public static CommonTopBackground formatTOObject(JsonNode element) throws MatrixException {
        if (element == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(element);
        CommonTopBackground action = new CommonTopBackground();
        action.setBackgroundColor(jsonWrapper.getString("backgroundColor"));
        action.setStatus(jsonWrapper.getInt("status"));
        action.setType(jsonWrapper.getInt("type"));
        return action;
    }

    @Override
    public String toString() {
        return "CommonTopBackground{" +
                "backgroundColor='" + backgroundColor + '\'' +
                ", type=" + type +
                ", status=" + status +
                '}';
    }
}
