/*
 * Pairs the inherited FuncBean call names with a CheckoutBean as its params payload.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class AppCheckoutBean extends FuncBean {
    private CheckoutBean params;

    public CheckoutBean getParams() {
        return params;
    }

    public void setParams(CheckoutBean params) {
        this.params = params;
    }
}
