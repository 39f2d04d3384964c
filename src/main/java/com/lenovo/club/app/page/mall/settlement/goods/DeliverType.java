/*
 * Plain mutable holder pairing an item id with its delivery goods type; toString prints both
 * values.
 */
package com.lenovo.club.app.page.mall.settlement.goods;

public class DeliverType {
    private String itemId;
    private String deliverGoodsType;

    /**
     * Stores both values as given, with no null or format checks.
     */
    public DeliverType(String itemId, String deliverGoodsType) {
        this.itemId = itemId;
        this.deliverGoodsType = deliverGoodsType;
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

    @Override
    public String toString() {
        return "DeliverType{" +
                "itemId='" + itemId + '\'' +
                ", deliverGoodsType='" + deliverGoodsType + '\'' +
                '}';
    }
}
