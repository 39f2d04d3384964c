/*
 * Page header settings for a web page. They cover the navigation mode, the share and shop button
 * options, the status bar colour, a list of right-hand buttons, the top tabs and a title. The
 * block comment gives a sample of the expected key names and values. Everything is kept as read,
 * mostly as Strings, with no parsing or checks. The nested myTou class describes one right-hand
 * button.
 */
package com.lenovo.club.app.page.mallweb.bean;

import java.util.List;

public class HeadBean {
    /**
     * naviType : 1
     * isC2C : 1
     * gcode :
     * shareType :
     * naviRightList : []
     * naviImgUrl :
     * naviRightShare : 0
     * statusBarColor : #000000
     * naviTypeList : [{"name":"全部","code":"000001"}]
     * naviTitle:[{"title":"标题"，"txtColor":"#000000","bgColor":"#000000"}]
     */
    //0：即不显示主导航也不显示顶部tab导航  1：显示主导航  2：显示tab导航
    private String naviType;
    /**
     * Set to 0 explicitly, which is also the Java default for an int, so an unset isC2C reads 0.
     */
    private int isC2C = 0;
    /**
     * gcode has no documentation in the code beyond its name. Callers read it with getGCode
     * (capital C) and write it with setGcode.
     */
    private String gcode;
    //分享按钮显示类型 0:显示 1:不显示(过期隐藏)
    private String shareType;
    /**
     * Each entry is a myTou button. The sample above shows an empty list by default.
     */
    private List<myTou> naviRightList;
    private String naviImgUrl;
    //0:显示分享按钮 1：显示店铺按钮
    private String naviRightShare;
    //状态栏颜色
    private String statusBarColor;
    /**
     * Per the sample above, each tab entry carries a name and a code. A null list means the data
     * gave no tabs.
     */
    private List<NaviTypeTopTab> naviTypeList;

    //显示顶部标题
    private NaviTitle naviTitle;


    /**
     * isC2C is an int flag, and the sample above shows the value 1.
     */
    public int getIsC2C() {
        return isC2C;
    }

    public void setIsC2C(int isC2C) {
        this.isC2C = isC2C;
    }

    /**
     * The getter is spelled getGCode, while the setter is setGcode.
     */
    public String getGCode() {
        return gcode;
    }

    public void setGcode(String gcode) {
        this.gcode = gcode;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public List<myTou> getNaviRightList() {
        return naviRightList;
    }

    public void setNaviRightList(List<myTou> naviRightList) {
        this.naviRightList = naviRightList;
    }

    public String getNaviType() {
        return naviType;
    }

    public void setNaviType(String naviType) {
        this.naviType = naviType;
    }

    public String getNaviImgUrl() {
        return naviImgUrl;
    }

    public void setNaviImgUrl(String naviImgUrl) {
        this.naviImgUrl = naviImgUrl;
    }

    public String getNaviRightShare() {
        return naviRightShare;
    }

    public void setNaviRightShare(String naviRightShare) {
        this.naviRightShare = naviRightShare;
    }

    public List<NaviTypeTopTab> getNaviTypeList() {
        return naviTypeList;
    }

    public void setNaviTypeList(List<NaviTypeTopTab> naviTypeList) {
        this.naviTypeList = naviTypeList;
    }

    /**
     * The colour is kept as text such as "#000000" and is not parsed into a colour int here.
     */
    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public NaviTitle getNaviTitle() {
        return naviTitle;
    }

    public void setNaviTitle(NaviTitle naviTitle) {
        this.naviTitle = naviTitle;
    }

    @Override
    public String toString() {
        // gcode and shareType are printed without quotes, unlike the other String fields.
        return "HeadBean{" +
                "naviType='" + naviType + '\'' +
                ", isC2C=" + isC2C +
                ", gcode=" + gcode +
                ", shareType=" + shareType +
                ", naviRightList=" + naviRightList +
                ", naviImgUrl='" + naviImgUrl + '\'' +
                ", naviRightShare='" + naviRightShare + '\'' +
                ", statusBarColor='" + statusBarColor + '\'' +
                ", naviTypeList=" + naviTypeList +
                ", naviTitle=" + naviTitle +
                '}';
    }

    /**
     * One right-hand navigation button: a native flag, a name, an icon, an action and a button
     * type. The fields are public and also have getters and setters, and both forms reach the same
     * values.
     */
    public static class myTou {
        /**
         * isNative is an int flag and reads 0 when unset.
         */
        public int isNative;
        public String name;
        public String icon;
        public String action;
        /**
         * 按钮类型 0:默认 1：购物卡
         */
        public String buttonType;

        /**
         * The type is kept as the text "0" or "1" rather than as a number.
         */
        public String getButtonType() {
            return buttonType;
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }

        public int getIsNative() {
            return isNative;
        }

        public void setIsNative(int isNative) {
            this.isNative = isNative;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // The name, icon, action and button type are quoted, and isNative is printed as a bare
            // number.
            return "myTou{" +
                    "isNative=" + isNative +
                    ", name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", action='" + action + '\'' +
                    ", buttonType='" + buttonType + '\'' +
                    '}';
        }
    }

}
