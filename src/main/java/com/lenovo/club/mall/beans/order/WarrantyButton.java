/*
 * Maps a JSON button object onto one of two fixed enum constants by its numeric type, 1 or 2. It
 * also copies the JSON "desc" into that constant.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public enum WarrantyButton implements Serializable{

    RETRIEVE_WARRANTY(1,"立即领取"),
    BIND_DEVICE(2,"立即绑定");

    private int type;
    /**
     * Mutable although it belongs to an enum constant: each successful parse overwrites it, and
     * the new text is seen everywhere that constant is used.
     */
    private String desc;

    WarrantyButton(int type,String desc){
        this.type = type;
        this.desc = desc;
    }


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
     * For example, {"type":2,"desc":"x"} returns BIND_DEVICE with desc set to x. A null root, or a
     * type other than 1 or 2, returns null.
     */
    public static WarrantyButton formatTOObject(JsonNode rootNode) throws MatrixException {

        if(rootNode!=null){
            JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
            int type = jsonWrapper.getInt("type");
            for (WarrantyButton button:WarrantyButton.values()){
                if(type==button.type){
                    button.desc = jsonWrapper.getString("desc");
                    return button;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "WarrantyButton{" +
                "type=" + type +
                ", desc='" + desc + '\'' +
                '}';
    }
}
