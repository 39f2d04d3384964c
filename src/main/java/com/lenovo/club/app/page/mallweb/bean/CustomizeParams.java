/*
 * Serializable request for a customization screen. It carries the customize side, a type, the
 * product image URL, the product and material codes, a flag, and the CustomizeInfo holding the
 * current choices. The nested CustomizeInfo lets one object take both the product context and the
 * edited customization state. Beyond the accessors and toString, the class has no logic.
 */
package com.lenovo.club.app.page.mallweb.bean;

import java.io.Serializable;

public class CustomizeParams implements Serializable {

    /**
     * 定制面 0.单面 1.双面 2.多面
     */
    private int customizeSide;

    private int customizeType;

    /**
     * h5图片
     */
    private String productImgUrl;

    /**
     * 商品code
     */
    private String productCode;

    /**
     * 物料编码
     */
    private String materialCode;

    /**
     * The flag defaults to false when unset.
     */
    private boolean fromZCode;

    /**
     * A null value means no choices are attached yet. toString then prints customizeInfo=null.
     */
    private CustomizeInfo customizeInfo;

    public int getCustomizeSide() {
        return customizeSide;
    }

    public void setCustomizeSide(int customizeSide) {
        this.customizeSide = customizeSide;
    }

    public int getCustomizeType() {
        return customizeType;
    }

    public void setCustomizeType(int customizeType) {
        this.customizeType = customizeType;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public boolean isFromZCode() {
        return fromZCode;
    }

    public void setFromZCode(boolean fromZCode) {
        this.fromZCode = fromZCode;
    }

    public CustomizeInfo getCustomizeInfo() {
        return customizeInfo;
    }

    public void setCustomizeInfo(CustomizeInfo customizeInfo) {
        this.customizeInfo = customizeInfo;
    }

    @Override
    public String toString() {
        // fromZCode is printed in quotes (for example fromZCode='true') even though it is a
        // boolean. The nested CustomizeInfo shows only its non-null fields.
        return "CustomizeParams{" +
                "customizeSide=" + customizeSide +
                ", customizeType=" + customizeType +
                ", productImgUrl='" + productImgUrl + '\'' +
                ", productCode='" + productCode + '\'' +
                ", materialCode='" + materialCode + '\'' +
                ", fromZCode='" + fromZCode + '\'' +
                ", customizeInfo=" + customizeInfo +
                '}';
    }
}
