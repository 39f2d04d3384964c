/*
 * Holds one product row of a warranty listing, parsed from a JSON object: gName, productPhoto,
 * orderId, num and url. WarrantyProducts.formatTOObject calls this class's formatTOObject once per
 * element of its "t" array.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class WarrantyProduct {

    /**
     * The key and field are gName, and the accessors are getgName and setgName with a lower-case
     * g, so a call to getGName will not find them.
     */
    private String gName;

    private String productPhoto;

    private String orderId;

    /**
     * Read with JsonWrapper.getInt, so it is a plain int and never null.
     */
    private int num;

    private String url;

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getProductPhoto() {
        return productPhoto;
    }

    public void setProductPhoto(String productPhoto) {
        this.productPhoto = productPhoto;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null root throws E_JSON_NULL rather than returning null. Otherwise each key is copied by a
     * literal name equal to its field name. A product node missing some keys still yields an
     * object, with those values set to whatever JsonWrapper returns for an absent key.
     */
    public static WarrantyProduct formatTOObject(JsonNode rootNode) throws MatrixException {
        if(rootNode==null)
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
        WarrantyProduct warrantyProduct = new WarrantyProduct();
        warrantyProduct.setgName(jsonWrapper.getString("gName"));
        warrantyProduct.setProductPhoto(jsonWrapper.getString("productPhoto"));
        warrantyProduct.setOrderId(jsonWrapper.getString("orderId"));
        warrantyProduct.setNum(jsonWrapper.getInt("num"));
        warrantyProduct.setUrl(jsonWrapper.getString("url"));

        return warrantyProduct;
    }

    @Override
    public String toString() {
        return "WarrantyProduct{" +
                "gName='" + gName + '\'' +
                ", productPhoto='" + productPhoto + '\'' +
                ", orderId='" + orderId + '\'' +
                ", num=" + num +
                ", url='" + url + '\'' +
                '}';
    }
}
