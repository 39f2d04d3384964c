/*
 * Holds an amount, its display form and a currency code, all as strings, so this class does no
 * arithmetic or rounding. formatTOObject builds one from a JSON node after rejecting null, and
 * clone returns a field-for-field copy.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class PriceInfo implements Serializable,Cloneable {
    /**
     * A fixed id keeps serialized instances readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -4664333882936150258L;

    private String amount;
    
    private String showAmount;
    
    private String currencyCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    } 
    
    @Override
    protected PriceInfo clone() throws CloneNotSupportedException{
    	return (PriceInfo)super.clone();
    }

    /**
     * Throws for a null node before anything is read; otherwise the three string keys are read
     * independently, so their order below does not matter.
     */
    public static PriceInfo formatTOObject(JsonNode rootNode)
            throws MatrixException {
        if (null == rootNode) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper item = new JsonWrapper(rootNode);
        PriceInfo info = new PriceInfo();
        info.setAmount(item.getString("amount"));
        info.setCurrencyCode(item.getString("currencyCode"));
        info.setShowAmount(item.getString("showAmount"));
        return info;
    }

    @Override
    public String toString() {
        return "PriceInfo{" +
                "amount='" + amount + '\'' +
                ", showAmount='" + showAmount + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                '}';
    }
}
