/*
 * Holds share details and builds them from a JSON string. formatBean reads a fixed set of keys
 * into a new bean through its setters; the other fields are filled only when their setters are
 * called. getShareSource falls back to shareType when no source was set, while toString prints
 * every field exactly as stored.
 */
package com.lenovo.club.app.page.mallweb.javascript;

import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;

public class ShareBean {
    /**
     * These plain strings are read from the JSON keys of the same names in formatBean, and each
     * stays null until it is set.
     */
    private String picpath;
    private String url;
    private String miaoshu;
    private String title;
    private String code;
    /**
     * The three support flags default to false; formatBean reads them with getBoolean from the
     * keys isSupportMiniProgram, isSupportCommand and isSupportPlaybill.
     */
    private boolean isSupportMiniProgram;
    private boolean isSupportCommand;
    private boolean isSupportPlaybill;
    /**
     * This is also the value getShareSource returns when shareSource is null or empty.
     */
    private String shareType;
    //1 到手价格
    private String activityPrice;
    //2 市场价格
    private String basePrice;
    //   FA名称
    private String faName;
    //    是否获取站点传播者分享
    private boolean isGetSiteSpreadSharing;

    /**
     * formatBean never sets this, so a parsed bean reports shareType from getShareSource until
     * setShareSource is called with a non-empty value.
     */
    private String shareSource;
    //   活动类型
    private int activityType;
    //  活动ID
    private String activityId;

    //    文章Id
    private String articleId;
    //	C2C合伙人活动分享标题
    private String c2cPartnerShareTitle;
    //	C2C合伙人活动分享内容
    private String c2cPartnerShareContent;
    //	C2C合伙人活动分享现金
    private String c2cPartnerShareCash;
    //	C2C合伙人活动分享权益点
    private String c2cPartnerShareRightsPoints;
    //	C2C合伙人活动截止时间
    private String c2cPartnerActivityEndTime;
    //	C2C合伙人活动ID
    private String c2cActivityId;
    //	C2C合伙人小组ID
    private String c2cGroupId;

