/*
 * Maps one JSON object onto a ServiceProduct bean that holds eight fields: six strings and two
 * ints. formatTOObject reads each key under the same name as its field and returns null, instead
 * of throwing, when given a null node. The setters can also build or change an instance by hand,
 * and toString prints every field.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class ServiceProduct implements Serializable {

    /**
     * Text read separately from the numeric serviceStatus; the two are parsed independently, so
     * nothing here keeps them consistent with each other.
     */
    private String serviceStatusDesc;

    /**
     * Stored as a primitive int, so an instance built without parsing holds 0 rather than null.
     */
    private int productNumber;

    private int serviceStatus;

    private String lenovoProductCode;

    private String serviceName;

    private String serviceCode;

    private String storeCode;

    private String serviceDetailUrl;

    public String getServiceStatusDesc() {
        return serviceStatusDesc;
    }

    public void setServiceStatusDesc(String serviceStatusDesc) {
        this.serviceStatusDesc = serviceStatusDesc;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getLenovoProductCode() {
        return lenovoProductCode;
    }

    public void setLenovoProductCode(String lenovoProductCode) {
        this.lenovoProductCode = lenovoProductCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getServiceDetailUrl() {
        return serviceDetailUrl;
    }

    public void setServiceDetailUrl(String serviceDetailUrl) {
        this.serviceDetailUrl = serviceDetailUrl;
    }

    /**
     * Unlike OrderRefundState.formatTOObject, which throws on a null root, this method returns
     * null in that case. Keys are read one by one, in an order that has no effect on the result.
     */
    public static ServiceProduct formatTOObject(JsonNode rootNode) throws MatrixException {
        if (rootNode != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(rootNode);
            ServiceProduct serviceProduct = new ServiceProduct();
            String serviceStatusDesc = jsonWrapper.getString("serviceStatusDesc");
            serviceProduct.setServiceStatusDesc(serviceStatusDesc);
            // Read with getInt and no default argument, unlike the status check in
            // OrderRefundState.format, so the value a missing or non-numeric key yields depends on
            // JsonWrapper.
            int productNumber = jsonWrapper.getInt("productNumber");
            serviceProduct.setProductNumber(productNumber);
            String lenovoProductCode = jsonWrapper.getString("lenovoProductCode");
            serviceProduct.setLenovoProductCode(lenovoProductCode);
            int serviceStatus = jsonWrapper.getInt("serviceStatus");
            serviceProduct.setServiceStatus(serviceStatus);
            String serviceName = jsonWrapper.getString("serviceName");
            serviceProduct.setServiceName(serviceName);
            String serviceCode = jsonWrapper.getString("serviceCode");
            serviceProduct.setServiceCode(serviceCode);
            String storeCode = jsonWrapper.getString("storeCode");
            serviceProduct.setStoreCode(storeCode);
            String serviceDetailUrl = jsonWrapper.getString("serviceDetailUrl");
            serviceProduct.setServiceDetailUrl(serviceDetailUrl);
            return serviceProduct;
        }
        // A null node gives null rather than an empty bean, so callers must check the result for
        // null.
        return null;
    }

    /**
     * Quotes the six string fields and prints the two ints bare, so a null string appears as
     * 'null' inside quotes.
     */
    public String toString() {
        return "ServiceProduct{" +
                "serviceStatusDesc='" + serviceStatusDesc + '\'' +
                ", productNumber=" + productNumber +
                ", serviceStatus=" + serviceStatus +
                ", lenovoProductCode='" + lenovoProductCode + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", serviceCode='" + serviceCode + '\'' +
                ", storeCode='" + storeCode + '\'' +
                ", serviceDetailUrl='" + serviceDetailUrl + '\'' +
                '}';
    }
}
