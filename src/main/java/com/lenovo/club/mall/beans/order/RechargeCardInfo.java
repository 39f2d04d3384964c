/*
 * Carries a recharge card's number, password and expiration date as strings, filled from a JSON
 * node by formatTOObject.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;

import org.codehaus.jackson.map.JsonNode;

public class RechargeCardInfo implements Serializable {
    private String cardNumber;
    private String cardPwd;
    private String cardExpirationDate;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPwd() {
        return cardPwd;
    }

    public void setCardPwd(String cardPwd) {
        this.cardPwd = cardPwd;
    }

    public String getCardExpirationDate() {
        return cardExpirationDate;
    }

    public void setCardExpirationDate(String cardExpirationDate) {
        this.cardExpirationDate = cardExpirationDate;
    }

    /**
     * Returns null for a null node instead of throwing E_JSON_NULL the way Pay and ServiceGoods
     * do, so callers must null-check the result. All three fields are copied as strings, and the
     * expiration date is not parsed.
     */
    public static RechargeCardInfo formatTOObject(JsonNode node) throws MatrixException{
        if(null != node){
            JsonWrapper wrapper = new JsonWrapper(node);
            RechargeCardInfo rechargeCarInfo  = new RechargeCardInfo();
            rechargeCarInfo.setCardNumber(wrapper.getString("cardNumber"));
            rechargeCarInfo.setCardPwd(wrapper.getString("cardPwd"));
            rechargeCarInfo.setCardExpirationDate(wrapper.getString("cardExpirationDate"));
            return rechargeCarInfo;
        }
        return null;
    }

    @Override
    public String toString() {
        return "RechargeCardInfo{" +
                "cardNumber='" + cardNumber + '\'' +
                ", cardPwd='" + cardPwd + '\'' +
                ", cardExpirationDate='" + cardExpirationDate + '\'' +
                '}';
    }
}
