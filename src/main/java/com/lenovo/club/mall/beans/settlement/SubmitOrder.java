/*
 * Carries the result of submitting an order and builds it from a JSON node. format rejects a null
 * node, wraps it in a JsonWrapper and copies five scalar values through the setters. It converts
 * the errLayer child through ErrLayer.format only when that node is present, so a missing one
 * leaves the field null. The getters and setters carry no logic.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class SubmitOrder {

    private boolean jumpOther;

    /**
     * Filled from the JSON key ordernumber written all in lower case, not from a key spelled like
     * the field.
     */
    private long orderNumber;

    private String jumpUrl;

    /**
     * Null unless the response carried an errLayer node. Callers must check it before use.
     */
    private ErrLayer errLayer;

    private boolean corporatePaymentJump;

    private boolean mutiProductCitySubsidyOrder;


    public boolean isJumpOther() {
        return jumpOther;
    }

    public void setJumpOther(boolean jumpOther) {
        this.jumpOther = jumpOther;
    }

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public ErrLayer getErrLayer() {
        return errLayer;
    }

    public void setErrLayer(ErrLayer errLayer) {
        this.errLayer = errLayer;
    }

    public boolean isCorporatePaymentJump() {
        return corporatePaymentJump;
    }

    public void setCorporatePaymentJump(boolean corporatePaymentJump) {
        this.corporatePaymentJump = corporatePaymentJump;
    }

    public boolean isMutiProductCitySubsidyOrder() {
        return mutiProductCitySubsidyOrder;
    }

    public void setMutiProductCitySubsidyOrder(boolean mutiProductCitySubsidyOrder) {
        this.mutiProductCitySubsidyOrder = mutiProductCitySubsidyOrder;
    }

    /**
     * Builds a SubmitOrder from one JSON node. A null node raises a MatrixException with
     * E_JSON_NULL before anything is read.
     */
    public static SubmitOrder format(JsonNode jsonNode) throws MatrixException {
        if (null == jsonNode) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        SubmitOrder submitOrderBeanInfoVo = new SubmitOrder();
        submitOrderBeanInfoVo.setJumpOther(jsonWrapper.getBoolean("jumpOther"));
        submitOrderBeanInfoVo.setOrderNumber(jsonWrapper.getLong("ordernumber"));
        submitOrderBeanInfoVo.setJumpUrl(jsonWrapper.getString("jumpUrl"));
        // Only a present node is passed to ErrLayer.format. A MatrixException from that call
        // propagates and no object is returned.
        JsonNode errLayer = jsonWrapper.getJsonNode("errLayer");
        if (null != errLayer) {
            ErrLayer errLayer1 = ErrLayer.format(errLayer);
            submitOrderBeanInfoVo.setErrLayer(errLayer1);
        }
        submitOrderBeanInfoVo.setCorporatePaymentJump(jsonWrapper.getBoolean("corporatePaymentJump"));
        submitOrderBeanInfoVo.setMutiProductCitySubsidyOrder(jsonWrapper.getBoolean("mutiProductCitySubsidyOrder"));
        return submitOrderBeanInfoVo;
    }

    /**
     * Every value after jumpOther is printed inside single quotes, including the long and the
     * booleans.
     */
    @Override
    public String toString() {
        return "SubmitOrder{" +
                "jumpOther=" + jumpOther +
                ", orderNumber='" + orderNumber + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", corporatePaymentJump='" + corporatePaymentJump + '\'' +
                ", mutiProductCitySubsidyOrder='" + mutiProductCitySubsidyOrder + '\'' +
                '}';
    }
}
