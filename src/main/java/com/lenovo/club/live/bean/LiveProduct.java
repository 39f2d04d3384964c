/*
 * Holds one product shown in a live room, parsed from a single JSON object by the static format
 * method. LiveInfo.format calls it for each product inside the productList groups and for
 * topProduct. format reads each key with the JsonWrapper getter that matches the field's Java type
 * and returns a new instance each time. Any exception propagates to the caller unchanged.
 */
package com.lenovo.club.live.bean;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * Mutable serializable bean; apart from format, values change only through the setters.
 */
public class LiveProduct implements Serializable {
    /**
     * Two product-type constants, 1 and 2; format stores productType exactly as received and does
     * not check it against them.
     */
    public static final int PRODUCE_TYPE_LENOVO=1;
    public static final int PRODUCE_TYPE_OTHER=2;
    /**
     * createtime is read with getLong as a number, while inserttime and updatetime stay strings
     * just as the JSON gives them.
     */
    private long createtime;
    private int explainNum;
    private int explainStatus;
    /**
     * productPresentPrice is read with getDouble, while price is a separate string from its own
     * key; neither value is converted into the other.
     */
    private double productPresentPrice;
    private int productType;
    private int sessionId;
    /**
     * Stored as received; LiveInfo.format adds products in the order they arrive, not by this
     * value.
     */
    private int sort;
    private String id;
    private String inserttime;
    private String latag;
    private String operatorid;
    private String operatorname;
    private String price;
    private String productCode;
    private String productDescription;
    private String productImgurl;
    private String productName;
    private String productPcLinkurl;
    private String productWapLinkurl;
    private String updatetime;
    /**
     * format reads no key for this flag, so a parsed product holds false here until setExplain is
     * called.
     */
    private boolean explain;

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getExplainNum() {
        return explainNum;
    }

    public void setExplainNum(int explainNum) {
        this.explainNum = explainNum;
    }

    public int getExplainStatus() {
        return explainStatus;
    }

    public void setExplainStatus(int explainStatus) {
        this.explainStatus = explainStatus;
    }

    public double getProductPresentPrice() {
        return productPresentPrice;
    }

    public void setProductPresentPrice(double productPresentPrice) {
        this.productPresentPrice = productPresentPrice;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public String getLatag() {
        return latag;
    }

    public void setLatag(String latag) {
        this.latag = latag;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductImgurl() {
        return productImgurl;
    }

    public void setProductImgurl(String productImgurl) {
        this.productImgurl = productImgurl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPcLinkurl() {
        return productPcLinkurl;
    }

    public void setProductPcLinkurl(String productPcLinkurl) {
        this.productPcLinkurl = productPcLinkurl;
    }

    public String getProductWapLinkurl() {
        return productWapLinkurl;
    }

    public void setProductWapLinkurl(String productWapLinkurl) {
        this.productWapLinkurl = productWapLinkurl;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public boolean isExplain() {
        return explain;
    }

    public void setExplain(boolean explain) {
        this.explain = explain;
    }

    /**
     * Prints every field, with string values in single quotes; a null string shows as 'null', for
     * example id='null'.
     */
    @Override
    public String toString() {
        return "LiveProduct{" +
                "createtime=" + createtime +
                ", explainNum=" + explainNum +
                ", explainStatus=" + explainStatus +
                ", productPresentPrice=" + productPresentPrice +
                ", productType=" + productType +
                ", sessionId=" + sessionId +
                ", sort=" + sort +
                ", id='" + id + '\'' +
                ", inserttime='" + inserttime + '\'' +
                ", latag='" + latag + '\'' +
                ", operatorid='" + operatorid + '\'' +
                ", operatorname='" + operatorname + '\'' +
                ", price='" + price + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productDescription='" + productDescription + '\'' +
                ", productImgurl='" + productImgurl + '\'' +
                ", productName='" + productName + '\'' +
                ", productPcLinkurl='" + productPcLinkurl + '\'' +
                ", productWapLinkurl='" + productWapLinkurl + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", explain=" + explain +
                '}';
    }

    /**
     * Requires a non-null node, else throws MatrixException with E_JSON_NULL; it then copies the
     * keys one by one into a new product.
     */
    public static LiveProduct format(JsonNode jsonNode) throws MatrixException {
        if(jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        // Key names are written out literally and match the field names exactly, including
        // lower-case ones such as createtime and productWapLinkurl. Renaming a field does not
        // change which key is read.
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        LiveProduct p = new LiveProduct();
        p.setCreatetime(jsonWrapper.getLong("createtime"));
        p.setExplainNum(jsonWrapper.getInt("explainNum"));
        p.setExplainStatus(jsonWrapper.getInt("explainStatus"));
        // Kept as a double, so a fractional value such as 1299.5 is preserved, unlike the int
        // fields around it.
        p.setProductPresentPrice(jsonWrapper.getDouble("productPresentPrice"));
        p.setProductType(jsonWrapper.getInt("productType"));
        p.setSessionId(jsonWrapper.getInt("sessionId"));
        p.setSort(jsonWrapper.getInt("sort"));
        p.setId(jsonWrapper.getString("id"));
        p.setInserttime(jsonWrapper.getString("inserttime"));
        p.setLatag(jsonWrapper.getString("latag"));
        p.setOperatorid(jsonWrapper.getString("operatorid"));
        p.setOperatorname(jsonWrapper.getString("operatorname"));
        p.setPrice(jsonWrapper.getString("price"));
        p.setProductCode(jsonWrapper.getString("productCode"));
        p.setProductDescription(jsonWrapper.getString("productDescription"));
        p.setProductImgurl(jsonWrapper.getString("productImgurl"));
        p.setProductName(jsonWrapper.getString("productName"));
        p.setProductPcLinkurl(jsonWrapper.getString("productPcLinkurl"));
        p.setProductWapLinkurl(jsonWrapper.getString("productWapLinkurl"));
        p.setUpdatetime(jsonWrapper.getString("updatetime"));
        // A fresh object is returned on every call, so callers can keep or change it without
        // affecting other parsed products.
        return p;
    }

}
