/*
 * Holds a money amount as three strings: the raw amount, a display form and a currency code. The
 * static format parses them from a JSON object. It is the shared amount type used for installment
 * figures and for an order's total fee.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class MoneyBean implements Serializable {

    /**
     * Amounts stay strings, so no rounding or number parsing happens here. Callers that convert
     * them to numbers must handle the format themselves.
     */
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

    /**
     * The string fields are read as given, but the node itself is required. A null node fails with
     * E_JSON_NULL, which stops the parse of whichever parent passed it.
     */
    public static MoneyBean format(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        MoneyBean moneyBean = new MoneyBean();
        moneyBean.setAmount(jsonWrapper.getString("amount"));
        moneyBean.setShowAmount(jsonWrapper.getString("showAmount"));
        moneyBean.setCurrencyCode(jsonWrapper.getString("currencyCode"));
        return moneyBean;
    }

    @Override
    public String toString() {
        return "MoneyBean{" +
                "amount='" + amount + '\'' +
                ", showAmount='" + showAmount + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                '}';
    }
}
