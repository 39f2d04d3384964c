/*
 * Holds presale terms read from a JSON node: the deposit end time, a presellway mode, the tail
 * time and tail payment day, the ints displayTail and canPay, and the deposit and remaining
 * amounts. formatTOObject copies the top-level fields directly. It takes each amount from a nested
 * object, deposit.amount and restPayment.amount, instead of from a top-level key.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class Presell {
    private String depositEndTime;
    private int presellway;
    private String tailTime;
    private String tailPaymentDay;
    private int displayTail;
    /**
     * Filled from the amount key inside the nested deposit object, and stays null when deposit is
     * absent. restPaymentAmount comes from restPayment the same way.
     */
    private String depositAmount;
    private String restPaymentAmount;
    private int canPay;

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public void setDepositEndTime(String depositEndTime) {
        this.depositEndTime = depositEndTime;
    }

    public int getPresellway() {
        return presellway;
    }

    public void setPresellway(int presellway) {
        this.presellway = presellway;
    }

    public String getTailTime() {
        return tailTime;
    }

    public void setTailTime(String tailTime) {
        this.tailTime = tailTime;
    }

    public String getTailPaymentDay() {
        return tailPaymentDay;
    }

    public void setTailPaymentDay(String tailPaymentDay) {
        this.tailPaymentDay = tailPaymentDay;
    }

    public int getDisplayTail() {
        return displayTail;
    }

    public void setDisplayTail(int displayTail) {
        this.displayTail = displayTail;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getRestPaymentAmount() {
        return restPaymentAmount;
    }

    public void setRestPaymentAmount(String restPaymentAmount) {
        this.restPaymentAmount = restPaymentAmount;
    }

    public int getCanPay() {
        return canPay;
    }

    public void setCanPay(int canPay) {
        this.canPay = canPay;
    }

    /**
     * Reads presellway, displayTail and canPay as ints and the other fields as strings. For
     * example, {"deposit":{"amount":"100"},"restPayment":{"amount":"900"}} sets depositAmount to
     * "100" and restPaymentAmount to "900". Both amounts stay strings, and no arithmetic is done
     * on them here.
     */
    public static Presell formatTOObject(JsonNode jobj) throws MatrixException {
        JsonWrapper wrapper = new JsonWrapper(jobj);
        Presell presell = new Presell();
        presell.setDepositEndTime(wrapper.getString("depositEndTime"));
        presell.setPresellway(wrapper.getInt("presellway"));
        presell.setTailTime(wrapper.getString("tailTime"));
        presell.setTailPaymentDay(wrapper.getString("tailPaymentDay"));
        presell.setDisplayTail(wrapper.getInt("displayTail"));
        JsonNode jsonNode = wrapper.getJsonNode("deposit");
        // Skipping an absent nested object leaves depositAmount null instead of failing. The
        // restPayment block below follows the same rule.
        if(null != jsonNode){
            JsonWrapper depositWrapper = new JsonWrapper(jsonNode);
            presell.setDepositAmount(depositWrapper.getString("amount"));
        }
        JsonNode restPaymentJsonNode = wrapper.getJsonNode("restPayment");
        if(null != restPaymentJsonNode){
            JsonWrapper restPaymentWrapper = new JsonWrapper(restPaymentJsonNode);
            presell.setRestPaymentAmount(restPaymentWrapper.getString("amount"));
        }
        presell.setCanPay(wrapper.getInt("canPay"));
        return presell;
    }

    @Override
    public String toString() {
        return "Presell{" +
                "depositEndTime='" + depositEndTime + '\'' +
                ", presellway=" + presellway +
                ", tailTime='" + tailTime + '\'' +
                ", tailPaymentDay='" + tailPaymentDay + '\'' +
                ", displayTail=" + displayTail +
                ", depositAmount=" + depositAmount +
                ", restPaymentAmount=" + restPaymentAmount +
                ", canPay=" + canPay +
                '}';
    }
}
