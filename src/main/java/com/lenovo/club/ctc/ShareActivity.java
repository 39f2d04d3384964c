/*
 * Holds one entry of the share-activity list, and format fills it from a JSON node. Each of its
 * eleven string fields is taken from the key of the same name. ShareActivities.format calls it for
 * every element of res.alist. No value is parsed or checked here, so dates, status and class id
 * stay exactly as the service's text.
 */
package com.lenovo.club.ctc;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * 分享列表数据
 */
public class ShareActivity {

    /**
     * Start of the activity kept as text. It is not parsed, so any comparison with
     * activitieenddate is left to the caller.
     */
    private String activitiebegindate;
    private String platformcode;
    private String activitiepicurl;
    /**
     * The key read in format has this exact spelling; renaming the field's key string without
     * matching the service breaks the mapping.
     */
    private String activitiedescptions;
    private String activitiename;// 活动标题
    private String sharemessage;// 分享信息
    /**
     * End of the activity, also kept as unparsed text.
     */
    private String activitieenddate;
    private String activitieclassid;// 活动类id
    private String sharepicurl;// 分享小图
    private String activitieurl;// 活动地址
    /**
     * Held as a string, so callers compare it as text rather than as a number.
     */
    private String activitystatus;// 活动状态

    public String getActivitiebegindate() {
        return activitiebegindate;
    }

    public void setActivitiebegindate(String activitiebegindate) {
        this.activitiebegindate = activitiebegindate;
    }

    public String getPlatformcode() {
        return platformcode;
    }

    public void setPlatformcode(String platformcode) {
        this.platformcode = platformcode;
    }

    public String getActivitiepicurl() {
        return activitiepicurl;
    }

    public void setActivitiepicurl(String activitiepicurl) {
        this.activitiepicurl = activitiepicurl;
    }

    public String getActivitiedescptions() {
        return activitiedescptions;
    }

    public void setActivitiedescptions(String activitiedescptions) {
        this.activitiedescptions = activitiedescptions;
    }

    public String getActivitiename() {
        return activitiename;
    }

    public void setActivitiename(String activitiename) {
        this.activitiename = activitiename;
    }

    public String getSharemessage() {
        return sharemessage;
    }

    public void setSharemessage(String sharemessage) {
        this.sharemessage = sharemessage;
    }

    public String getActivitieenddate() {
        return activitieenddate;
    }

    public void setActivitieenddate(String activitieenddate) {
        this.activitieenddate = activitieenddate;
    }

    public String getActivitieclassid() {
        return activitieclassid;
    }

    public void setActivitieclassid(String activitieclassid) {
        this.activitieclassid = activitieclassid;
    }

    public String getSharepicurl() {
        return sharepicurl;
    }

    public void setSharepicurl(String sharepicurl) {
        this.sharepicurl = sharepicurl;
    }

    public String getActivitieurl() {
        return activitieurl;
    }

    public void setActivitieurl(String activitieurl) {
        this.activitieurl = activitieurl;
    }

    public String getActivitystatus() {
        return activitystatus;
    }

    public void setActivitystatus(String activitystatus) {
        this.activitystatus = activitystatus;
    }

    /**
     * A null node gives null. Otherwise each key is read one by one with getString and no defaults
     * are set here, so the bean reflects only what the node holds. Every key name matches its
     * field name, so adding a field means adding both a setter call and the matching key here.
     */
    public static ShareActivity format(JsonNode res) throws MatrixException {
        if (res == null) {
            return null;
        }
        JsonWrapper json = new JsonWrapper(res);
        ShareActivity activity = new ShareActivity();
        activity.setActivitiebegindate(json.getString("activitiebegindate"));
        activity.setPlatformcode(json.getString("platformcode"));
        activity.setActivitiepicurl(json.getString("activitiepicurl"));
        activity.setActivitiedescptions(json.getString("activitiedescptions"));
        activity.setActivitiename(json.getString("activitiename"));
        activity.setSharemessage(json.getString("sharemessage"));
        activity.setActivitieenddate(json.getString("activitieenddate"));
        activity.setActivitieclassid(json.getString("activitieclassid"));
        activity.setSharepicurl(json.getString("sharepicurl"));
        activity.setActivitieurl(json.getString("activitieurl"));
        activity.setActivitystatus(json.getString("activitystatus"));
        return activity;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, which is useful when logging a parsed entry.
        return "ShareActivity [activitiebegindate=" + activitiebegindate + ", platformcode=" + platformcode
                + ", activitiepicurl=" + activitiepicurl + ", activitiedescptions=" + activitiedescptions
                + ", activitiename=" + activitiename + ", sharemessage=" + sharemessage + ", activitieenddate="
                + activitieenddate + ", activitieclassid=" + activitieclassid + ", sharepicurl=" + sharepicurl
                + ", activitieurl=" + activitieurl + ", activitystatus=" + activitystatus + "]";
    }

}
