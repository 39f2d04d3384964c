/*
 * Holds the display details of one product inside a combination (name, spec text, photo, number,
 * code and a link), all as strings. The static formatTOObject is how an instance is built from a
 * service reply: it rejects a null node and otherwise copies each field from the JSON key of the
 * same name. If a key is renamed on either side, that field is simply left with whatever the
 * wrapper returns for an absent key.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class CombineProduct implements Serializable {

    private String productName;

    private String gspecStr;

    private String productPhoto;

    private String productNumber;

    private String productCode;

    private String url;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGspecStr() {
        return gspecStr;
    }

    public void setGspecStr(String gspecStr) {
        this.gspecStr = gspecStr;
    }

    public String getProductPhoto() {
        return productPhoto;
    }

    public void setProductPhoto(String productPhoto) {
        this.productPhoto = productPhoto;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    /**
     * Builds a fresh instance on every call from one JSON object node, and nothing is cached or
     * shared between calls.
     */
    public static CombineProduct formatTOObject(JsonNode node) throws MatrixException {

        // A null node is an error rather than an empty product, so callers get a MatrixException
        // carrying E_JSON_NULL instead of an object with every field unset.
        if (node == null) { // 如果JsonNode 为空
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jw = new JsonWrapper(node);

        CombineProduct cp = new CombineProduct();
        cp.setProductName(jw.getString("productName"));
        cp.setGspecStr(jw.getString("gspecStr"));
        cp.setProductPhoto(jw.getString("productPhoto"));
        cp.setProductNumber(jw.getString("productNumber"));
        cp.setProductCode(jw.getString("productCode"));
        cp.setUrl(jw.getString("url"));
        return cp;
    }

    @Override
    public String toString() {
        // The gspecStr value is printed under the label productDesc, so search logs for that
        // label, not for gspecStr.
        return "CombineProduct{" +
                "productName='" + productName + '\'' +
                ", productDesc='" + gspecStr + '\'' +
                ", productPhoto='" + productPhoto + '\'' +
                ", productNumber='" + productNumber + '\'' +
                ", productCode='" + productCode + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
