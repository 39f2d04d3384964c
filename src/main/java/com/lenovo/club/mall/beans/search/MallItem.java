/*
 * Turns one JSON node into a MallItem bean whose fields are all text, except for a list of
 * SearchLabelDetail entries. The static formatTOObject builds the bean in several steps. It
 * rejects a null node, wraps the node in a JsonWrapper, and copies each scalar key through the
 * matching setter. It then builds the promotionTag list by handing each child of a nested node to
 * SearchLabelDetail.formatTOObject. The remaining methods are plain field access with no checks,
 * plus a toString that prints every field.
 */
package com.lenovo.club.mall.beans.search;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * Every flag, price, count and time is kept as the String that JsonWrapper.getString returned, so
 * no parsing, range check or validation happens in this class. Code that compares, sums or tests
 * these values must convert the text itself.
 */
public class MallItem implements Serializable{

    /**
     * The fixed serialVersionUID keeps the stream identity stable when fields are added or
     * removed, and Java serialization then gives absent fields their default of null. Writing a
     * MallItem also requires promotionTag and every element in it to be serializable.
     */
    private static final long serialVersionUID = -5625411190066786129L;
    //活动类型
    private String activityType;
    //活动状态
    private String activityStatus;
    //APP优惠券标示
    private String appCoupon;
    //APP优惠券优惠金额
    private String appCouponMaxAmount;
    //APP售价
    private String appPrice;
    //APP预约金额
    private String appReservationPrice;
    //摘要
    private String brief;
    /**
     * Filled from the JSON key "code". Besides its getter, its setter and toString, nothing in
     * this class uses it.
     */
    private String code;
    //评论数
    private String comment;
    //PC优惠券
    private String coupon;
    //PC优惠券缩略图
    private String couponThumbnail;
    /**
     * Read in formatTOObject from the key "delineatePrice", after activityName. The read order
     * makes no difference because each key is looked up on its own.
     */
    private String delineatePrice;//划线价
    //会员价
    private String eppPrice;
    //好评率
    private String favorRate;
    /**
     * Read from the key "fullReduce". fullReduceDataV2 comes from its own key, and neither value
     * is derived from the other here.
     */
    private String fullReduce;
    //满减信息
    private String fullReduceDataV2;
    //分期期数
    private String installmentCycle;
    //是否APP专属商品
    private String isAppExtension;
    //是否可在app渠道销售的商品
    private String isAppSales;
    //是否赠品
    private String isGift;
    //是否组合商品
    private String isCombinedGoods;
    //是否是私人订制
    private String isPersonals;
    //是否支持分期
    private String isInstallment;
    //是否支持以旧换新
    private String isOldForNew;
    //是否选配
    private String isOption;
    //是否是礼包
    private String isPack;
    //是否PC专属商品
    private String isPcExtension;
    //是否可在PC渠道销售的商品
    private String isPcSales;
    //是否个性化
    private String isPersonal;
    //是否有形
    private String isPhysical;
    //是否预售商品
    private String isPreSale;
    //是否自营商品
    private String isProprietary;
    //是否显示价格
    private String isShowPrice;
    //是否wap专属商品
    private String isWapExtension;
    //是否可在wap渠道销售的商品
    private String isWapSales;
    //是否微信专属商品
    private String isWeiXinExtension;
    //是否可在微信渠道销售的商品
    private String isWeiXinSales;
    //商品类别
    private String mallType;
    //商品名称
    private String name;
    //通用地址
    private String path;
    //PC优惠券
    private String pcCoupon;
    //Pc端详情页跳转路径
    private String pcDetailUrl;
    //PC价格
    private String pcPrice;
    //商品品号
    private String pnum;
    //预售开始时间
    private String preSaleBeginTime;
    //预售定金金额
    private String preSaleDeposit;
    //预售结束时间
    private String preSaleEndTime;
    //组合商品编码
    private String productGroupCode;
    //促销信息
    private String promotion;
    //直减信息
    private String saleReduce;
    //直减信息
    private String saleReduceDataV2;
    //销售类型
    private String salesType;
    //库存量
    private String stockNum;
    //适用范围
    private String usescope;
    //wap优惠券
    private String wapCoupon;
    //wap端详情页跳转路径
    private String wapDetailUrl;
    //WAP价格
    private String wapPrice;
    //商品分级描述
    private String waterLevelDesc;
    //微信优惠券
    private String weixinCoupon;
    //微信价格
    private String weixinPrice;
    //wap端展示的图片
    private String wapIconUrl;
    //商品类型id，取自goodstypeid
    private String typeId;
    //商品类别名称
    private String commodityCategoryName;
    //是否O2O商品
    private String isHoursO2O;
    //商品跳转类型
    private String pathType;
    //活动名称
    private String activityName;
    //商品跳转链接
    private String pathTypeUrl;
    /**
     * Read from the key "handPrice". Like the other prices it is stored as text and is never
     * compared with basePrice or pcPrice in this class.
     */
    private String handPrice;
    //基础价
    private String basePrice;
    //促销标签
    private List<SearchLabelDetail> promotionTag;

