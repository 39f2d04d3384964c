/*
 * Holds the extra fields of a tracking event: page names and class, area id, URL and title, target
 * path, order and product codes, search key, category and series, coupon ids, timing values and
 * flags, push plan and message ids, share platform, article id and text, the poster flag and app
 * usage time. Instances are built through the nested Builder, whose values the constructor copies
 * field by field, and the setters can still change them afterwards. AreaID maps each area name to
 * a string code, and Platform lists share targets.
 */
package com.lenovo.club.app.pageinfo.chuda;

public class ExData {
    /**
     * 上一页代码
     */
    private String previousPageName;
    /**
     * 当前页面代码
     */
    private String currentPageName;
    /**
     * 当前页面id
     */
    private String currentPageClass;
    /**
     * 当前页面板块id
     */
    private String areaID = "0";
    /**
     * 当前页面板块名
     */
    private String currentPageAreaName;
    /**
     * 当前url
     */
    private String currentUrl;
    /**
     * 当前页面标题
     */
    private String currentUrlTitle;
    /**
     * 跳转路径
     */
    private String targetPath;
    /**
     * 订单编号
     */
    private String orderCode;
    /**
     * 商品id
     */
    private String productCode;
    /**
     * 搜索词
     */
    private String key;
    /**
     * 类目
     */
    private String category;
    /**
     * 子类目
     */
    private String subCategory;
    /**
     * 当前系列名
     */
    private String series;
    /**
     * 优惠券ID
     */
    private String couponId;
    /**
     * 有礼参与券ID
     */
    private String giftCouponId;
    /**
     * 是否为页面时长最大值
     */
    private boolean isPageMaxTime;
    /**
     * 页面停留时长
     */
    private String pageLiveTime;
    /**
     * 是否为APP统计时长最大值
     */
    private boolean isKeyMaxTime;
    /**
     * 点击热词停留时间
     */
    private String keyTime;
    /**
     * push消息批次
     */
    private String planId;
    /**
     * 消息通道 messageId
     */
    private String messageId;
    /**
     * 分享平台
     *
     * @see com.lenovo.club.app.pageinfo.chuda.ExData.Platform
     */
    private String platform;
    /**
     * 文章id
     */
    private String articleId;
    /**
     * 用户分享文章时，自定义文案
     */
    private String content;

    /**
     * Set only through Builder.isPoster or setPoster, and false unless one of them is called. Its
     * getter is isPoster(), following the same boolean accessor pattern as isPageMaxTime and
     * isKeyMaxTime.
     */
    private boolean isPoster;
    /**
     * 应用使用时长
     */
    private String appLiveTime;

    /**
     * platform，保存到本地、微信好友、微信朋友圈、QQ好友、微博、复制链接。
     */
    public enum Platform {
        /**
         * Names seven share targets as constants, while the platform field is a plain String, so
         * the type does not tie a stored value to one of these constants.
         */
        微信小程序, 微信好友, 微信朋友圈, 微博, QQ好友, 复制链接, 保存本地
    }

    /**
     * Copies every Builder field, so an ExData reflects only the Builder's state at the moment
     * create() runs; later Builder calls do not change it. Every field is assigned here, so the
     * "0" initializer on areaID never decides the result; the Builder's own "0" default does. A
     * null builder throws NullPointerException on the first read.
     */
    public ExData(Builder builder) {
        this.previousPageName = builder.previousPageName;
        this.currentPageName = builder.currentPageName;
        this.currentPageClass = builder.currentPageClass;
        // Whatever the builder holds is copied, including null if areaID(null) was called, which
        // replaces the "0" default.
        this.areaID = builder.areaID;
        this.currentPageAreaName = builder.currentPageAreaName;
        this.currentUrl = builder.currentUrl;
        this.currentUrlTitle = builder.currentUrlTitle;
        this.targetPath = builder.targetPath;
        this.orderCode = builder.orderCode;
        this.productCode = builder.productCode;
        this.key = builder.key;
        this.category = builder.category;
        this.subCategory = builder.subCategory;
        this.series = builder.series;
        this.couponId = builder.couponId;
        this.giftCouponId = builder.giftCouponId;
        // The timing values are Strings, and the two max-time flags are separate booleans that
        // stay false unless set.
        this.isPageMaxTime = builder.isPageMaxTime;
        this.pageLiveTime = builder.pageLiveTime;
        this.isKeyMaxTime = builder.isKeyMaxTime;
        this.keyTime = builder.keyTime;

        // The push, share and article fields are copied the same way; each also has its own getter
        // and setter pair further down.
        this.planId = builder.planId;
        this.messageId = builder.messageId;
        this.platform = builder.platform;

        this.articleId = builder.articleId;
        this.content = builder.content;

        this.isPoster= builder.isPoster;
        this.appLiveTime= builder.appLiveTime;
    }


