/*
 * Extends the common reply outcome with a version number and a parsed cart. formatTOObject checks
 * the top-level status the same way ResultStat does, then fills the inherited success, resultMsg
 * and resultCode plus version from res, and hands the nested t object to Cart.formatTOObject.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.ResultStat;
import com.lenovo.club.mall.beans.cart.Cart;

import org.codehaus.jackson.map.JsonNode;

public class CartResult extends ResultStat {
    private static final long serialVersionUID = -3454456948733213377L;

    private int version;
    private Cart cart;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    /**
     * A null string is rejected with E_JSON_NULL, while a non-zero status throws the service
     * exception derived from the JSON; a status of 0 without res yields an instance with default
     * fields and a null cart.
     */
    public static CartResult formatTOObject(String json) throws MatrixException{
        if (json == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper wrapper = new JsonWrapper(json);
        int status = wrapper.getInt("status", -1);
        if(status == 0){
            JsonNode node = wrapper.getJsonNode("res");
            CartResult cartResult = new CartResult();
            if(node != null){
                JsonWrapper nodeWrapper = new JsonWrapper(node);
                cartResult.setSuccess(nodeWrapper.getBoolean("success"));
                cartResult.setResultMsg(nodeWrapper.getString("resultMsg"));
                cartResult.setResultCode(nodeWrapper.getInt("resultCode"));
                cartResult.setVersion(nodeWrapper.getInt("version"));

                // cart stays null when res has no t object, so callers reading getCart must allow
                // for that.
                JsonNode cartNode = nodeWrapper.getJsonNode("t");
                if (cartNode != null){
                    cartResult.setCart(Cart.formatTOObject(cartNode));
                }
            }
            return cartResult;
        }else{
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(json));
        }
    }

    /**
     * Prints only version and cart; the inherited outcome fields are not part of this string.
     */
    @Override
    public String toString() {
        return "CartResult [version=" + version + ", cart=" + cart + "]";
    }
}
