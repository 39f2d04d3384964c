/*
 * Describes one service item by name, app price and code, plus a checked flag. formatTOObject
 * fills the three strings from a JSON node.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class ServiceGoods {

    private String name;
    private String appPrice;
    private String code;
    /**
     * Not read from JSON, so a parsed ServiceGoods starts with checked false and changes only
     * through setChecked.
     */
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(String appPrice) {
        this.appPrice = appPrice;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Throws E_JSON_NULL for a null node instead of returning null. appPrice is kept as the string
     * from the reply, with no numeric parsing, so any formatting in it passes through unchanged.
     */
    public static ServiceGoods formatTOObject(JsonNode jobj) throws MatrixException{
        if (jobj == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        ServiceGoods serviceGoods = new ServiceGoods();
        JsonWrapper jsonWrapper = new JsonWrapper(jobj);
        serviceGoods.setCode( jsonWrapper.getString("code"));
        serviceGoods.setAppPrice( jsonWrapper.getString("appPrice"));
        serviceGoods.setName( jsonWrapper.getString("name"));
        return  serviceGoods;
    }

    @Override
    public String toString() {
        return "ServiceGoods{" +
                "name='" + name + '\'' +
                ", appPrice='" + appPrice + '\'' +
                ", code='" + code + '\'' +
                ", checked=" + checked +
                '}';
    }
}
