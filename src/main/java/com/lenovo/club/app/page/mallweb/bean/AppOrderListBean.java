package com.lenovo.club.app.page.mallweb.bean;

/**
 * App/JS call: open the order list; params.targetUrl is the wap order page.
 */
public class AppOrderListBean extends FuncBean {
    private OrderListParams params;

    public OrderListParams getParams() {
        return params;
    }

    public void setParams(OrderListParams params) {
        this.params = params;
    }

    public static class OrderListParams {
        private String targetUrl;

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }
    }
}