    /**
     * The getters and setters below read and write the fields directly with no conversion. A
     * setter accepts null or any text, and a getter returns exactly what was stored.
     */
    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getAppCoupon() {
        return appCoupon;
    }

    public void setAppCoupon(String appCoupon) {
        this.appCoupon = appCoupon;
    }

    public String getAppCouponMaxAmount() {
        return appCouponMaxAmount;
    }

    public void setAppCouponMaxAmount(String appCouponMaxAmount) {
        this.appCouponMaxAmount = appCouponMaxAmount;
    }

    public String getAppPrice() {
        return appPrice;
    }

    public void setAppPrice(String appPrice) {
        this.appPrice = appPrice;
    }

    public String getAppReservationPrice() {
        return appReservationPrice;
    }

    public void setAppReservationPrice(String appReservationPrice) {
        this.appReservationPrice = appReservationPrice;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCouponThumbnail() {
        return couponThumbnail;
    }

    public void setCouponThumbnail(String couponThumbnail) {
        this.couponThumbnail = couponThumbnail;
    }

    public String getEppPrice() {
        return eppPrice;
    }

    public void setEppPrice(String eppPrice) {
        this.eppPrice = eppPrice;
    }

    public String getFavorRate() {
        return favorRate;
    }

    public void setFavorRate(String favorRate) {
        this.favorRate = favorRate;
    }

    public String getFullReduce() {
        return fullReduce;
    }

    public void setFullReduce(String fullReduce) {
        this.fullReduce = fullReduce;
    }

    public String getFullReduceDataV2() {
        return fullReduceDataV2;
    }

    public void setFullReduceDataV2(String fullReduceDataV2) {
        this.fullReduceDataV2 = fullReduceDataV2;
    }

    public String getInstallmentCycle() {
        return installmentCycle;
    }

    public void setInstallmentCycle(String installmentCycle) {
        this.installmentCycle = installmentCycle;
    }

    public String getIsAppExtension() {
        return isAppExtension;
    }

    public void setIsAppExtension(String isAppExtension) {
        this.isAppExtension = isAppExtension;
    }

    public String getIsAppSales() {
        return isAppSales;
    }

    public void setIsAppSales(String isAppSales) {
        this.isAppSales = isAppSales;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public String getIsCombinedGoods() {
        return isCombinedGoods;
    }

    public void setIsCombinedGoods(String isCombinedGoods) {
        this.isCombinedGoods = isCombinedGoods;
    }

    public String getIsPersonals() {
        return isPersonals;
    }

    public void setIsPersonals(String isPersonals) {
        this.isPersonals = isPersonals;
    }

    public String getIsInstallment() {
        return isInstallment;
    }

    public void setIsInstallment(String isInstallment) {
        this.isInstallment = isInstallment;
    }

    public String getIsOldForNew() {
        return isOldForNew;
    }

    public void setIsOldForNew(String isOldForNew) {
        this.isOldForNew = isOldForNew;
    }

    public String getIsOption() {
        return isOption;
    }

    public void setIsOption(String isOption) {
        this.isOption = isOption;
    }

    public String getIsPack() {
        return isPack;
    }

    public void setIsPack(String isPack) {
        this.isPack = isPack;
    }

    public String getIsPcExtension() {
        return isPcExtension;
    }

    public void setIsPcExtension(String isPcExtension) {
        this.isPcExtension = isPcExtension;
    }

    public String getIsPcSales() {
        return isPcSales;
    }

    public void setIsPcSales(String isPcSales) {
        this.isPcSales = isPcSales;
    }

    public String getIsPersonal() {
        return isPersonal;
    }

    public void setIsPersonal(String isPersonal) {
        this.isPersonal = isPersonal;
    }

    public String getIsPhysical() {
        return isPhysical;
    }

    public void setIsPhysical(String isPhysical) {
        this.isPhysical = isPhysical;
    }

    public String getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getIsProprietary() {
        return isProprietary;
    }

    public void setIsProprietary(String isProprietary) {
        this.isProprietary = isProprietary;
    }

    public String getIsShowPrice() {
        return isShowPrice;
    }

    public void setIsShowPrice(String isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    public String getIsWapExtension() {
        return isWapExtension;
    }

    public void setIsWapExtension(String isWapExtension) {
        this.isWapExtension = isWapExtension;
    }

    public String getIsWapSales() {
        return isWapSales;
    }

    public void setIsWapSales(String isWapSales) {
        this.isWapSales = isWapSales;
    }

    public String getIsWeiXinExtension() {
        return isWeiXinExtension;
    }

    public void setIsWeiXinExtension(String isWeiXinExtension) {
        this.isWeiXinExtension = isWeiXinExtension;
    }

    public String getIsWeiXinSales() {
        return isWeiXinSales;
    }

    public void setIsWeiXinSales(String isWeiXinSales) {
        this.isWeiXinSales = isWeiXinSales;
    }

    public String getMallType() {
        return mallType;
    }

    public void setMallType(String mallType) {
        this.mallType = mallType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPcCoupon() {
        return pcCoupon;
    }

    public void setPcCoupon(String pcCoupon) {
        this.pcCoupon = pcCoupon;
    }

    public String getPcDetailUrl() {
        return pcDetailUrl;
    }

    public void setPcDetailUrl(String pcDetailUrl) {
        this.pcDetailUrl = pcDetailUrl;
    }

    public String getPcPrice() {
        return pcPrice;
    }

    public void setPcPrice(String pcPrice) {
        this.pcPrice = pcPrice;
    }

    public String getPnum() {
        return pnum;
    }

    public void setPnum(String pnum) {
        this.pnum = pnum;
    }

    public String getPreSaleBeginTime() {
        return preSaleBeginTime;
    }

    public void setPreSaleBeginTime(String preSaleBeginTime) {
        this.preSaleBeginTime = preSaleBeginTime;
    }

    public String getPreSaleDeposit() {
        return preSaleDeposit;
    }

    public void setPreSaleDeposit(String preSaleDeposit) {
        this.preSaleDeposit = preSaleDeposit;
    }

    public String getPreSaleEndTime() {
        return preSaleEndTime;
    }

    public void setPreSaleEndTime(String preSaleEndTime) {
        this.preSaleEndTime = preSaleEndTime;
    }

    public String getProductGroupCode() {
        return productGroupCode;
    }

    public void setProductGroupCode(String productGroupCode) {
        this.productGroupCode = productGroupCode;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public String getSaleReduce() {
        return saleReduce;
    }

    public void setSaleReduce(String saleReduce) {
        this.saleReduce = saleReduce;
    }

    public String getSaleReduceDataV2() {
        return saleReduceDataV2;
    }

    public void setSaleReduceDataV2(String saleReduceDataV2) {
        this.saleReduceDataV2 = saleReduceDataV2;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public String getStockNum() {
        return stockNum;
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public String getUsescope() {
        return usescope;
    }

    public void setUsescope(String usescope) {
        this.usescope = usescope;
    }

    public String getWapCoupon() {
        return wapCoupon;
    }

    public void setWapCoupon(String wapCoupon) {
        this.wapCoupon = wapCoupon;
    }

    public String getWapDetailUrl() {
        return wapDetailUrl;
    }

    public void setWapDetailUrl(String wapDetailUrl) {
        this.wapDetailUrl = wapDetailUrl;
    }

    public String getWapPrice() {
        return wapPrice;
    }

    public void setWapPrice(String wapPrice) {
        this.wapPrice = wapPrice;
    }

    public String getWaterLevelDesc() {
        return waterLevelDesc;
    }

    public void setWaterLevelDesc(String waterLevelDesc) {
        this.waterLevelDesc = waterLevelDesc;
    }

    public String getWeixinCoupon() {
        return weixinCoupon;
    }

    public void setWeixinCoupon(String weixinCoupon) {
        this.weixinCoupon = weixinCoupon;
    }

    public String getWeixinPrice() {
        return weixinPrice;
    }

    public void setWeixinPrice(String weixinPrice) {
        this.weixinPrice = weixinPrice;
    }

    public String getWapIconUrl() {
        return wapIconUrl;
    }

    public void setWapIconUrl(String wapIconUrl) {
        this.wapIconUrl = wapIconUrl;
    }

    /**
     * Returns the value that formatTOObject read from the JSON key "goodstypeid", not from a key
     * named "typeId". Anyone renaming either side must keep this mapping in step.
     */
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCommodityCategoryName() {
        return commodityCategoryName;
    }

    public void setCommodityCategoryName(String commodityCategoryName) {
        this.commodityCategoryName = commodityCategoryName;
    }

    public String getIsHoursO2O() {
        return isHoursO2O;
    }

    public void setIsHoursO2O(String isHoursO2O) {
        this.isHoursO2O = isHoursO2O;
    }

    public String getPathType() {
        return pathType;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * formatTOObject reads no key for this field, so on an item it built this returns null unless
     * setPathTypeUrl has been called.
     */
    public String getPathTypeUrl() {
        return pathTypeUrl;
    }

    public void setPathTypeUrl(String pathTypeUrl) {
        this.pathTypeUrl = pathTypeUrl;
    }

    public String getDelineatePrice() {
        return delineatePrice;
    }

    public void setDelineatePrice(String delineatePrice) {
        this.delineatePrice = delineatePrice;
    }

    public String getHandPrice() {
        return handPrice;
    }

    public void setHandPrice(String handPrice) {
        this.handPrice = handPrice;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this item. It is null when formatTOObject got no promotionTag node, and it is empty when
     * that node had no elements.
     */
    public List<SearchLabelDetail> getPromotionTag() {
        return promotionTag;
    }

    /**
     * Keeps the given reference as it is, null included. formatTOObject bypasses this setter and
     * assigns the field directly.
     */
    public void setPromotionTag(List<SearchLabelDetail> promotionTag) {
        this.promotionTag = promotionTag;
    }

    /**
     * Builds a MallItem from one JSON node. Each scalar field is filled by reading a key through
     * JsonWrapper.getString and passing the result to the matching setter. The key name equals the
     * field name in every case except typeId, and pathTypeUrl has no read at all. promotionTag is
     * built last, from the child node of the same name. Any exception from a read ends the call
     * before the return, so this method never hands back a half-filled item.
     */
    public static MallItem formatTOObject(JsonNode node)
            throws MatrixException {
        // A null node is rejected up front with a MatrixException built from
        // ExcepFactor.E_JSON_NULL, so the wrapper is never constructed over null.
        if (node == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        // Every key lookup below goes through this one wrapper. It is created once per call and is
        // not kept by the returned item.
        JsonWrapper wrapper = new JsonWrapper(node);
        // A fresh MallItem starts with every field null. Only the setters and the list assignment
        // below give it values.
        MallItem mallItem = new MallItem();
        // One local is reused for every scalar read. Each value goes to its setter right after it
        // is read, so reusing the variable cannot mix values between fields.
        String result;
        // The reads roughly follow the declaration order but do not depend on each other. A new
        // key can be added or moved anywhere in this run without changing the result.
        result = wrapper.getString("activityStatus");
        mallItem.setActivityStatus(result);
        result = wrapper.getString("activityType");
        mallItem.setActivityType(result);
        result = wrapper.getString("appCoupon");
        mallItem.setAppCoupon(result);
        result = wrapper.getString("appCouponMaxAmount");
        mallItem.setAppCouponMaxAmount(result);
        result = wrapper.getString("appPrice");
        mallItem.setAppPrice(result);
        result = wrapper.getString("appReservationPrice");
        mallItem.setAppReservationPrice(result);
        result = wrapper.getString("brief");
        mallItem.setBrief(result);
        result = wrapper.getString("code");
        mallItem.setCode(result);
        result = wrapper.getString("comment");
        mallItem.setComment(result);
        result = wrapper.getString("coupon");
        mallItem.setCoupon(result);
        result = wrapper.getString("couponThumbnail");
        mallItem.setCouponThumbnail(result);
        result = wrapper.getString("eppPrice");
        mallItem.setEppPrice(result);
        result = wrapper.getString("favorRate");
        mallItem.setFavorRate(result);
        result = wrapper.getString("fullReduce");
        mallItem.setFullReduce(result);
        result = wrapper.getString("fullReduceDataV2");
        mallItem.setFullReduceDataV2(result);
        result = wrapper.getString("installmentCycle");
        mallItem.setInstallmentCycle(result);
        // The is-prefixed flags are read as text, not booleans, so whatever string the node holds
        // for the key is stored unchanged.
        result = wrapper.getString("isAppExtension");
        mallItem.setIsAppExtension(result);
        result = wrapper.getString("isAppSales");
        mallItem.setIsAppSales(result);
        result = wrapper.getString("isGift");
        mallItem.setIsGift(result);
        result = wrapper.getString("isCombinedGoods");
        mallItem.setIsCombinedGoods(result);
        result = wrapper.getString("isPersonals");
        mallItem.setIsPersonals(result);
        result = wrapper.getString("isInstallment");
        mallItem.setIsInstallment(result);
        result = wrapper.getString("isOldForNew");
        mallItem.setIsOldForNew(result);
        result = wrapper.getString("isOption");
        mallItem.setIsOption(result);
        result = wrapper.getString("isPack");
        mallItem.setIsPack(result);
        result = wrapper.getString("isPcExtension");
        mallItem.setIsPcExtension(result);
        result = wrapper.getString("isPcSales");
        mallItem.setIsPcSales(result);
        result = wrapper.getString("isPersonal");
        mallItem.setIsPersonal(result);
        result = wrapper.getString("isPhysical");
        mallItem.setIsPhysical(result);
        result = wrapper.getString("isPreSale");
        mallItem.setIsPreSale(result);
        result = wrapper.getString("isProprietary");
        mallItem.setIsProprietary(result);
        result = wrapper.getString("isShowPrice");
        mallItem.setIsShowPrice(result);
        result = wrapper.getString("isWapExtension");
        mallItem.setIsWapExtension(result);
        result = wrapper.getString("isWapSales");
        mallItem.setIsWapSales(result);
        result = wrapper.getString("isWeiXinExtension");
        mallItem.setIsWeiXinExtension(result);
        result = wrapper.getString("isWeiXinSales");
        mallItem.setIsWeiXinSales(result);
        result = wrapper.getString("mallType");
        mallItem.setMallType(result);
        result = wrapper.getString("name");
        mallItem.setName(result);
        result = wrapper.getString("path");
        mallItem.setPath(result);
        result = wrapper.getString("pcCoupon");
        mallItem.setPcCoupon(result);
        result = wrapper.getString("pcDetailUrl");
        mallItem.setPcDetailUrl(result);
        // The app, PC, WAP and WeiXin prices each come from their own key, and none is computed
        // from another here.
        result = wrapper.getString("pcPrice");
        mallItem.setPcPrice(result);
        result = wrapper.getString("pnum");
        mallItem.setPnum(result);
        result = wrapper.getString("preSaleBeginTime");
        mallItem.setPreSaleBeginTime(result);
        // The presale begin time, deposit and end time are stored as text. Nothing here checks
        // that the end follows the begin or that the deposit is a number.
        result = wrapper.getString("preSaleDeposit");
        mallItem.setPreSaleDeposit(result);
        result = wrapper.getString("preSaleEndTime");
        mallItem.setPreSaleEndTime(result);
        result = wrapper.getString("productGroupCode");
        mallItem.setProductGroupCode(result);
        result = wrapper.getString("promotion");
        mallItem.setPromotion(result);
        result = wrapper.getString("saleReduce");
        mallItem.setSaleReduce(result);
        result = wrapper.getString("saleReduceDataV2");
        mallItem.setSaleReduceDataV2(result);
        result = wrapper.getString("salesType");
        mallItem.setSalesType(result);
        result = wrapper.getString("stockNum");
        mallItem.setStockNum(result);
        result = wrapper.getString("usescope");
        mallItem.setUsescope(result);
        result = wrapper.getString("wapCoupon");
        mallItem.setWapCoupon(result);
        result = wrapper.getString("wapDetailUrl");
        mallItem.setWapDetailUrl(result);
        result = wrapper.getString("wapPrice");
        mallItem.setWapPrice(result);
        result = wrapper.getString("waterLevelDesc");
        mallItem.setWaterLevelDesc(result);
        result = wrapper.getString("weixinCoupon");
        mallItem.setWeixinCoupon(result);
        result = wrapper.getString("weixinPrice");
        mallItem.setWeixinPrice(result);
        result = wrapper.getString("wapIconUrl");
        mallItem.setWapIconUrl(result);
        // The source key here is "goodstypeid" rather than "typeId", the one place where the JSON
        // name and the field name differ.
        result = wrapper.getString("goodstypeid");
        mallItem.setTypeId(result);
        result = wrapper.getString("commodityCategoryName");
        mallItem.setCommodityCategoryName(result);
        result = wrapper.getString("isHoursO2O");
        mallItem.setIsHoursO2O(result);
        result = wrapper.getString("pathType");
        mallItem.setPathType(result);
        result = wrapper.getString("activityName");
        mallItem.setActivityName(result);
        result = wrapper.getString("delineatePrice");
        mallItem.setDelineatePrice(result);
        result = wrapper.getString("handPrice");
        mallItem.setHandPrice(result);
        // basePrice is the last scalar read. No read exists for pathTypeUrl anywhere in this
        // method, so an item built here leaves it null.
        result = wrapper.getString("basePrice");
        mallItem.setBasePrice(result);

        // The tags come from a nested node, so getJsonNode is used instead of getString. When it
        // returns null, the field stays null rather than becoming an empty list, so readers of
        // getPromotionTag must handle both null and empty.
        JsonNode jsonNode = wrapper.getJsonNode("promotionTag");
        if (jsonNode != null) {
            // The list is assigned straight to the field, bypassing setPromotionTag, and is
            // created before any element is parsed. A node with no children therefore still yields
            // an empty, non-null list.
            mallItem.promotionTag = new ArrayList<>();
            // Jackson's getElements walks the children of the node. For an array node that means
            // each element in order, so the list keeps the order of the JSON array.
            Iterator<JsonNode> iterator = jsonNode.getElements();
            // If the iterator is null, no elements are added and the empty list created above is
            // kept.
            if (iterator != null) {
                while (iterator.hasNext())
                {
                    JsonNode node1 = iterator.next();
                    // Each child is parsed by SearchLabelDetail.formatTOObject. Anything it throws
                    // leaves this loop and the method, so that call returns no MallItem.
                    SearchLabelDetail searchLabelDetail = SearchLabelDetail.formatTOObject(node1);
                    // Results are appended exactly as returned, so each child node becomes exactly
                    // one entry of the list, whatever the parser gives back for it.
                    mallItem.promotionTag.add(searchLabelDetail);
                }
            }
        }
        // By now every field except pathTypeUrl holds what the wrapper returned for its key, and
        // promotionTag is null, empty or filled.
        return mallItem;
    }

    /**
     * Lists every field, pathTypeUrl and promotionTag included. The order is the declaration
     * order, except that delineatePrice appears after pathTypeUrl.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes with no escaping, so a null field prints as
        // 'null' and cannot be told apart from the text null. promotionTag is appended without
        // quotes and uses the list's own toString, which prints a null list as null and otherwise
        // calls toString on each SearchLabelDetail.
        return "MallItem{" +
                "activityType='" + activityType + '\'' +
                ", activityStatus='" + activityStatus + '\'' +
                ", appCoupon='" + appCoupon + '\'' +
                ", appCouponMaxAmount='" + appCouponMaxAmount + '\'' +
                ", appPrice='" + appPrice + '\'' +
                ", appReservationPrice='" + appReservationPrice + '\'' +
                ", brief='" + brief + '\'' +
                ", code='" + code + '\'' +
                ", comment='" + comment + '\'' +
                ", coupon='" + coupon + '\'' +
                ", couponThumbnail='" + couponThumbnail + '\'' +
                ", eppPrice='" + eppPrice + '\'' +
                ", favorRate='" + favorRate + '\'' +
                ", fullReduce='" + fullReduce + '\'' +
                ", fullReduceDataV2='" + fullReduceDataV2 + '\'' +
                ", installmentCycle='" + installmentCycle + '\'' +
                ", isAppExtension='" + isAppExtension + '\'' +
                ", isAppSales='" + isAppSales + '\'' +
                ", isGift='" + isGift + '\'' +
                ", isCombinedGoods='" + isCombinedGoods + '\'' +
                ", isPersonals='" + isPersonals + '\'' +
                ", isInstallment='" + isInstallment + '\'' +
                ", isOldForNew='" + isOldForNew + '\'' +
                ", isOption='" + isOption + '\'' +
                ", isPack='" + isPack + '\'' +
                ", isPcExtension='" + isPcExtension + '\'' +
                ", isPcSales='" + isPcSales + '\'' +
                ", isPersonal='" + isPersonal + '\'' +
                ", isPhysical='" + isPhysical + '\'' +
                ", isPreSale='" + isPreSale + '\'' +
                ", isProprietary='" + isProprietary + '\'' +
                ", isShowPrice='" + isShowPrice + '\'' +
                ", isWapExtension='" + isWapExtension + '\'' +
                ", isWapSales='" + isWapSales + '\'' +
                ", isWeiXinExtension='" + isWeiXinExtension + '\'' +
                ", isWeiXinSales='" + isWeiXinSales + '\'' +
                ", mallType='" + mallType + '\'' +
                ", name='" + name + '\'' +
                ", path='" + path + '\'' +
                ", pcCoupon='" + pcCoupon + '\'' +
                ", pcDetailUrl='" + pcDetailUrl + '\'' +
                ", pcPrice='" + pcPrice + '\'' +
                ", pnum='" + pnum + '\'' +
                ", preSaleBeginTime='" + preSaleBeginTime + '\'' +
                ", preSaleDeposit='" + preSaleDeposit + '\'' +
                ", preSaleEndTime='" + preSaleEndTime + '\'' +
                ", productGroupCode='" + productGroupCode + '\'' +
                ", promotion='" + promotion + '\'' +
                ", saleReduce='" + saleReduce + '\'' +
                ", saleReduceDataV2='" + saleReduceDataV2 + '\'' +
                ", salesType='" + salesType + '\'' +
                ", stockNum='" + stockNum + '\'' +
                ", usescope='" + usescope + '\'' +
                ", wapCoupon='" + wapCoupon + '\'' +
                ", wapDetailUrl='" + wapDetailUrl + '\'' +
                ", wapPrice='" + wapPrice + '\'' +
                ", waterLevelDesc='" + waterLevelDesc + '\'' +
                ", weixinCoupon='" + weixinCoupon + '\'' +
                ", weixinPrice='" + weixinPrice + '\'' +
                ", wapIconUrl='" + wapIconUrl + '\'' +
                ", typeId='" + typeId + '\'' +
                ", commodityCategoryName='" + commodityCategoryName + '\'' +
                ", isHoursO2O='" + isHoursO2O + '\'' +
                ", pathType='" + pathType + '\'' +
                ", activityName='" + activityName + '\'' +
                ", pathTypeUrl='" + pathTypeUrl + '\'' +
                ", delineatePrice='" + delineatePrice + '\'' +
                ", handPrice='" + handPrice + '\'' +
                ", basePrice='" + basePrice + '\'' +
                ", promotionTag=" + promotionTag +
                '}';
    }
}
