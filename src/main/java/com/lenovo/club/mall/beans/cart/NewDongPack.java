/*
 * Holds one package record as a serializable bean and builds it from a parsed JSON node. The
 * static formatTOObject is the only method here that reads JSON. It rejects a null node, wraps the
 * node in a JsonWrapper and copies twenty-three keys into the matching fields through the setters,
 * each key spelled exactly like its field. Instances share no state. Once an instance is built,
 * the getters and setters are plain field access, and toString prints every field in declaration
 * order.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change can
 * no longer be read.
 */
public class NewDongPack implements Serializable{

    /**
     * This is a primitive int read from the productId key, so it can never be null and is 0 on a
     * fresh instance.
     */
    private int productId;
    private String productName;
    private String productDesc;
    private String productStatus;
    private String activeTime;
    private String inactiveTime;
    private String svcType;
    /**
     * From here down to onLine the fee and quantity fields are ints filled through getInt, so they
     * hold whole numbers only; a fractional part in the source has no place to go here.
     */
    private int productMinMonthfee;
    private int productMonthfee;
    private int productVoice;
    private int productSMS;
    private int productM;
    private int productLimit;
    private int productAmount;
    private int productPrice;
    private int productClass;
    private int onLine;
    /**
     * telcode and billingType are copied as plain strings; this class neither validates nor
     * normalises them.
     */
    private String telcode;
    private String billingType;

    /**
     * The fields from packageId down form a separate group, but the same formatTOObject pass fills
     * them from the same top-level object.
     */
    private int packageId;
    private String telcodeName;
    private String sfName ;
    private String dsName;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getInactiveTime() {
        return inactiveTime;
    }

    public void setInactiveTime(String inactiveTime) {
        this.inactiveTime = inactiveTime;
    }

    public String getSvcType() {
        return svcType;
    }

    public void setSvcType(String svcType) {
        this.svcType = svcType;
    }

    public int getProductMinMonthfee() {
        return productMinMonthfee;
    }

    public void setProductMinMonthfee(int productMinMonthfee) {
        this.productMinMonthfee = productMinMonthfee;
    }

    public int getProductMonthfee() {
        return productMonthfee;
    }

    public void setProductMonthfee(int productMonthfee) {
        this.productMonthfee = productMonthfee;
    }

    public int getProductVoice() {
        return productVoice;
    }

    public void setProductVoice(int productVoice) {
        this.productVoice = productVoice;
    }

    public int getProductSMS() {
        return productSMS;
    }

    public void setProductSMS(int productSMS) {
        this.productSMS = productSMS;
    }

    public int getProductM() {
        return productM;
    }

    public void setProductM(int productM) {
        this.productM = productM;
    }

    public int getProductLimit() {
        return productLimit;
    }

    public void setProductLimit(int productLimit) {
        this.productLimit = productLimit;
    }

    public int getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(int productAmount) {
        this.productAmount = productAmount;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public int getProductClass() {
        return productClass;
    }

    public void setProductClass(int productClass) {
        this.productClass = productClass;
    }

    public int getOnLine() {
        return onLine;
    }

    public void setOnLine(int onLine) {
        this.onLine = onLine;
    }

    public String getTelcode() {
        return telcode;
    }

    public void setTelcode(String telcode) {
        this.telcode = telcode;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getTelcodeName() {
        return telcodeName;
    }

    public void setTelcodeName(String telcodeName) {
        this.telcodeName = telcodeName;
    }

    public String getSfName() {
        return sfName;
    }

    public void setSfName(String sfName) {
        this.sfName = sfName;
    }

    public String getDsName() {
        return dsName;
    }

    public void setDsName(String dsName) {
        this.dsName = dsName;
    }

    /**
     * Builds a new instance from one JSON object node. A null node throws a MatrixException built
     * from ExcepFactor.E_JSON_NULL before any key is read. Otherwise each field is set by its key,
     * ints through getInt and text through getString. Absent or mistyped keys therefore get
     * whatever JsonWrapper returns for them.
     */
    public static NewDongPack formatTOObject(JsonNode baseRoot)throws MatrixException {
        if (baseRoot == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        // One wrapper serves every lookup below; it is created once per call and not kept after
        // the call returns.
        JsonWrapper wpRoot = new JsonWrapper(baseRoot);



        NewDongPack dPack = new NewDongPack();

        // The setter calls follow field-declaration order, but the order does not change the
        // result, because each call reads its own key and sets its own field.
        dPack.setProductId(wpRoot.getInt("productId"));
        dPack.setProductName(wpRoot.getString("productName"));
        dPack.setProductDesc(wpRoot.getString("productDesc"));
        dPack.setProductStatus(wpRoot.getString("productStatus"));
        dPack.setActiveTime(wpRoot.getString("activeTime"));
        dPack.setInactiveTime(wpRoot.getString("inactiveTime"));
        dPack.setSvcType(wpRoot.getString("svcType"));
        dPack.setProductMinMonthfee(wpRoot.getInt("productMinMonthfee"));
        dPack.setProductMonthfee(wpRoot.getInt("productMonthfee"));
        dPack.setProductVoice(wpRoot.getInt("productVoice"));
        dPack.setProductSMS(wpRoot.getInt("productSMS"));
        dPack.setProductM(wpRoot.getInt("productM"));
        dPack.setProductLimit(wpRoot.getInt("productLimit"));
        dPack.setProductAmount(wpRoot.getInt("productAmount"));
        dPack.setProductPrice(wpRoot.getInt("productPrice"));
        dPack.setProductClass(wpRoot.getInt("productClass"));
        dPack.setOnLine(wpRoot.getInt("onLine"));
        dPack.setTelcode(wpRoot.getString("telcode"));
        dPack.setBillingType(wpRoot.getString("billingType"));
        // packageId comes from the same top-level object as the product keys, not from a nested
        // node.
        dPack.setPackageId(wpRoot.getInt("packageId"));
        dPack.setTelcodeName(wpRoot.getString("telcodeName"));
        dPack.setSfName(wpRoot.getString("sfName"));
        dPack.setDsName(wpRoot.getString("dsName"));

        // Each call returns a fresh object, so a caller can modify it without affecting the result
        // of any other call.
        return dPack;
    }

    @Override
    public String toString() {
        // Builds a debug string that names every field with its value; null strings show as the
        // text null.
        return "NewDongPack [productId=" + productId + ", productName="
                + productName + ", productDesc=" + productDesc
                + ", productStatus=" + productStatus + ", activeTime="
                + activeTime + ", inactiveTime=" + inactiveTime + ", svcType="
                + svcType + ", productMinMonthfee=" + productMinMonthfee
                + ", productMonthfee=" + productMonthfee + ", productVoice="
                + productVoice + ", productSMS=" + productSMS + ", productM="
                + productM + ", productLimit=" + productLimit
                + ", productAmount=" + productAmount + ", productPrice="
                + productPrice + ", productClass=" + productClass
                + ", onLine=" + onLine + ", telcode=" + telcode
                + ", billingType=" + billingType + ", packageId=" + packageId
                + ", telcodeName=" + telcodeName + ", sfName=" + sfName
                + ", dsName=" + dsName + "]";
    }
}
