/*
 * Holds one header state of the top navigation bar; CommonTopNav.format builds two of these, from
 * the default and slide nodes. formatTOObject copies each scalar key into the setter of the same
 * name, reading integers, strings, one boolean and one long. Any field it does not set stays at
 * its Java default.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * A plain data holder: every field has a setter and a getter with no validation, and no field is
 * derived from another.
 */
public class CommonTopStatus {
    /**
     * 父级
     */
    private int parent;
    /**
     * 点击人数
     */
    private int clickUserCnt;
    /**
     * 是否显示new
     */
    private int displayNew;
    /**
     * 点击总数
     */
    private int clickCnt;
    /**
     * 更新时间
     */
    private long updateTime;
    /**
     * 图片地址
     */
    private String pic;
    /**
     * 图标图片
     */
    private String iconPic;
    /**
     * 顺序
     */
    private int sort;
    /**
     * 副标题
     */
    private String subTxt;
    /**
     * 是否登录
     */
    private boolean login;
    /**
     * 类型
     */
    private int type;
    /**
     * 子项
     */
    private List<?> childs;
    /**
     * 版本
     */
    private String version;
    /**
     * 跳转地址
     */
    private String url;
    /**
     * 扩展信息
     */
    private String extInfo;
    /**
     * 标题
     */
    private String txt;
    /**
     * 链接类型
     */
    private int urlType;
    /**
     * 设备id
     */
    private int appid;
    /**
     * id
     */
    private int id;
    /**
     * 排列顺序
     */
    private int row;
    /**
     * 标题颜色
     */
    private String fontColor;
    /**
     * 状态
     */
    private int status;

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setClickUserCnt(int clickUserCnt) {
        this.clickUserCnt = clickUserCnt;
    }

    public void setDisplayNew(int displayNew) {
        this.displayNew = displayNew;
    }

    public void setClickCnt(int clickCnt) {
        this.clickCnt = clickCnt;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIconPic() {
        return iconPic;
    }

    public void setIconPic(String iconPic) {
        this.iconPic = iconPic;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubTxt(String subTxt) {
        this.subTxt = subTxt;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Accepts a list of any element type, and nothing in this class inspects its elements.
     */
    public void setChilds(List<?> childs) {
        this.childs = childs;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getParent() {
        return parent;
    }

    public int getClickUserCnt() {
        return clickUserCnt;
    }

    public int getDisplayNew() {
        return displayNew;
    }

    public int getClickCnt() {
        return clickCnt;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getPic() {
        return pic;
    }

    public int getSort() {
        return sort;
    }

    public String getSubTxt() {
        return subTxt;
    }

    /**
     * The boolean getter uses the is prefix, as bean conventions expect for a primitive boolean.
     */
    public boolean isLogin() {
        return login;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<?> getChilds() {
        return childs;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getTxt() {
        return txt;
    }

    public int getUrlType() {
        return urlType;
    }

    public int getAppid() {
        return appid;
    }

    public int getId() {
        return id;
    }

    public int getRow() {
        return row;
    }

    public String getFontColor() {
        return fontColor;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Rejects a null node with E_JSON_NULL before creating the object. The reads are independent
     * because each setter writes its own field, so their order has no effect.
     */
    public static CommonTopStatus formatTOObject(JsonNode element) throws MatrixException {
        if (element == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(element);
        CommonTopStatus status = new CommonTopStatus();
        // Key names match the field names exactly, so these string literals are the JSON contract.
        status.setAppid(jsonWrapper.getInt("appid"));
        status.setClickCnt(jsonWrapper.getInt("clickCnt"));
        // displayNew stays an integer as sent and is not converted to a boolean.
        status.setDisplayNew(jsonWrapper.getInt("displayNew"));
        status.setExtInfo(jsonWrapper.getString("extInfo"));
        status.setFontColor(jsonWrapper.getString("fontColor"));
        // id, appid, row and sort are all taken as plain int values with no range check.
        status.setId(jsonWrapper.getInt("id"));
        // login is read with getBoolean, the only boolean key in this node.
        status.setLogin(jsonWrapper.getBoolean("login"));
        status.setParent(jsonWrapper.getInt("parent"));
        status.setPic(jsonWrapper.getString("pic"));
        // pic and iconPic are separate keys kept in separate fields.
        status.setIconPic(jsonWrapper.getString("iconPic"));
        status.setRow(jsonWrapper.getInt("row"));
        status.setSort(jsonWrapper.getInt("sort"));
        // This status comes from the header node itself and is unrelated to the envelope status
        // that CommonTopNav.format has already checked.
        status.setStatus(jsonWrapper.getInt("status"));
        status.setSubTxt(jsonWrapper.getString("subTxt"));
        // txt and subTxt fill the title and subtitle fields and are stored as received.
        status.setTxt(jsonWrapper.getString("txt"));
        status.setType(jsonWrapper.getInt("type"));
        // updateTime is read as a long. A value such as 3000000000 exceeds the int maximum of
        // 2147483647 and fits only because getLong is used.
        status.setUpdateTime(jsonWrapper.getLong("updateTime"));
        status.setUrl(jsonWrapper.getString("url"));
        // urlType and url are stored independently, and nothing here checks that they agree.
        status.setUrlType(jsonWrapper.getInt("urlType"));
        status.setVersion(jsonWrapper.getString("version"));
        return status;
    }

    @Override
    public String toString() {
        // The printed label is CommonTopDefaultStatus for both the default and the slide state, so
        // log lines do not tell them apart.
        return "CommonTopDefaultStatus{" +
                "parent=" + parent +
                ", clickUserCnt=" + clickUserCnt +
                ", displayNew=" + displayNew +
                ", clickCnt=" + clickCnt +
                ", updateTime=" + updateTime +
                ", pic='" + pic + '\'' +
                ", iconPic='" + iconPic + '\'' +
                ", sort=" + sort +
                ", subTxt='" + subTxt + '\'' +
                ", login=" + login +
                ", type=" + type +
                ", childs=" + childs +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", extInfo='" + extInfo + '\'' +
                ", txt='" + txt + '\'' +
                ", urlType=" + urlType +
                ", appid=" + appid +
                ", id=" + id +
                ", row=" + row +
                ", fontColor='" + fontColor + '\'' +
                ", status=" + status +
                '}';
    }
}
