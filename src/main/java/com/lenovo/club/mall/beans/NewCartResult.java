/*
 * Turns a status-wrapped JSON reply into a NewCartResult. formatTOObject checks the top-level
 * status, then copies the fields of the "res" object into the inherited ResultStat fields
 * (success, resultMsg, resultCode) and into version, flag and desc. Each element of "res.products"
 * is handed to RecommendData.formatTOObject, and the "res.t" object is handed to
 * NewCart.formatTOObject, so those parsers decide how products and the cart are read. A reply with
 * status 0 but no "res" still yields an object, with every field at its Java default.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.general.signin.RecommendData;
import com.lenovo.club.mall.ResultStat;
import com.lenovo.club.mall.beans.cart.NewCart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class NewCartResult extends ResultStat {

    /**
     * version, flag and desc come straight from the "res" object. Within this class, desc and flag
     * have setters but no getters and are read only by toString.
     */
    private int version;
    private String desc;
    private String flag;
    private List<RecommendData> products;
    private NewCart cart;

    public int getVersion() {
        return version;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    public NewCart getCart() {
        return cart;
    }

    public void setCart(NewCart cart) {
        this.cart = cart;
    }

    public void setDesc(final String desc) {
        this.desc = desc;
    }

    public void setFlag(final String flag) {
        this.flag = flag;
    }

    public void setProducts(final List<RecommendData> products) {
        this.products = products;
    }

    public List<RecommendData> getProducts() {
        return products;
    }

    public static NewCartResult formatTOObject(final String jsonStatusResultData) throws MatrixException {
        if (jsonStatusResultData == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonStatusResultData);
        // 先解析status

        if (jsonWrapper.getInt("status", -1) != 0) {
            // A missing status reads as -1 through the default, so it lands here too. Any non-zero
            // value, for example 1 or -1, becomes a MatrixException built from the whole reply
            // text.
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.getServiceExcepByJson(jsonStatusResultData));
        }
        JsonNode resJsonNode = jsonWrapper.getJsonNode("res");
        // 解析cart
        NewCartResult cartResult =  new NewCartResult();

        // A reply without "res" is not an error: the caller gets an empty NewCartResult whose
        // products and cart are null.
        if (resJsonNode != null) {
            JsonWrapper newWrapper = new JsonWrapper(resJsonNode);
            cartResult.setSuccess(newWrapper.getBoolean("success"));
            cartResult.setResultMsg(newWrapper.getString("resultMsg"));
            cartResult.setResultCode(newWrapper.getInt("resultCode"));
            cartResult.setVersion(newWrapper.getInt("version"));
            cartResult.setFlag(newWrapper.getString("flag"));
            cartResult.setDesc(newWrapper.getString("desc"));
            // 解析products
            JsonNode productsJsonNode = newWrapper.getRootNode().getPath("products");
            if (productsJsonNode != null) {
                Iterator<JsonNode> productsIt = productsJsonNode.getElements();
                // A new list is made on each parse, and entries keep the order of the JSON array.
                cartResult.products = new ArrayList<>();
                while (productsIt.hasNext()) {
                    JsonNode productsJodeNode = productsIt.next();
                    cartResult.products.add(RecommendData.formatTOObject(productsJodeNode));
                }
            }
            JsonNode cartJsonNode = newWrapper.getJsonNode("t");
            if (cartJsonNode != null) {
                // The cart is set only when "t" exists; otherwise getCart returns null.
                cartResult.setCart(NewCart.formatTOObject(cartJsonNode));
            }

        }

        return cartResult;
    }

    @Override
    public String toString() {
        return "NewCartResult{" +
                "version=" + version +
                ", desc='" + desc + '\'' +
                ", flag='" + flag + '\'' +
                ", products=" + products +
                ", cart=" + cart +
                '}';
    }

}
