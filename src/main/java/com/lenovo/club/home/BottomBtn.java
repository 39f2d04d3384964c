/*
 * Holds one bottom navigation button as read from a server JSON node. formatTOObject copies each
 * known key into a new instance. serviceTime is not part of the button JSON: CommonBottoms stamps
 * it afterwards from the envelope time, so a button built directly by formatTOObject keeps 0
 * there.
 */
package com.lenovo.club.home;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

public class BottomBtn {
    /**
     * 按钮颜色
     */
    private String fontColor;
    /**
     * 按钮图标
     */
    private String pic;
    /**
     * 按钮文字
     */
    private String txt;
    /**
     * 按钮类型
     */
    private int bottomButtonType;
    /**
     * 按钮跳转链接
     */
    private String url;
    /**
     * 数量
     */
    private int num;

    /**
     * 服务器时间
     */
    private long serviceTime;

    /**
     * 灰度字段
     */
    private String flag;
    /**
     * API灰度字段
     */
    private String flags;
    /**
     * 客服图标
     */
    private String servicepic;
    /**
     * 客服文字
     */
    private String servicetxt;


    /**
     * Link read from the actUrl key of the button node.
     */
    private String actUrl;
    /**
     * Read from the aiShow key with JsonWrapper.getBoolean, and false until set.
     */
    private boolean aiShow;
    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getBottomButtonType() {
        return bottomButtonType;
    }

    public void setBottomButtonType(int bottomButtonType) {
        this.bottomButtonType = bottomButtonType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(long serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public String getServicepic() {
        return servicepic;
    }

    public void setServicepic(String servicepic) {
        this.servicepic = servicepic;
    }

    public String getServicetxt() {
        return servicetxt;
    }

    public void setServicetxt(String servicetxt) {
        this.servicetxt = servicetxt;
    }


    public String getActUrl() {
        return actUrl;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }


    public boolean isAiShow() {
        return aiShow;
    }

    public void setAiShow(boolean aiShow) {
        this.aiShow = aiShow;
    }

    /**
     * Rejects a null node with E_JSON_NULL before any field is read, so a caller walking an array
     * fails on the first null element instead of adding an empty button. Every other key is read
     * without a presence check, so what an absent key yields depends on the JsonWrapper getters.
     */
    public static BottomBtn formatTOObject(JsonNode element) throws MatrixException {
        if (element == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jsonWrapper = new JsonWrapper(element);
        BottomBtn bottomBtn = new BottomBtn();
        // Key names match the field names one to one, so renaming a field here must keep the JSON
        // key string unchanged.
        bottomBtn.setFontColor(jsonWrapper.getString("fontColor"));
        bottomBtn.setPic(jsonWrapper.getString("pic"));
        bottomBtn.setTxt(jsonWrapper.getString("txt"));
        // bottomButtonType and num go through the one-argument getInt, unlike the envelope status,
        // which passes an explicit default of -1.
        bottomBtn.setBottomButtonType(jsonWrapper.getInt("bottomButtonType"));
        bottomBtn.setUrl(jsonWrapper.getString("url"));
        bottomBtn.setNum(jsonWrapper.getInt("num"));
        bottomBtn.setFlag(jsonWrapper.getString("flag"));
        bottomBtn.setFlags(jsonWrapper.getString("flags"));
        bottomBtn.setServicepic(jsonWrapper.getString("servicepic"));
        bottomBtn.setServicetxt(jsonWrapper.getString("servicetxt"));
        bottomBtn.setActUrl(jsonWrapper.getString("actUrl"));
        // aiShow is the only boolean key read from the button node.
        bottomBtn.setAiShow(jsonWrapper.getBoolean("aiShow"));
        return bottomBtn;
    }

    @Override
    public String toString() {
        // Prints serviceTime alongside the parsed fields, which shows whether CommonBottoms has
        // stamped it.
        return "BottomBtn{" +
                "fontColor='" + fontColor + '\'' +
                ", pic='" + pic + '\'' +
                ", txt='" + txt + '\'' +
                ", bottomButtonType=" + bottomButtonType +
                ", url='" + url + '\'' +
                ", num=" + num +
                ", serviceTime=" + serviceTime +
                ", flag='" + flag + '\'' +
                ", flags='" + flags + '\'' +
                ", servicepic='" + servicepic + '\'' +
                ", servicetxt='" + servicetxt + '\'' +
                '}';
    }
}
