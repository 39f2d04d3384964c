/*
 * Holds a button type code and its description, parsed from a JSON object node.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class OrderBtn implements Serializable {
    private int type;
    private String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns null for a null node instead of throwing, unlike the node parsers of DeliveryTrack
     * or OrderMoney. A caller that may get no node must check the result for null before using it.
     */
    public static OrderBtn formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode != null) {
            JsonWrapper jw = new JsonWrapper(rootNode);
            OrderBtn orderBtn = new OrderBtn();
            orderBtn.setType(jw.getInt("type"));
            orderBtn.setDesc(jw.getString("desc"));
            return orderBtn;
        }
        return null;
    }

    @Override
    public String toString() {
        return "OrderBtn{" +
                "type=" + type +
                ", desc='" + desc + '\'' +
                '}';
    }
}
