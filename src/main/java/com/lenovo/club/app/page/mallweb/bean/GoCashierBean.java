/*
 * Holds a FuncBean call whose params identify an order by orderId, with tailFlag, extend and
 * source carried alongside. Each value is stored as given, and nothing here checks or converts it.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class GoCashierBean extends FuncBean {
    private GoCashierBeanParams params;

    public GoCashierBeanParams getParams() {
        return params;
    }

    public void setParams(GoCashierBeanParams params) {
        this.params = params;
    }

    /**
     * The three string fields stay null until set, while source is a primitive int that reads 0
     * when it is never set.
     */
    public static class GoCashierBeanParams {
        private String orderId;
        private String tailFlag;
        private String extend;
        private int source;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTailFlag() {
            return tailFlag;
        }

        public void setTailFlag(String tailFlag) {
            this.tailFlag = tailFlag;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
