/*
 * Holds a FuncBean call whose params carry an activity id and an alert description.
 */
package com.lenovo.club.app.page.mallweb.bean;

public class AppNotificationAuthBean extends FuncBean {
    private AppNotificationAuthBeanParams params;

    public AppNotificationAuthBeanParams getParams() {
        return params;
    }

    public void setParams(AppNotificationAuthBeanParams params) {
        this.params = params;
    }

    /**
     * activityId and alertDesc are plain strings that stay null until set, and nothing here checks
     * their contents.
     */
    public static class AppNotificationAuthBeanParams {
        private String activityId;
        private String alertDesc;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getAlertDesc() {
            return alertDesc;
        }

        public void setAlertDesc(String alertDesc) {
            this.alertDesc = alertDesc;
        }
    }
}
