/*
 * Represents one goods entry attached to a coupon, parsed from a JSON node: item id, image URL,
 * count, checked flag and a nested price. formatTOObject throws E_JSON_NULL on a null node and
 * passes the price sub-object to PriceInfo.formatTOObject.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class CouponGoods {
    private String itemId;
    private String imgUrl;
    private int num;
    private boolean checked;
    /**
     * Built by PriceInfo rather than read as a plain number, so its shape follows that class.
     */
    private PriceInfo price;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public PriceInfo getPrice() {
        return price;
    }

    public void setPrice(PriceInfo price) {
        this.price = price;
    }

    public static CouponGoods formatTOObject(JsonNode node) throws MatrixException {
        if(node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper pw = new JsonWrapper(node);
        CouponGoods couponGoods = new CouponGoods();
        couponGoods.setNum(pw.getInt("num"));
        couponGoods.setChecked(pw.getBoolean("checked"));
        couponGoods.setImgUrl(pw.getString("imgUrl"));
        couponGoods.setItemId(pw.getString("itemId"));
        // Any MatrixException raised while parsing the price sub-object propagates out of this
        // method, so a price that PriceInfo rejects fails the whole entry.
        couponGoods.setPrice(PriceInfo.formatTOObject(pw.getJsonNode("price")));
        return couponGoods;
    }

    @Override
    public String toString() {
        return "CouponGoods{" +
                "itemId='" + itemId + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", num=" + num +
                ", checked=" + checked +
                ", price=" + price +
                '}';
    }
}
