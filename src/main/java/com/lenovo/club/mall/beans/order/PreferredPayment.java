/*
 * Groups the payment offers for an order: discountPresellAmount and ruleCashCoupon as OrderMoney
 * values, plus happyBeans kept as a string. formatTOObject builds it from a JSON node and passes
 * each money node to OrderMoney.formatTOObject.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class PreferredPayment {

    private OrderMoney discountPresellAmount;
    private String happyBeans;
    private OrderMoney ruleCashCoupon;

    public OrderMoney getDiscountPresellAmount() {
        return discountPresellAmount;
    }

    public void setDiscountPresellAmount(OrderMoney discountPresellAmount) {
        this.discountPresellAmount = discountPresellAmount;
    }

    public String getHappyBeans() {
        return happyBeans;
    }

    public void setHappyBeans(String happyBeans) {
        this.happyBeans = happyBeans;
    }

    public OrderMoney getRuleCashCoupon() {
        return ruleCashCoupon;
    }

    public void setRuleCashCoupon(OrderMoney ruleCashCoupon) {
        this.ruleCashCoupon = ruleCashCoupon;
    }


    /**
     * Throws E_JSON_NULL for a null node. An absent discountPresellAmount or ruleCashCoupon leaves
     * that field null instead of calling OrderMoney.formatTOObject on it, so callers must
     * null-check both. happyBeans is copied as a string whatever its form in the reply.
     */
    public static PreferredPayment formatTOObject(JsonNode jobj) throws MatrixException{
        if (jobj == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jobj);
        PreferredPayment preferredPayment = new PreferredPayment();
        if(null != jsonWrapper.getJsonNode("discountPresellAmount")){
            preferredPayment.setDiscountPresellAmount(OrderMoney.formatTOObject(jsonWrapper.getJsonNode("discountPresellAmount")));
        }
        preferredPayment.setHappyBeans(jsonWrapper.getString("happyBeans"));
        JsonNode ruleCashCoupon = jsonWrapper.getJsonNode("ruleCashCoupon");
        if(null != ruleCashCoupon){
            preferredPayment.setRuleCashCoupon(OrderMoney.formatTOObject(ruleCashCoupon));
        }
        return preferredPayment;
    }

    @Override
    public String toString() {
        return "PreferredPayment{" +
                "discountPresellAmount=" + discountPresellAmount +
                ", happyBeans='" + happyBeans + '\'' +
                ", ruleCashCoupon=" + ruleCashCoupon +
                '}';
    }
}
