/*
 * Holds one coupon from the cart coupon response together with the goods it applies to, built from
 * a JsonNode by formatTOObject; CartItemCouponsWrapper creates one instance for each element of
 * its coupon array.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.settlement.CouponInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 购物车单个优惠券相关信息
 */
public class CartItemCoupon {
    private CouponInfo couponInfo;
    private List<CouponGoods> goods;
    private String stip;
    private boolean full;

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public List<CouponGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<CouponGoods> goods) {
        this.goods = goods;
    }

    public String getStip() {
        return stip;
    }

    public void setStip(String stip) {
        this.stip = stip;
    }

    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    /**
     * A null root throws E_JSON_NULL. Otherwise every field is read from the node, with goods
     * always set to a non-null list.
     */
    public static CartItemCoupon formatTOObject(JsonNode root)throws MatrixException{
        if(root != null){
            JsonWrapper jw = new JsonWrapper(root);
            CartItemCoupon ca = new CartItemCoupon();
            // The coupon details come from the JSON key "coupon" and are parsed by
            // CouponInfo.formatTOObject.
            ca.setCouponInfo(CouponInfo.formatTOObject(jw.getJsonNode("coupon")));
            ca.setFull(jw.getBoolean("full"));
            ca.setStip(jw.getString("stip"));
            // Goods are read from the "items" key. When that key is absent the list stays empty
            // rather than null.
            JsonNode nodes = jw.getJsonNode("items");
            List<CouponGoods> goodses = new ArrayList<CouponGoods>();
            if(nodes != null){
                Iterator<JsonNode> it = nodes.getElements();
                while(it.hasNext()){
                    goodses.add(CouponGoods.formatTOObject(it.next()));
                }
            }

            ca.setGoods(goodses);

            return ca;
        }else{
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
    }

    @Override
    public String toString() {
        return "CartItemCoupons{" +
                "couponInfo=" + couponInfo +
                ", goods=" + goods +
                ", stip='" + stip + '\'' +
                ", full=" + full +
                '}';
    }
}
