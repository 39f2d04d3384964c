package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: pay with a third-party payment; params.info is the payment order.
 */
public class AppPayBean extends FuncBean {
    private PayParams params;

    public PayParams getParams() {
        return params;
    }

    public void setParams(PayParams params) {
        this.params = params;
    }

    public static class PayParams {
        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
