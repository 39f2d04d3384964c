/*
 * Describes one delivery option at settlement and builds it from JSON. formatTOObject copies the
 * name, default flag, type and the pickup and arrival strings. It then builds a two-level
 * schedule: each onTimeList element becomes a DeliverCustom, which in turn builds its own
 * DeliverCustomHour list from onTimeVos. The hourTimeDataInfo object is parsed only when its key
 * yields a node. A MatrixException at any level of that tree aborts the whole option.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class DeliverGoodsType implements Serializable{
    private String name;
    /**
     * isdefault is an int and type a String, both copied without conversion; nothing here checks
     * how many options in a list are marked default.
     */
    private int isdefault;
    private String type;
    private String pickAddress;
    private String pickTime;
    private String arrivalTime;
    /**
     * Dates of the schedule, each holding its own hour slots. The field is null on a bean made
     * with new, unlike the pre-filled lists in CouponLists.
     */
    private List<DeliverCustom> onTimeList;
    /**
     * Stays null when the JSON has no hourTimeDataInfo node.
     */
    private HourTimeDataInfo hourTimeDataInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public List<DeliverCustom> getOnTimeList() {
        return onTimeList;
    }

    public void setOnTimeList(List<DeliverCustom> onTimeList) {
        this.onTimeList = onTimeList;
    }

    public HourTimeDataInfo getHourTimeDataInfo() {
        return hourTimeDataInfo;
    }

    public void setHourTimeDataInfo(HourTimeDataInfo hourTimeDataInfo) {
        this.hourTimeDataInfo = hourTimeDataInfo;
    }

    //json转化对象
    public static DeliverGoodsType formatTOObject(JsonNode jsonNode) throws MatrixException {
        // Null input throws E_JSON_NULL before any field is read.
        if(jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        DeliverGoodsType deliverGoodsType = new DeliverGoodsType();
        deliverGoodsType.setName(jsonWrapper.getString("name"));
        deliverGoodsType.setIsdefault(jsonWrapper.getInt("isdefault"));
        deliverGoodsType.setType(jsonWrapper.getString("type"));
        deliverGoodsType.setPickAddress(jsonWrapper.getString("pickAddress"));
        deliverGoodsType.setPickTime(jsonWrapper.getString("pickTime"));
        deliverGoodsType.setArrivalTime(jsonWrapper.getString("arrivalTime"));
        JsonNode onTimeList = jsonWrapper.getRootNode().getPath("onTimeList");
        if(onTimeList !=null){
            Iterator<JsonNode> itor = onTimeList.getElements();
            // The schedule list is assigned straight to the field, bypassing setOnTimeList, and
            // keeps the JSON order. For example, a two-element onTimeList yields two DeliverCustom
            // entries, each with its own slot list.
            deliverGoodsType.onTimeList = new ArrayList<DeliverCustom>();
            while(itor.hasNext()) {
                JsonNode node = itor.next();
                deliverGoodsType.onTimeList.add(DeliverCustom.formatTOObject(node));
            }
        }

        // Here getJsonNode is used, and the nested parse and setter run only when it returns a
        // node.
        JsonNode hourTimeDataInfo = jsonWrapper.getJsonNode("hourTimeDataInfo");
        if (hourTimeDataInfo != null) {
            deliverGoodsType.setHourTimeDataInfo(HourTimeDataInfo.formatTOObject(hourTimeDataInfo));
        }
        return deliverGoodsType;
    }

    @Override
    public String toString() {
        // The nested list and object print through their own toString methods, so the output shows
        // every date and slot with its fields.
        return "DeliverGoodsType{" +
                "name='" + name + '\'' +
                ", isdefault=" + isdefault +
                ", type='" + type + '\'' +
                ", pickAddress='" + pickAddress + '\'' +
                ", pickTime='" + pickTime + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", onTimeList=" + onTimeList +
                ", hourTimeDataInfo=" + hourTimeDataInfo +
                '}';
    }
}