    public String getPicpath() {
        return picpath;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The field, the getter and the JSON key keep the is prefix, while the setter name drops it.
     */
    public boolean isSupportMiniProgram() {
        return isSupportMiniProgram;
    }

    public void setSupportMiniProgram(boolean supportMiniProgram) {
        isSupportMiniProgram = supportMiniProgram;
    }

    public boolean isSupportCommand() {
        return isSupportCommand;
    }

    public void setSupportCommand(boolean supportCommand) {
        isSupportCommand = supportCommand;
    }

    public boolean isSupportPlaybill() {
        return isSupportPlaybill;
    }

    public void setSupportPlaybill(boolean supportPlaybill) {
        isSupportPlaybill = supportPlaybill;
    }

    /**
     * Returns the stored shareType only; the fallback logic lives in getShareSource.
     */
    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Prices are kept as the strings that were read, with no numeric conversion.
     */
    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getFaName() {
        return faName;
    }

    public void setFaName(String faName) {
        this.faName = faName;
    }

    public boolean isGetSiteSpreadSharing() {
        return isGetSiteSpreadSharing;
    }

    /**
     * formatBean fills this from the isGetSiteSpreadSharing key.
     */
    public void setGetSiteSpreadSharing(boolean getSiteSpreadSharing) {
        isGetSiteSpreadSharing = getSiteSpreadSharing;
    }

    public String getShareSource() {
        // The null check comes first, and StringUtils.isEmpty then covers the empty case. For
        // example, with shareSource null and shareType "A" this returns "A", while with
        // shareSource "B" it returns "B" whatever shareType holds.
        if (shareSource == null || StringUtils.isEmpty(shareSource)) {
            return shareType;
        }
        return this.shareSource;
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }

    /**
     * A bean whose activityType was never set returns 0, since the field is a primitive int.
     */
    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * This is set only through setArticleId; formatBean reads no articleId key.
     */
    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * The C2C partner fields below are likewise filled only through their setters and never by
     * formatBean.
     */
    public String getC2cPartnerShareTitle() {
        return c2cPartnerShareTitle;
    }

    public void setC2cPartnerShareTitle(String c2cPartnerShareTitle) {
        this.c2cPartnerShareTitle = c2cPartnerShareTitle;
    }

    public String getC2cPartnerShareContent() {
        return c2cPartnerShareContent;
    }

    public void setC2cPartnerShareContent(String c2cPartnerShareContent) {
        this.c2cPartnerShareContent = c2cPartnerShareContent;
    }

    public String getC2cPartnerShareCash() {
        return c2cPartnerShareCash;
    }

    public void setC2cPartnerShareCash(String c2cPartnerShareCash) {
        this.c2cPartnerShareCash = c2cPartnerShareCash;
    }

    public String getC2cPartnerShareRightsPoints() {
        return c2cPartnerShareRightsPoints;
    }

    public void setC2cPartnerShareRightsPoints(String c2cPartnerShareRightsPoints) {
        this.c2cPartnerShareRightsPoints = c2cPartnerShareRightsPoints;
    }

    public String getC2cActivityId() {
        return c2cActivityId;
    }

    public void setC2cActivityId(String c2cActivityId) {
        this.c2cActivityId = c2cActivityId;
    }

    public String getC2cGroupId() {
        return c2cGroupId;
    }

    public void setC2cGroupId(String c2cGroupId) {
        this.c2cGroupId = c2cGroupId;
    }

    /**
     * The end time is kept as a string as given; this class does no date parsing.
     */
    public String getC2cPartnerActivityEndTime() {
        return c2cPartnerActivityEndTime;
    }

    public void setC2cPartnerActivityEndTime(String c2cPartnerActivityEndTime) {
        this.c2cPartnerActivityEndTime = c2cPartnerActivityEndTime;
    }


    /**
     * Returns null before any parsing when StringUtils.isEmpty reports value empty, so callers
     * must handle a null bean as well as the declared MatrixException.
     */
    public static ShareBean formatBean(String value) throws MatrixException {
        if(StringUtils.isEmpty(value)){
            return null;
        }
        ShareBean shareBean = new ShareBean();
        // The whole string is handed to JsonWrapper at once, and each getter below reads one key
        // by name.
        JsonWrapper jsonWrapper = new JsonWrapper(value);
        shareBean.setPicpath(jsonWrapper.getString("picpath"));
        shareBean.setUrl(jsonWrapper.getString("url"));
        shareBean.setMiaoshu(jsonWrapper.getString("miaoshu"));
        shareBean.setTitle(jsonWrapper.getString("title"));
        shareBean.setCode(jsonWrapper.getString("code"));
        // The three support flags and isGetSiteSpreadSharing are read as booleans, activityType as
        // an int, and every other key here as a string.
        shareBean.setSupportMiniProgram(jsonWrapper.getBoolean("isSupportMiniProgram"));
        shareBean.setSupportCommand(jsonWrapper.getBoolean("isSupportCommand"));
        shareBean.setSupportPlaybill(jsonWrapper.getBoolean("isSupportPlaybill"));
        shareBean.setShareType(jsonWrapper.getString("shareType"));
        shareBean.setActivityPrice(jsonWrapper.getString("activityPrice"));
        shareBean.setBasePrice(jsonWrapper.getString("basePrice"));
        shareBean.setFaName(jsonWrapper.getString("faName"));
        shareBean.setGetSiteSpreadSharing(jsonWrapper.getBoolean("isGetSiteSpreadSharing"));
        // activityType is the only numeric key read here; activityId, just below, is read as a
        // string.
        shareBean.setActivityType(jsonWrapper.getInt("activityType"));
        shareBean.setActivityId(jsonWrapper.getString("activityId"));
        return shareBean;
    }

    @Override
    public String toString() {
        // This prints the raw shareSource field, not the getShareSource fallback, so a parsed bean
        // shows shareSource='null' even though getShareSource returns shareType.
        return "ShareBean{" +
                "picpath='" + picpath + '\'' +
                ", url='" + url + '\'' +
                ", miaoshu='" + miaoshu + '\'' +
                ", title='" + title + '\'' +
                ", code='" + code + '\'' +
                ", isSupportMiniProgram=" + isSupportMiniProgram +
                ", isSupportCommand=" + isSupportCommand +
                ", isSupportPlaybill=" + isSupportPlaybill +
                ", shareType='" + shareType + '\'' +
                ", activityPrice='" + activityPrice + '\'' +
                ", basePrice='" + basePrice + '\'' +
                ", faName='" + faName + '\'' +
                ", isGetSiteSpreadSharing=" + isGetSiteSpreadSharing +
                ", shareSource='" + shareSource + '\'' +
                ", activityType=" + activityType +
                ", activityId='" + activityId + '\'' +
                ", c2cPartnerShareTitle='" + c2cPartnerShareTitle + '\'' +
                ", c2cPartnerShareContent='" + c2cPartnerShareContent + '\'' +
                ", c2cPartnerShareCash='" + c2cPartnerShareCash + '\'' +
                ", c2cPartnerShareRightsPoints='" + c2cPartnerShareRightsPoints + '\'' +
                ", c2cPartnerActivityEndTime='" + c2cPartnerActivityEndTime + '\'' +
                ", c2cActivityId='" + c2cActivityId + '\'' +
                ", c2cGroupId='" + c2cGroupId + '\'' +
                ", articleId='" + articleId + '\'' +
                '}';
    }
}
