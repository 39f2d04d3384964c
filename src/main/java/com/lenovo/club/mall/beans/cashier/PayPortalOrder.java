/*
 * Holds the order being paid: the total fee as a MoneyBean, the trade number and an expiration
 * time string. CashierInfo.format builds it from its "payPortalOrder" node through the static
 * format.
 */
package com.lenovo.club.mall.beans.cashier;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class PayPortalOrder implements Serializable {

    private MoneyBean totalFee;

    private String outTradeNo;



    /**
     * Kept as the raw string from the JSON; no date parsing or time zone handling is done here.
     */
    private String expirationTime;

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public MoneyBean getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(MoneyBean totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * The total fee is parsed first and is required, because MoneyBean.format throws E_JSON_NULL
     * on a null node. The trade number and expiration time are plain strings read afterwards.
     */
    public static PayPortalOrder format(JsonNode root) throws MatrixException{
        if(root == null){
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(root);
        PayPortalOrder payPortalOrder = new PayPortalOrder();
        payPortalOrder.setTotalFee(MoneyBean.format(jsonWrapper.getJsonNode("totalFee")));
        payPortalOrder.setOutTradeNo(jsonWrapper.getString("outTradeNo"));
        payPortalOrder.setExpirationTime(jsonWrapper.getString("expirationTime"));
        return payPortalOrder;
    }

    @Override
    public String toString() {
        return "PayPortalOrder{" +
                "totalFee=" + totalFee +
                ", outTradeNo='" + outTradeNo + '\'' +
                '}';
    }
}
