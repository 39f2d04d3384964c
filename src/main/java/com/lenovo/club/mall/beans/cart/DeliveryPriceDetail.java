/*
 * Holds an elements text and a price, both strings read from one JSON node by formatTOObject; no
 * arithmetic is done on the price, which stays in the JSON's own text form.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class DeliveryPriceDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String elements;
    /**
     * price is a String, so any sum over several details has to be parsed by the caller.
     */
    private String price;

    public String getElements() {
        return elements;
    }

    public void setElements(String elements) {
        this.elements = elements;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public static DeliveryPriceDetail formatTOObject(JsonNode node) throws MatrixException {
        // A null node raises a MatrixException with E_JSON_NULL instead of returning null.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        DeliveryPriceDetail bean = new DeliveryPriceDetail();
        bean.setElements(jw.getString("elements"));
        bean.setPrice(jw.getString("price"));
        return bean;
    }

    @Override
    public String toString() {
        return "DeliveryPriceDetail{"
                + "elements=" + elements
                + ", price=" + price
                + '}';
    }
}
