/*
 * Holds one coupon from a settlement response and builds it from a Jackson JsonNode.
 * formatTOObject copies each scalar key into its field and parses the two validity dates into Date
 * objects. It converts the amount and conditions nodes with MoneyBean.format, and descends into
 * the salesCouponTemplate and activityInfo objects only when those keys yield a node. CouponLists
 * calls it once per array element, so any MatrixException raised here aborts the parse of the
 * whole coupon list. Every field has a plain setter, so instances stay mutable after parsing.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.cashier.MoneyBean;

import java.io.Serializable;
import java.util.Date;

import org.codehaus.jackson.map.JsonNode;

public class CouponInfo implements Serializable {

    public int getSuperposition() {
        return superposition;
    }

    public void setSuperposition(int superposition) {
        this.superposition = superposition;
    }

    /**
     * Integer copied from the superposition key with no range check; the class gives it no meaning
     * of its own.
     */
    private int superposition;

    /**
     * Start of the validity window, parsed from the fromtime string by DateUtil.parseDateTime.
     * toString prints it in Date's default format, not as the original string.
     */
    private Date fromtime;

    private String description;

    /**
     * Kept apart from id: formatTOObject fills it from its own salesCouponId key, so the two
     * values can differ.
     */
    private String salesCouponId;

    private String terminal;

    private int type;

    private Date totime;

    private int classification;

    private String name;

    private String shopid;

    private String id;

    private String stagesNum;

    /**
     * amount and conditions are MoneyBean objects built from nested nodes, while money and
     * discount below stay raw strings copied as-is.
     */
    private MoneyBean amount;

    private MoneyBean conditions;

    private int usescope;

    private int channel;

    private String discount;

    private String discountType;

    /**
     * Filled from the JSON key salesCouponTemplate, not couponTemplate, and stays null when that
     * key yields no node.
     */
    private CouponTemplate couponTemplate;

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    private String money;

    /**
     * Plain int copied from JSON; nothing here ties it to status or derives one from the other.
     */
    private int selectedState;
    /**
     * Optional nested object, left null when the activityInfo key yields no node.
     */
    private ActivityInfo activityInfo;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSalesCouponId() {
        return salesCouponId;
    }

    public void setSalesCouponId(String salesCouponId) {
        this.salesCouponId = salesCouponId;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStagesNum() {
        return stagesNum;
    }

    public void setStagesNum(String stagesNum) {
        this.stagesNum = stagesNum;
    }

    public MoneyBean getAmount() {
        return amount;
    }

    public void setAmount(MoneyBean amount) {
        this.amount = amount;
    }

    public MoneyBean getConditions() {
        return conditions;
    }

    public void setConditions(MoneyBean conditions) {
        this.conditions = conditions;
    }

    public int getUsescope() {
        return usescope;
    }

    public void setUsescope(int usescope) {
        this.usescope = usescope;
    }

    public Date getFromtime() {
        return fromtime;
    }

    public void setFromtime(Date fromtime) {
        this.fromtime = fromtime;
    }

    public Date getTotime() {
        return totime;
    }

    public void setTotime(Date totime) {
        this.totime = totime;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public CouponTemplate getCouponTemplate() {
        return couponTemplate;
    }

    public void setCouponTemplate(CouponTemplate couponTemplate) {
        this.couponTemplate = couponTemplate;
    }

    public int getStatus() {

        return this.status;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getSelectedState() {
        return selectedState;
    }

    public void setSelectedState(int selectedState) {
        this.selectedState = selectedState;
    }

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    //json转化对象
    public static CouponInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
        // A null node is rejected with E_JSON_NULL before any object is created, so the caller
        // never receives a half-built coupon.
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        CouponInfo couponInfo = new CouponInfo();

        // amount and conditions go to MoneyBean.format without a null check, unlike the template
        // and activity nodes further down.
        couponInfo.setAmount(MoneyBean.format(jsonWrapper.getJsonNode("amount")));
        couponInfo.setClassification(jsonWrapper.getInt("classification"));
        couponInfo.setConditions(MoneyBean.format(jsonWrapper.getJsonNode("conditions")));
        couponInfo.setDescription(jsonWrapper.getString("description"));
        // Both dates go through DateUtil.parseDateTime with null as the second argument, and the
        // resulting Date, not the string, is stored.
        couponInfo.setFromtime(DateUtil.parseDateTime(jsonWrapper.getString("fromtime"), null));
        couponInfo.setId(jsonWrapper.getString("id"));
        couponInfo.setName(jsonWrapper.getString("name"));
        couponInfo.setSalesCouponId(jsonWrapper.getString("salesCouponId"));
        couponInfo.setShopid(jsonWrapper.getString("shopid"));
        couponInfo.setSuperposition(jsonWrapper.getInt("superposition"));
        couponInfo.setTerminal(jsonWrapper.getString("terminal"));
        couponInfo.setTotime(DateUtil.parseDateTime(jsonWrapper.getString("totime"), null));
        couponInfo.setType(jsonWrapper.getInt("type"));
        couponInfo.setUsescope(jsonWrapper.getInt("usescope"));
        couponInfo.setStagesNum(jsonWrapper.getString("stagesNum"));
        couponInfo.setChannel(jsonWrapper.getInt("channel"));
        couponInfo.setDiscount(jsonWrapper.getString("discount"));
        couponInfo.setDiscountType(jsonWrapper.getString("discountType"));
        couponInfo.setStatus(jsonWrapper.getInt("status"));
        couponInfo.setMoney(jsonWrapper.getString("money"));
        couponInfo.setSelectedState(jsonWrapper.getInt("selectedState"));

        // The template and activity info are optional: each nested parse runs only when
        // getJsonNode returns a node. A MatrixException from either nested parse propagates out of
        // this method and no coupon is returned.
        JsonNode templateObj = jsonWrapper.getJsonNode("salesCouponTemplate");
        if (templateObj != null) {
            couponInfo.setCouponTemplate(CouponTemplate.formatTOObject(templateObj));
        }
        JsonNode activityInfo = jsonWrapper.getJsonNode("activityInfo");
        if (activityInfo != null) {
            couponInfo.setActivityInfo(ActivityInfo.formatTOObject(activityInfo));
        }
        // Each call returns a new instance; nothing is cached or shared between calls.
        return couponInfo;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and nested objects use their own toString. So a
        // null description prints as description='null', while a null couponTemplate prints as
        // couponTemplate=null.
        return "CouponInfo{" +
                "superposition=" + superposition +
                ", fromtime=" + fromtime +
                ", description='" + description + '\'' +
                ", salesCouponId='" + salesCouponId + '\'' +
                ", terminal='" + terminal + '\'' +
                ", type=" + type +
                ", totime=" + totime +
                ", classification=" + classification +
                ", name='" + name + '\'' +
                ", shopid='" + shopid + '\'' +
                ", id='" + id + '\'' +
                ", stagesNum='" + stagesNum + '\'' +
                ", amount=" + amount +
                ", conditions=" + conditions +
                ", usescope=" + usescope +
                ", channel=" + channel +
                ", discount='" + discount + '\'' +
                ", discountType='" + discountType + '\'' +
                ", couponTemplate=" + couponTemplate +
                ", status=" + status +
                ", money='" + money + '\'' +
                ", selectedState=" + selectedState +
                ", activityInfo=" + activityInfo +
                '}';
    }
}
