/*
 * Models one tag in a search category list: a code and name, a key/value parameter pair, a path
 * type with its URL, a type, a detail URL and an app price. formatTOObject fills the nine string
 * fields from a JSON node after rejecting null, and toString prints them. The selected flag is
 * separate state: JSON parsing never sets it, so it starts false and changes only through
 * setSelected.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MallSearchCatTag implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as a string exactly as received; no numeric handling happens in this class.
     */
    private String appPrice;
    private String code;
    private String name;
    /**
     * paramKey and paramValue arrive as two independent strings; nothing here checks that both are
     * present together.
     */
    private String paramKey;
    private String paramValue;
    private String pathType;
    private String pathTypeUrl;
    private String type;
    private String wapDetailUrl;

    /**
     * Not mapped from JSON and not part of toString; new and parsed instances both start at false.
     */
    private boolean selected;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParamKey() {
        return paramKey;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getPathType() {
        return pathType;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }

    public String getPathTypeUrl() {
        return pathTypeUrl;
    }

    public void setPathTypeUrl(String pathTypeUrl) {
        this.pathTypeUrl = pathTypeUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWapDetailUrl() {
        return wapDetailUrl;
    }

    public void setWapDetailUrl(String wapDetailUrl) {
        this.wapDetailUrl = wapDetailUrl;
    }


    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Rejects a null node with the MatrixException for ExcepFactor.E_JSON_NULL, then reads nine
     * string keys in declaration order; the returned bean always has selected false.
     */
    public static MallSearchCatTag formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        MallSearchCatTag bean = new MallSearchCatTag();
        bean.setAppPrice(jw.getString("appPrice"));
        bean.setCode(jw.getString("code"));
        bean.setName(jw.getString("name"));
        bean.setParamKey(jw.getString("paramKey"));
        bean.setParamValue(jw.getString("paramValue"));
        bean.setPathType(jw.getString("pathType"));
        bean.setPathTypeUrl(jw.getString("pathTypeUrl"));
        bean.setType(jw.getString("type"));
        bean.setWapDetailUrl(jw.getString("wapDetailUrl"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: code c1 and name Phones with the rest unset prints appPrice=null, code=c1,
        // name=Phones, and null for the remaining six fields.
        return "MallSearchCatTag{"
                + "appPrice=" + appPrice
                + ", code=" + code
                + ", name=" + name
                + ", paramKey=" + paramKey
                + ", paramValue=" + paramValue
                + ", pathType=" + pathType
                + ", pathTypeUrl=" + pathTypeUrl
                + ", type=" + type
                + ", wapDetailUrl=" + wapDetailUrl
                + '}';
    }
}
