/*
 * Serializable holder for one characteristic option: its two descriptions, a selection flag, the
 * option, a picture address, a value and a code, all kept as strings. formatTOObject copies them
 * from a single JSON object.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CvItem implements Serializable {
    private String charDes;
    private String charValueDes;
    /**
     * Kept as the raw string read from "isselect" rather than converted to a boolean, so callers
     * must compare the text themselves.
     */
    private String isSelect;
    private String option;
    private String picUrl;
    private String value;
    private String code;

    public String getCharDes() {
        return charDes;
    }

    public void setCharDes(String charDes) {
        this.charDes = charDes;
    }

    public String getCharValueDes() {
        return charValueDes;
    }

    public void setCharValueDes(String charValueDes) {
        this.charValueDes = charValueDes;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 格式化为对象
     */
    public static CvItem formatTOObject(JsonNode node) throws MatrixException {
        // A null node is rejected with E_JSON_NULL before any field is read.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper n = new JsonWrapper(node);
        CvItem result = new CvItem();

        // Several JSON keys differ from the field names ("char_des", "charvalue_des", "isselect"),
        // so renaming a Java field does not change which key is read, and a change to a key has to
        // be made in these string literals.
        result.setCharDes(n.getString("char_des"));
        result.setCharValueDes(n.getString("charvalue_des"));
        result.setIsSelect(n.getString("isselect"));
        result.setOption(n.getString("option"));
        result.setPicUrl(n.getString("picUrl"));
        result.setValue(n.getString("value"));
        result.setCode(n.getString("code"));
        return result;
    }

    @Override
    public String toString() {
        return "CvItem [charDes=" + charDes + ", charValueDes=" + charValueDes
                + ", isSelect=" + isSelect + ", option=" + option + ", picUrl="
                + picUrl + ", value=" + value + ", code=" + code + "]";
    }

}
