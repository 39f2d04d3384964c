/*
 * Mutable record of one item's chosen delivery: its type, an optional day and time-limit slot, an
 * estimated time, and a flag marking the type invalid. Callers pick the constructor that matches
 * the data they have, and fields not passed stay null or false. cloneData copies another instance
 * into this one field by field, so one object can be kept and refreshed in place.
 */
package com.lenovo.club.app.page.mall.settlement.goods;

public class DeliverTypeTemp {
    private String itemId;
    private String deliverGoodsType;
    private String timeLimitId;
    private String dayTime;
    private String estimateTime;
    private boolean invalidDeliverType;

    /**
     * Sets only the item id; the delivery type and every other field keep their defaults, null or
     * false, until set later or filled by cloneData.
     */
    public DeliverTypeTemp(String itemId) {
        this.itemId = itemId;
        deliverGoodsType = deliverGoodsType;
    }

    public DeliverTypeTemp(String itemId, String deliverGoodsType, String estimateTime) {
        this.itemId = itemId;
        this.deliverGoodsType = deliverGoodsType;
        this.estimateTime = estimateTime;
    }
    /**
     * Same as the three-argument form but also records whether the delivery type is invalid; the
     * three-argument form leaves that flag false.
     */
    public DeliverTypeTemp(String itemId, String deliverGoodsType, String estimateTime,boolean invalidDeliverType) {
        this.itemId = itemId;
        this.deliverGoodsType = deliverGoodsType;
        this.estimateTime = estimateTime;
        this.invalidDeliverType = invalidDeliverType;
    }

    /**
     * dayTime comes before timeLimitId here, the reverse of their field order, so positional
     * callers must follow this signature; the invalid flag stays false.
     */
    public DeliverTypeTemp(String itemId, String deliverGoodsType, String dayTime, String timeLimitId, String estimateTime) {
        this.itemId = itemId;
        this.deliverGoodsType = deliverGoodsType;
        this.dayTime = dayTime;
        this.timeLimitId = timeLimitId;
        this.estimateTime = estimateTime;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getDeliverGoodsType() {
        return deliverGoodsType;
    }

    public void setDeliverGoodsType(String deliverGoodsType) {
        this.deliverGoodsType = deliverGoodsType;
    }

    public String getTimeLimitId() {
        return timeLimitId;
    }

    public void setTimeLimitId(String timeLimitId) {
        this.timeLimitId = timeLimitId;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public boolean isInvalidDeliverType() {
        return invalidDeliverType;
    }

    public void setInvalidDeliverType(boolean invalidDeliverType) {
        this.invalidDeliverType = invalidDeliverType;
    }

    /**
     * Overwrites all six fields with the source's values, item id included, so afterwards this
     * object reports the source's item id too; a null source leaves it unchanged.
     */
    public void cloneData(DeliverTypeTemp deliverTypeTemp) {
        if (deliverTypeTemp == null) return;
        setDeliverGoodsType(deliverTypeTemp.getDeliverGoodsType());
        setEstimateTime(deliverTypeTemp.getEstimateTime());
        setDayTime(deliverTypeTemp.getDayTime());
        setTimeLimitId(deliverTypeTemp.getTimeLimitId());

        setItemId(deliverTypeTemp.getItemId());
        setInvalidDeliverType(deliverTypeTemp.isInvalidDeliverType());
    }

    @Override
    public String toString() {
        return "DeliverTypeTemp{" +
                "itemId='" + itemId + '\'' +
                ", deliverGoodsType='" + deliverGoodsType + '\'' +
                ", dayTime='" + dayTime + '\'' +
                ", timeLimitId='" + timeLimitId + '\'' +
                ", estimateTime='" + estimateTime + '\'' +
                ", invalidDeliverType=" + invalidDeliverType +
                '}';
    }
}
