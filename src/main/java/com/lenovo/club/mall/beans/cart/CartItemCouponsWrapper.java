/*
 * Parses the cart coupon service response. format checks the outer envelope's status and, only
 * when it is 0, passes the "res" object to formatTOObject. formatTOObject copies the result code,
 * success flag, message and version, then builds one CartItemCoupon for each element of the "t"
 * array.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 购物车优惠券相关信息
 */
public class CartItemCouponsWrapper {
    /**
     * Stays null when the response has no "t" array. Each element is parsed by
     * CartItemCoupon.formatTOObject.
     */
    private List<CartItemCoupon> coupons;
    private boolean success;
    private String resultCode;
    private int version;
    private String resultMsg;

    public List<CartItemCoupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CartItemCoupon> coupons) {
        this.coupons = coupons;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
    /**
     * A null string returns null instead of throwing. A missing status defaults to -1 and is
     * handled like any non-zero status: the whole JSON is passed to ExcepFactor to build the
     * thrown exception.
     */
    public static CartItemCouponsWrapper format(String json)throws MatrixException{
        if(json != null){
            JsonWrapper jw = new JsonWrapper(json);
            final int status = jw.getInt("status", -1);
            if(status == 0){
                return formatTOObject(new JsonWrapper(jw.getJsonNode("res")).getRootNode());
            }else {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }else{
            return null;
        }
    }

    /**
     * Reached only through format, after the envelope status has been checked. A null root throws
     * E_JSON_NULL.
     */
    private static CartItemCouponsWrapper formatTOObject(JsonNode root) throws MatrixException{
        if(root != null){
            JsonWrapper jw = new JsonWrapper(root);
            CartItemCouponsWrapper couponsWrapper = new CartItemCouponsWrapper();
            couponsWrapper.setResultCode(jw.getString("resultCode"));
            couponsWrapper.setSuccess(jw.getBoolean("success"));
            couponsWrapper.setResultMsg(jw.getString("resultMsg"));
            couponsWrapper.setVersion(jw.getInt("version"));
            // Coupons are read from the "t" key. Unlike CartItemCoupon goods, the list here is set
            // only when that key exists.
            JsonNode nodes = jw.getJsonNode("t");
            if(nodes != null){
                Iterator<JsonNode> it = nodes.getElements();
                List<CartItemCoupon> couponses = new ArrayList<CartItemCoupon>();
                while(it.hasNext()){
                    couponses.add(CartItemCoupon.formatTOObject(it.next()));
                }
                couponsWrapper.setCoupons(couponses);
            }
            return couponsWrapper;

        }else{
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
    }

    @Override
    public String toString() {
        return "CartItemCouponsWrapper{" +
                "coupons=" + coupons +
                ", success=" + success +
                ", resultCode='" + resultCode + '\'' +
                ", version=" + version +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }
}