    /**
     * These setters let a built instance be patched before use. Unlike the Builder methods they
     * return nothing, so they cannot be chained.
     */
    public void setPreviousPageName(String previousPageName) {
        this.previousPageName = previousPageName;
    }

    public void setCurrentPageName(String currentPageName) {
        this.currentPageName = currentPageName;
    }

    public void setCurrentPageClass(String currentPageClass) {
        this.currentPageClass = currentPageClass;
    }

    /**
     * Accepts null or any string. The "0" default applies only when neither the Builder nor this
     * setter changed the value.
     */
    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setCurrentPageAreaName(String currentPageAreaName) {
        this.currentPageAreaName = currentPageAreaName;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setCurrentUrlTitle(String currentUrlTitle) {
        this.currentUrlTitle = currentUrlTitle;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setGiftCouponId(String giftCouponId) {
        this.giftCouponId = giftCouponId;
    }

    /**
     * Writes the isPageMaxTime field. The property name drops the is prefix, so the setter is
     * setPageMaxTime and the getter is isPageMaxTime.
     */
    public void setPageMaxTime(boolean pageMaxTime) {
        isPageMaxTime = pageMaxTime;
    }

    public void setPageLiveTime(String pageLiveTime) {
        this.pageLiveTime = pageLiveTime;
    }

    public void setKeyMaxTime(boolean keyMaxTime) {
        isKeyMaxTime = keyMaxTime;
    }

    public void setKeyTime(String keyTime) {
        this.keyTime = keyTime;
    }


    /**
     * Getters return the stored references unchanged: null for any String field never set, except
     * areaID, which starts as "0".
     */
    public String getPreviousPageName() {
        return previousPageName;
    }

    public String getCurrentPageName() {
        return currentPageName;
    }

    public String getCurrentPageClass() {
        return currentPageClass;
    }

    public String getAreaID() {
        return areaID;
    }

    public String getCurrentPageAreaName() {
        return currentPageAreaName;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getCurrentUrlTitle() {
        return currentUrlTitle;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getKey() {
        return key;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getSeries() {
        return series;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getGiftCouponId() {
        return giftCouponId;
    }

    public boolean isPageMaxTime() {
        return isPageMaxTime;
    }

    public String getPageLiveTime() {
        return pageLiveTime;
    }

    public boolean isKeyMaxTime() {
        return isKeyMaxTime;
    }

    public String getKeyTime() {
        return keyTime;
    }


    /**
     * From planId through appLiveTime, each getter and setter pair sits side by side, unlike the
     * earlier fields.
     */
    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }


    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isPoster() {
        return isPoster;
    }

    public void setPoster(boolean poster) {
        isPoster = poster;
    }

    public  String getAppLiveTime() {
        return appLiveTime;
    }

    public void setAppLiveTime(String appLiveTime) {
        this.appLiveTime = appLiveTime;
    }

    /**
     * A mutable builder that mirrors every ExData field with the same defaults: "0" for areaID,
     * false for the booleans and null for the other Strings. Each method stores its argument and
     * returns this, so calls chain. For example, new
     * Builder().currentPageName(a).areaID(AreaID.banner.getId()).create() yields areaID "2006".
     * Nothing is validated, and setting a value twice keeps the last one.
     */
    public static class Builder {
        private String previousPageName;
        private String currentPageName;
        private String currentPageClass;
        private String areaID = "0";
        private String currentPageAreaName;
        private String currentUrl;
        private String currentUrlTitle;
        private String targetPath;
        private String orderCode;
        private String productCode;
        private String key;
        private String category;
        private String subCategory;
        private String series;
        private String couponId;
        private String giftCouponId;
        private boolean isPageMaxTime;
        private String pageLiveTime;
        private boolean isKeyMaxTime;
        private String keyTime;

        private String planId;//push批次
        private String messageId;//消息通道 messageId
        private String platform;//分享平台

        private String articleId; //文章id
        private String content; //用户分享文章时，自定义文案

        private boolean isPoster;
        private String appLiveTime;

        public Builder isPageMaxTime(boolean isPageMaxTime) {
            this.isPageMaxTime = isPageMaxTime;
            return this;
        }

        public Builder isKeyMaxTime(boolean isKeyMaxTime) {
            this.isKeyMaxTime = isKeyMaxTime;
            return this;
        }

        public Builder previousPageName(String previousPageName) {
            this.previousPageName = previousPageName;
            return this;
        }

        public Builder currentPageName(String currentPageName) {
            this.currentPageName = currentPageName;
            return this;
        }

        public Builder currentPageClass(String currentPageClass) {
            this.currentPageClass = currentPageClass;
            return this;
        }

        public Builder areaID(String areaID) {
            this.areaID = areaID;
            return this;
        }

        public Builder currentPageAreaName(String currentPageAreaName) {
            this.currentPageAreaName = currentPageAreaName;
            return this;
        }

        public Builder currentUrl(String currentUrl) {
            this.currentUrl = currentUrl;
            return this;
        }

        public Builder currentUrlTitle(String currentUrlTitle) {
            this.currentUrlTitle = currentUrlTitle;
            return this;
        }

        public Builder targetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public Builder orderCode(String orderCode) {
            this.orderCode = orderCode;
            return this;
        }

        public Builder productCode(String productCode) {
            this.productCode = productCode;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder category(String category) {
            this.category = category;
            return this;
        }

        public Builder subCategory(String subCategory) {
            this.subCategory = subCategory;
            return this;
        }

        public Builder series(String series) {
            this.series = series;
            return this;
        }

        public Builder couponId(String couponId) {
            this.couponId = couponId;
            return this;
        }

        public Builder giftCouponId(String giftCouponId) {
            this.giftCouponId = giftCouponId;
            return this;
        }

        /**
         * Durations are taken as Strings, so any formatting of the time happens in the caller.
         */
        public Builder pageLiveTime(String pageLiveTime) {
            this.pageLiveTime = pageLiveTime;
            return this;
        }

        public Builder keyTime(String keyTime) {
            this.keyTime = keyTime;
            return this;
        }


        public Builder planId(String planId) {
            this.planId = planId;
            return this;
        }

        public Builder messageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder platform(String platform) {
            this.platform = platform;
            return this;
        }


        public Builder articleId(String articleId) {
            this.articleId = articleId;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        /**
         * Named like the field. Passing false clears a flag set earlier on this builder.
         */
        public Builder isPoster(boolean poster) {
            this.isPoster= poster;
            return this;
        }
        public Builder appLiveTime(String appLiveTime) {
            this.appLiveTime = appLiveTime;
            return this;
        }

        /**
         * Builds a new ExData from the current values on each call, so one builder can produce
         * several instances, and none of them is affected by later builder calls.
         */
        public ExData create() {
            return new ExData(this);
        }
    }

    /**
     * Maps each page area to its code through getId. The codes do not follow position: 消息 has
     * ordinal 1 and id "1001", while 口令 has ordinal 6 and id "1007", so use getId rather than
     * ordinal(). The constants are grouped by code range, with the 1000s first, then the 2000s and
     * 3000s.
     */
    public enum AreaID {
        push("1000"),
        消息("1001"),
        消息通道("1002"),
        外部唤起("1003"),
        启动页广告("1004"),
        首次下载安装("1005"),
        口令("1007"),
        弹窗("1008"),
        消息中心("1009"),
        导航("2000"),
        通栏("2001"),
        一行两栏("2002"),
        一行三栏("2003"),
        一行四栏("2004"),
        一行五栏("2005"),
        banner("2006"),
        金刚位("2007"),
        每日上新("2008"),
        联想("2009"),
        种草组合("2010"),
        热销榜("2011"),
        新用户通栏("2012"),
        新用户组件("2013"),
        横滑组件("2014"),
        百宝箱("2015"),
        推荐滚动消息("2016"),
        新秒杀组件("2017"),
        列横向轮播("2018"),
        列一行N栏("2019"),
        列N栏竖向轮播("2020"),
        一行N栏("2021"),
        小广告("2022"),
        销服_顶导("2035"),
        新横滑组件("2036"),
        设备组件("2037"),
        附近网点组件("2038"),
        常见问题组件("2039"),
        圈子社区组件("2040"),
        联动Banner("2041"),

        智能推荐("3000"),
        列表("3001"),
        分类广告("3002"),
        分类("3003"),
        菜单("3004"),
        我的资产("3005"),
        会员身份("3006"),
        会员card("3007"),
        我的订单("3008"),
        签到按钮("3009"),
        我的设备("3010"),
        订单("3011");
        /**
         * Fixed for each constant by the constructor and never reassigned.
         */
        private String id;

        AreaID(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }


}
