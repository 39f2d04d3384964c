/*
 * Carries a page's order payment call: the order code and the payment type, each kept as text
 * exactly as received.
 */
package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: pay an order at the cashier.
 */
public class AppOrderPayBean extends FuncBean {
    private OrderPayParam params;

    public OrderPayParam getParams() {
        return params;
    }

    public void setParams(OrderPayParam params) {
        this.params = params;
    }

    /**
     * The nested holder of the call's arguments; a field stays null until its setter runs.
     */
    public static class OrderPayParam {
        private String orderCode;
        private String payType;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
