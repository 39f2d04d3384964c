/*
 * Parses a cart services response string into a list of CartServiceItem objects. formatTOObject
 * rejects any status other than 0 with E_JSON_NULL, then passes each element of the res array, in
 * order, to CartServiceItem.formatTOObject. categorycode and category are not filled by this
 * parser and stay null unless set through their setters. A null input returns null instead of
 * throwing.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class CartServices implements Serializable{

    private String categorycode;
    private String category;
    private List<CartServiceItem> cartServiceList;

    public String getCategorycode() {
        return categorycode;
    }

    public void setCategorycode(String categorycode) {
        this.categorycode = categorycode;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<CartServiceItem> getCartServiceList() {
        return cartServiceList;
    }

    public void setCartServiceList(List<CartServiceItem> cartServiceList) {
        this.cartServiceList = cartServiceList;
    }

    /**
     * A MatrixException from any single element propagates and discards the list, so one bad entry
     * fails the whole response.
     */
    public static CartServices formatTOObject(String jsonResponse) throws MatrixException {
        if (jsonResponse != null ) {
            JsonWrapper jsonWrapper = new JsonWrapper(jsonResponse);
            int i = jsonWrapper.getInt("status", -1);

            if (i != 0) {
                throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
            }
            JsonNode rootNodeRes = jsonWrapper.getRootNode().getPath("res");
            CartServices cartServices = new CartServices();

            if (rootNodeRes != null) {
                Iterator<JsonNode> elements = rootNodeRes.getElements();
                // The list is created before the elements are read, so a res node with no elements
                // gives an empty list rather than null.
                cartServices.cartServiceList = new ArrayList<CartServiceItem>();
                if(elements != null) {
                    while (elements.hasNext()) {
                        JsonNode next = elements.next();
                        cartServices.cartServiceList.add(CartServiceItem.formatTOObject(next));
                    }
                }
            }
            return cartServices;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        return "CartServices{" +
                "categorycode='" + categorycode + '\'' +
                ", category='" + category + '\'' +
                ", cartServiceList=" + cartServiceList +
                '}';
    }
}
