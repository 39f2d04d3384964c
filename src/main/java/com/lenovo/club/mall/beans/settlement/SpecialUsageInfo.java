/*
 * Holds a numeric special-usage value and its message, parsed from a JSON node by formatTOObject.
 * Unlike the other settlement parsers, a null node does not throw: the method returns null, so
 * callers must check the result before use.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class SpecialUsageInfo implements Serializable {

    private int specialUsage;
    private String specialUsageMsg;

    public int getSpecialUsage() {
        return specialUsage;
    }

    public void setSpecialUsage(int specialUsage) {
        this.specialUsage = specialUsage;
    }

    public String getSpecialUsageMsg() {
        return specialUsageMsg;
    }

    public void setSpecialUsageMsg(String specialUsageMsg) {
        this.specialUsageMsg = specialUsageMsg;
    }

    public static SpecialUsageInfo formatTOObject(JsonNode json) throws MatrixException {
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            SpecialUsageInfo page = new SpecialUsageInfo();
            // Both values are read under keys spelled exactly like the fields, "specialUsage" and
            // "specialUsageMsg".
            page.setSpecialUsage(jsonWrapper.getInt("specialUsage"));
            page.setSpecialUsageMsg(jsonWrapper.getString("specialUsageMsg"));
            return page;
        }
        return null;
    }

    @Override
    public String toString() {
        return "SpecialUsageInfo{" +
                "specialUsage=" + specialUsage +
                ", specialUsageMsg='" + specialUsageMsg + '\'' +
                '}';
    }
}
