/*
 * Holds the result of a cashier trade query, built by format from a JSON node whose "res" wrapper
 * has already been removed. format maps the snake_case keys trade_status, total_amount and
 * product_code, plus the camelCase keys tyingSaleAllPay and bundledSalesOrderMainCode, onto the
 * five fields. The rest is plain getters, setters and toString.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class TradeStatus implements Serializable {
    private String tradeStatus;
    /**
     * Kept as the string sent in the response; no numeric parsing or rounding happens in this
     * class.
     */
    private String totalAmount;
    private String productCode;
    private boolean tyingSaleAllPay;//捆绑销售是否全额支付
    private String bundledSalesOrderMainCode;//主单单号


    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public boolean isTyingSaleAllPay() {
        return tyingSaleAllPay;
    }

    public void setTyingSaleAllPay(boolean tyingSaleAllPay) {
        this.tyingSaleAllPay = tyingSaleAllPay;
    }

    public String getBundledSalesOrderMainCode() {
        return bundledSalesOrderMainCode;
    }

    public void setBundledSalesOrderMainCode(String bundledSalesOrderMainCode) {
        this.bundledSalesOrderMainCode = bundledSalesOrderMainCode;
    }

    /**
     * 除去res的内容json数据转化为对象
     */
    public static TradeStatus format(JsonNode jsonNode) throws MatrixException {
        // A null node throws E_JSON_NULL rather than returning an empty object, so callers must
        // pass the inner node itself.
        if(jsonNode == null){
            throw  MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper json = new JsonWrapper(jsonNode);
        TradeStatus obj = new TradeStatus();
        // The first three keys are snake_case while their fields are camelCase; renaming a field
        // must not change the key string.
        obj.setTradeStatus(json.getString("trade_status"));
        obj.setTotalAmount(json.getString("total_amount"));
        obj.setProductCode(json.getString("product_code"));
        // Read as a boolean from "tyingSaleAllPay"; the other fields here are strings.
        obj.setTyingSaleAllPay(json.getBoolean("tyingSaleAllPay"));
        obj.setBundledSalesOrderMainCode(json.getString("bundledSalesOrderMainCode"));
        return obj;
    }

    @Override
    public String toString() {
        return "TradeStatus{" +
                "tradeStatus='" + tradeStatus + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", productCode='" + productCode + '\'' +
                ", tyingSaleAllPay=" + tyingSaleAllPay +
                ", bundledSalesOrderMainCode='" + bundledSalesOrderMainCode + '\'' +
                '}';
    }
}
