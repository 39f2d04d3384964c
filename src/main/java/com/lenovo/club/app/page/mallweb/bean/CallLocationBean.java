/*
 * Holds a FuncBean call whose params carry two flags, isHour and isAlert.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class CallLocationBean extends FuncBean {
    private CallLocationParams params;

    public CallLocationParams getParams() {
        return params;
    }

    public void setParams(CallLocationParams params) {
        this.params = params;
    }

    /**
     * Both flags are primitive booleans, so a flag that was never set reads as false and cannot be
     * null.
     */
    public static class CallLocationParams {
        private boolean isHour;
        private boolean isAlert;

        public boolean isHour() {
            return isHour;
        }

        public void setHour(boolean hour) {
            isHour = hour;
        }

        public boolean isAlert() {
            return isAlert;
        }

        public void setAlert(boolean alert) {
            isAlert = alert;
        }
    }
}
