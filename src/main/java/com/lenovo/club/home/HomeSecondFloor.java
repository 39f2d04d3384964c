/*
 * Holds one second-floor block of the home page: titles, colours, the background image and its
 * type, the more link, flags and numeric ids. format copies each JSON key into the field of the
 * same name. serviceTime is the only field it does not read; HomeAll.format sets it afterwards
 * from the response's top-level time. Unlike the other home classes here that carry data, this
 * class does not implement Serializable.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class HomeSecondFloor  {

    private String moreBgColor;
    private String bgImg;
    private int sort;
    private boolean login;
    private String title;
    private int type;
    private String extendsInfo;
    private int bgType;
    private String subTitle;
    private String moreTitle;
    /**
     * Kept as the raw string from the JSON; no numeric parsing is done on it.
     */
    private String percentage;
    private String dataTitle;
    private int id;
    private String moreUrl;
    private String fontColor;


    /**
     * This field has no JSON key of its own. HomeAll.format fills it with the time value of the
     * enclosing response after format returns.
     */
    private long serviceTime;
    private boolean alert;
    /**
     * Stored as the long read from the updateDate key, with no conversion to a date type.
     */
    private long updateDate;

    public String getMoreBgColor() {
        return moreBgColor;
    }

    public void setMoreBgColor(String moreBgColor) {
        this.moreBgColor = moreBgColor;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtendsInfo() {
        return extendsInfo;
    }

    public void setExtendsInfo(String extendsInfo) {
        this.extendsInfo = extendsInfo;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoreUrl() {
        return moreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * A null node throws a MatrixException carrying E_JSON_NULL rather than returning null, so
     * callers check first, as HomeAll does.
     */
    public static HomeSecondFloor format(JsonNode jn) throws MatrixException {
        if (jn == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jw = new JsonWrapper(jn);
        HomeSecondFloor homeSecondFloor = new HomeSecondFloor();
        // Each call maps one JSON key to the field of the same name, and the calls do not depend
        // on one another's order. sort, type, bgType and id are read with getInt and updateDate
        // with getLong. login and alert are read as booleans, and the rest as strings.
        homeSecondFloor.setMoreBgColor(jw.getString("moreBgColor"));
        homeSecondFloor.setBgImg(jw.getString("bgImg"));
        homeSecondFloor.setSort(jw.getInt("sort"));
        homeSecondFloor.setLogin(jw.getBoolean("login"));
        homeSecondFloor.setTitle(jw.getString("title"));
        homeSecondFloor.setType(jw.getInt("type"));
        homeSecondFloor.setExtendsInfo(jw.getString("extendsInfo"));
        homeSecondFloor.setBgType(jw.getInt("bgType"));
        homeSecondFloor.setSubTitle(jw.getString("subTitle"));
        homeSecondFloor.setMoreTitle(jw.getString("moreTitle"));
        homeSecondFloor.setPercentage(jw.getString("percentage"));
        homeSecondFloor.setDataTitle(jw.getString("dataTitle"));
        homeSecondFloor.setId(jw.getInt("id"));
        homeSecondFloor.setMoreUrl(jw.getString("moreUrl"));
        homeSecondFloor.setFontColor(jw.getString("fontColor"));
        homeSecondFloor.setAlert(jw.getBoolean("alert"));
        homeSecondFloor.setUpdateDate(jw.getLong("updateDate"));
        // serviceTime is still 0 here and holds a real value only after the caller sets it.
        return homeSecondFloor;
    }

    @Override
    public String toString() {
        // Lists every field, including serviceTime. String values are wrapped in single quotes, so
        // a null field prints as 'null' and an empty one as ''.
        return "HomeSecondFloor{" +
                "moreBgColor='" + moreBgColor + '\'' +
                ", bgImg='" + bgImg + '\'' +
                ", sort=" + sort +
                ", login=" + login +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", extendsInfo='" + extendsInfo + '\'' +
                ", bgType=" + bgType +
                ", subTitle='" + subTitle + '\'' +
                ", moreTitle='" + moreTitle + '\'' +
                ", percentage='" + percentage + '\'' +
                ", dataTitle='" + dataTitle + '\'' +
                ", id=" + id +
                ", moreUrl='" + moreUrl + '\'' +
                ", fontColor='" + fontColor + '\'' +
                ", serviceTime=" + serviceTime +
                ", alert=" + alert +
                ", updateDate=" + updateDate +
                '}';
    }
}
