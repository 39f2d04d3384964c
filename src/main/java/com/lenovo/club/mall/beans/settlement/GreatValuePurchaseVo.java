/*
 * Describes one add-on product offered at a special price during settlement, parsed from JSON by
 * formatTOObject. Price and discount are kept as strings, so they are shown as sent without
 * numeric parsing. The selection flag isChecked is not part of the JSON mapping and is left for
 * the caller to set.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * @Description 超值加购产品VO类
 */
public class GreatValuePurchaseVo {
    private String productCode;                  //产品code
    private String productImageUrl;              //产品图片url
    /**
     * A String, not a number, so any formatting such as decimals stays exactly as the server sends
     * it; any arithmetic would need parsing first.
     */
    private String greatValuePrice;              //超值加购价格
    private String discount;                     //超值加购折扣
    private String productName;                  //产品名称
    private String productDesc;                  //产品描述
    /**
     * Starts false and is never set by formatTOObject; it changes only through setChecked.
     */
    private boolean isChecked;                   //当前超值加购产品是否选择了

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public String getGreatValuePrice() {
        return greatValuePrice;
    }

    public void setGreatValuePrice(String greatValuePrice) {
        this.greatValuePrice = greatValuePrice;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    /**
     * The getter and setter are named isChecked and setChecked, so JavaBeans introspection exposes
     * the property as checked rather than isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * After the null check, copies the six string fields from their same-named keys; isChecked is
     * left untouched, so every freshly parsed object is unchecked.
     */
    public static GreatValuePurchaseVo formatTOObject(JsonNode rootnode) throws MatrixException {
        if (rootnode == null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonUtil = new JsonWrapper(rootnode);

        GreatValuePurchaseVo vo = new GreatValuePurchaseVo();
        vo.setProductCode(jsonUtil.getString("productCode"));
        vo.setProductImageUrl(jsonUtil.getString("productImageUrl"));
        vo.setGreatValuePrice(jsonUtil.getString("greatValuePrice"));
        vo.setDiscount(jsonUtil.getString("discount"));
        vo.setProductName(jsonUtil.getString("productName"));
        vo.setProductDesc(jsonUtil.getString("productDesc"));

        return vo;
    }

    @Override
    public String toString() {
        return "GreatValuePurchaseVo{" +
                "productCode='" + productCode + '\'' +
                ", productImageUrl='" + productImageUrl + '\'' +
                ", greatValuePrice='" + greatValuePrice + '\'' +
                ", discount='" + discount + '\'' +
                ", productName='" + productName + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
