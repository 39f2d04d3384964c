/*
 * Represents a city with its code, name and pinyin as read from JSON, plus a selected flag that
 * JSON parsing leaves false and only setSelected changes. formatTOObject builds it after rejecting
 * a null node, and toString prints all four fields, selected included.
 */
package com.lenovo.club.network;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 网点城市
 */
public class City implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Read from the lowercase key citycode, while NetWork reads cityCode; the two keys differ in
     * case and are not interchangeable.
     */
    private String citycode;
    private String cityname;
    /**
     * Stored as received; nothing here sorts or groups cities by it.
     */
    private String pinyin;
    /**
     * Local state only; no JSON key feeds it.
     */
    private boolean selected;

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Throws the MatrixException for ExcepFactor.E_JSON_NULL on a null node; the returned City
     * always has selected false.
     */
    public static City formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        City bean = new City();
        bean.setCitycode(jw.getString("citycode"));
        bean.setCityname(jw.getString("cityname"));
        bean.setPinyin(jw.getString("pinyin"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: a parsed city with code 010 and nothing else set prints City{citycode=010,
        // cityname=null, pinyin=null, selected=false}.
        return "City{"
                + "citycode=" + citycode
                + ", cityname=" + cityname
                + ", pinyin=" + pinyin
                + ", selected=" + selected
                + '}';
    }
}
