/*
 * Holds one personalization price entry for a cart line: two double prices, a display price
 * string, a long code, a type and a name. formatTOObject builds an instance from a JSON node. It
 * rejects a null node, then copies each key through a JsonWrapper into a new object, and toString
 * prints all six fields.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class PersonalizationPriceItem implements Serializable {
    // 价格
    private double price;
    // 个性化编码
    private long code;
    // 个性化类型
    private String personalType;
    // 个性化名称
    private String priceName;
    // 展示价格
    private String showPrice;
    // 活动价
    private double activityPrice;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public String getPersonalType() {
        return personalType;
    }

    public void setPersonalType(String personalType) {
        this.personalType = personalType;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public double getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(double activityPrice) {
        this.activityPrice = activityPrice;
    }

    /**
     * A null node throws a MatrixException built from E_JSON_NULL before any object is created;
     * each key read below must match the JSON property name exactly.
     */
    public static PersonalizationPriceItem formatTOObject(JsonNode rootNode) throws MatrixException {
        if(null == rootNode) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        PersonalizationPriceItem personalizationPriceItem = new PersonalizationPriceItem();
        // The numeric fields go through getDouble and getLong and the text fields through
        // getString, matching each field's Java type.
        personalizationPriceItem.setPrice(jsonWrapper.getDouble("price"));
        personalizationPriceItem.setCode(jsonWrapper.getLong("code"));
        personalizationPriceItem.setPersonalType(jsonWrapper.getString("personalType"));
        personalizationPriceItem.setPriceName(jsonWrapper.getString("priceName"));
        personalizationPriceItem.setShowPrice(jsonWrapper.getString("showPrice"));
        personalizationPriceItem.setActivityPrice(jsonWrapper.getDouble("activityPrice"));
        return personalizationPriceItem;
    }

    @Override
    public String toString() {
        // String fields are wrapped in quotes, so a null string prints as 'null' while the numbers
        // print bare.
        return "PersonalizationPriceItem{" +
                "price=" + price +
                ", code=" + code +
                ", personalType='" + personalType + '\'' +
                ", priceName='" + priceName + '\'' +
                ", showPrice='" + showPrice + '\'' +
                ", activityPrice=" + activityPrice +
                '}';
    }
}
