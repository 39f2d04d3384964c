package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: subscribe to the price reduction notice of a goods code.
 */
public class AppSaleNotificationBean extends FuncBean {
    private SaleNotificationParams params;

    public SaleNotificationParams getParams() {
        return params;
    }

    public void setParams(SaleNotificationParams params) {
        this.params = params;
    }

    public static class SaleNotificationParams {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
