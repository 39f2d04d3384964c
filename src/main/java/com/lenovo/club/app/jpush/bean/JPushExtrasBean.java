/*
 * A plain mutable holder for four strings: an activity id, a banner, an activity type and an app
 * URL. Each has a getter and a setter with no checks, and unset fields read as null.
 */
package com.lenovo.club.app.jpush.bean;

public class JPushExtrasBean {
    private String activityId;
    private String banner;
    private String activityType;
    private String appUrl;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
