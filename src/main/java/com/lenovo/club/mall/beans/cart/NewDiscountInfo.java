/*
 * Describes one discount entry: four int codes and two nested prices, parsed from JSON by
 * formatTOObject. A null node throws a MatrixException built from E_JSON_NULL. Otherwise the int
 * keys are read directly, and totalDiscount and discount are each passed to
 * PriceInfo.formatTOObject only when their node is present. An absent block leaves its field null,
 * so code using those getters must handle null.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class NewDiscountInfo implements Serializable{
    /**
     * discountType, id and type are stored as the raw ints from their keys; no code is checked or
     * mapped here.
     */
    private int discountType;
    private int id;
    private int type;
    private int num;
    private PriceInfo totalDiscount;
    private PriceInfo discount;

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public PriceInfo getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(PriceInfo totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    /**
     * formatTOObject still fills this field from the "discount" key, even though this getter is
     * marked deprecated.
     */
    @Deprecated
    public PriceInfo getDiscount() {
        return discount;
    }

    public void setDiscount(PriceInfo discount) {
        this.discount = discount;
    }

    public static NewDiscountInfo formatTOObject(JsonNode jsonNode)throws MatrixException {
        if(jsonNode == null) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jw = new JsonWrapper(jsonNode);
        NewDiscountInfo di = new NewDiscountInfo();
        di.setDiscountType(jw.getInt("discountType"));
        di.setId(jw.getInt("id"));
        di.setType(jw.getInt("type"));
        di.setNum(jw.getInt("num"));
        JsonNode totalDiscountNode = jw.getJsonNode("totalDiscount");
        if(totalDiscountNode != null)
            di.setTotalDiscount(PriceInfo.formatTOObject(totalDiscountNode));
        JsonNode discountNode = jw.getJsonNode("discount");
        if(discountNode != null)
            di.setDiscount(PriceInfo.formatTOObject(discountNode));
        return di;
    }

    /**
     * Each nested price prints through PriceInfo's own toString, or as null when its block was
     * absent.
     */
    @Override
    public String toString() {
        return "NewDiscountInfo [discountType=" + discountType + ", id=" + id
                + ", type=" + type + ", num=" + num + ", totalDiscount="
                + totalDiscount + ", discount=" + discount + "]";
    }
}
