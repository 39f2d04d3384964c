/*
 * Holds a count and an amount read from JSON, the count as an int and the amount as a string, with
 * toString for logs.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

/**
 * 内购额度：数量与金额
 */
public class UseInner implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so a count of 0 cannot be told apart from one never set.
     */
    private int count;
    /**
     * Text, not a number; nothing here relates it to count.
     */
    private String amount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * A null node throws the MatrixException for ExcepFactor.E_JSON_NULL; otherwise count and
     * amount are copied as read.
     */
    public static UseInner formatTOObject(JsonNode node) throws MatrixException {
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(node);
        UseInner bean = new UseInner();
        bean.setCount(jw.getInt("count"));
        bean.setAmount(jw.getString("amount"));
        return bean;
    }

    @Override
    public String toString() {
        // Example: count 2 and amount 300 print UseInner{count=2, amount=300}.
        return "UseInner{"
                + "count=" + count
                + ", amount=" + amount
                + '}';
    }
}
