/*
 * Value object for an order summary in the coupon flow: a nested PriceInfo total, a count of
 * checked items, a title and a short "stip" text. CouponToOrderWrapper calls formatTOObject on its
 * "t" node to build one from a single JSON object.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class CouponToOrder {

    private PriceInfo totalPrice;

    private int totalNumChecked;

    private String title;

    private String stip;

    public PriceInfo getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(PriceInfo totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalNumChecked() {
        return totalNumChecked;
    }

    public void setTotalNumChecked(int totalNumChecked) {
        this.totalNumChecked = totalNumChecked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStip() {
        return stip;
    }

    public void setStip(String stip) {
        this.stip = stip;
    }

    /**
     * Rejects a null node with E_JSON_NULL. The "totalPrice" sub-object goes to
     * PriceInfo.formatTOObject without a null check here, so whether an absent "totalPrice" is
     * accepted depends on that method.
     */
    public static CouponToOrder formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper wrapper = new JsonWrapper(node);
        CouponToOrder toOrder = new CouponToOrder();

        toOrder.setTotalPrice(PriceInfo.formatTOObject(wrapper.getJsonNode("totalPrice")));
        toOrder.setTitle(wrapper.getString("title"));
        toOrder.setStip(wrapper.getString("stip"));
        // Each value is looked up by key, so the order of these setter calls has no effect on the
        // result.
        toOrder.setTotalNumChecked(wrapper.getInt("totalNumChecked"));
        return toOrder;

    }

    @Override
    public String toString() {
        return "CouponToOrder{" +
                "totalPrice=" + totalPrice +
                ", totalNumChecked=" + totalNumChecked +
                ", title='" + title + '\'' +
                ", stip='" + stip + '\'' +
                '}';
    }
}
