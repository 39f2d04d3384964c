/*
 * Holds a money value as read from the server and builds it from a JSON object node.
 * formatTOObject rejects a null node with the E_JSON_NULL exception and copies the eight keys into
 * fields of the same name. amount stays a string, and nothing is computed from cent or centFactor.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class OrderMoney implements Serializable {
    /**
     * Stored as a String and never parsed into a number in this class.
     */
    private String amount;
    private int centFactor;
    private String createTime;
    private int cent;
    /**
     * Read with getInt, while createTime is read with getString, so the two time fields have
     * different types.
     */
    private int lastModifyTime;
    private String currency;
    private String currencyCode;
    private int version;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCentFactor() {
        return centFactor;
    }

    public void setCentFactor(int centFactor) {
        this.centFactor = centFactor;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCent() {
        return cent;
    }

    public void setCent(int cent) {
        this.cent = cent;
    }

    public int getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(int lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
    /**
     * Reads every field unconditionally. There are no nested objects, so the only check made here
     * is the null-node test.
     */
    public static OrderMoney formatTOObject(JsonNode rootNode) throws MatrixException {
        if(rootNode==null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(rootNode);
        OrderMoney orderMoney = new OrderMoney();
        orderMoney.setAmount(jw.getString("amount"));
        orderMoney.setCentFactor(jw.getInt("centFactor"));
        orderMoney.setCreateTime(jw.getString("createTime"));
        orderMoney.setCent(jw.getInt("cent"));
        orderMoney.setLastModifyTime(jw.getInt("lastModifyTime"));
        orderMoney.setCurrency(jw.getString("currency"));
        orderMoney.setCurrencyCode(jw.getString("currencyCode"));
        orderMoney.setVersion(jw.getInt("version"));
        return orderMoney;
    }

    @Override
    public String toString() {
        // amount is printed without quotes, unlike the other string fields, and toString reads
        // only stored fields.
        return "OrderMoney{" +
                "amount=" + amount +
                ", centFactor=" + centFactor +
                ", createTime='" + createTime + '\'' +
                ", cent=" + cent +
                ", lastModifyTime=" + lastModifyTime +
                ", currency='" + currency + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", version=" + version +
                '}';
    }
}
