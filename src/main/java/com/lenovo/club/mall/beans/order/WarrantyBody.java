/*
 * Holds one warranty entry parsed from JSON: mainOrder, subOrder, deviceSn, bindStatus, goodsCode,
 * goodsName and thumb, plus a nested WarrantyButton and PopModel. formatTOObject reads the scalar
 * keys with JsonWrapper. It hands the "button" and "selectServicePop" sub-objects to
 * WarrantyButton.formatTOObject and PopModel.formatTOObject. The class is Serializable and its
 * fields are public, so they can be read or set directly as well as through the accessors.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class WarrantyBody implements Serializable {

    public String mainOrder;
    public String subOrder;
    public String deviceSn;
    /**
     * Read with JsonWrapper.getInt, so it is a plain int and never null; what a missing key yields
     * is up to JsonWrapper.
     */
    public int bindStatus;
    public String goodsCode;
    public String goodsName;
    public String thumb;
    /**
     * Stays null when the JSON has no "button" node, or when its type matches no WarrantyButton
     * constant.
     */
    public WarrantyButton button;

    public String getMainOrder() {
        return mainOrder;
    }

    public void setMainOrder(String mainOrder) {
        this.mainOrder = mainOrder;
    }

    public String getSubOrder() {
        return subOrder;
    }

    public void setSubOrder(String subOrder) {
        this.subOrder = subOrder;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }



    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public WarrantyButton getButton() {
        return button;
    }

    public void setButton(WarrantyButton button) {
        this.button = button;
    }

    public String showSn;
    public String getShowSn() {
        return showSn;
    }

    public void setShowSn(String showSn) {
        this.showSn = showSn;
    }

    /**
     * Stays null when the JSON has no "selectServicePop" node; otherwise it is built by
     * PopModel.formatTOObject.
     */
    public PopModel selectServicePop;
    public PopModel getSelectServicePop() {
        return selectServicePop;
    }

    public void setSelectServicePop(PopModel selectServicePop) {
        this.selectServicePop = selectServicePop;
    }

    public String materials;

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    /**
     * A null root returns null here instead of throwing, unlike StoreInfo and WarrantyProduct, so
     * callers must check the result. Nested objects are parsed only when their node exists;
     * otherwise the field is left null. The remaining keys are copied one by one under literal
     * names equal to the field names.
     */
    public static WarrantyBody formatTOObject(JsonNode rootNode) throws MatrixException {
        if(rootNode!=null){
            JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
            WarrantyBody warrantyBody = new WarrantyBody();
            warrantyBody.setMainOrder(jsonWrapper.getString("mainOrder"));
            warrantyBody.setSubOrder(jsonWrapper.getString("subOrder"));
            warrantyBody.setDeviceSn(jsonWrapper.getString("deviceSn"));
            warrantyBody.setBindStatus(jsonWrapper.getInt("bindStatus"));
            warrantyBody.setGoodsCode(jsonWrapper.getString("goodsCode"));
            warrantyBody.setGoodsName(jsonWrapper.getString("goodsName"));
            warrantyBody.setThumb(jsonWrapper.getString("thumb"));

            JsonNode button = jsonWrapper.getJsonNode("button");
            // A matched button is a shared enum constant, so this body points to the same instance
            // as every other parsed body with that type.
            if(button!=null)
            warrantyBody.setButton(WarrantyButton.formatTOObject(button));

            warrantyBody.setShowSn(jsonWrapper.getString("showSn"));

            JsonNode pNode = jsonWrapper.getJsonNode("selectServicePop");
            if(pNode!=null)
            warrantyBody.setSelectServicePop(PopModel.formatTOObject(pNode));

            warrantyBody.setMaterials(jsonWrapper.getString("materials"));
            return warrantyBody;
        }
        return null;
    }

    @Override
    public String toString() {
        return "WarrantyBody{" +
                "mainOrder='" + mainOrder + '\'' +
                ", subOrder='" + subOrder + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", bindStatus=" + bindStatus +
                ", goodsCode='" + goodsCode + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", thumb='" + thumb + '\'' +
                ", button=" + button +
                ", showSn='" + showSn + '\'' +
                ", selectServicePop=" + selectServicePop +
                ", materials='" + materials + '\'' +
                '}';
    }
}
