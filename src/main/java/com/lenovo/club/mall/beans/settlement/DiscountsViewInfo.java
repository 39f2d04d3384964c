/*
 * Carries a set of int flags that tell a settlement page which sections to show, such as coupons,
 * address, pay and delivery type, invoice and points, and builds them from a Jackson JsonNode.
 * formatTOObject rejects a null node, then reads every flag with JsonWrapper.getInt under a key
 * named exactly like the field and stores it through its setter. The object is a plain mutable
 * bean with no derived state, and toString prints every flag in one line. Accessors and field
 * declarations are interleaved, which Java allows since declaration order inside a class does not
 * limit method access.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import org.codehaus.jackson.map.JsonNode;

/**
 * All fields are ints with no initialisers, so an instance made with new has every flag at 0 until
 * formatTOObject or a setter fills it.
 */
public class DiscountsViewInfo {
    /**
     * Each flag keeps whatever int the JSON supplies; the class checks no range and gives no
     * meaning to particular values.
     */
    private int showCouponCode;
    private int showLeBean;
    private int showCoupon;
    private int showCashCoupon;
    private int showInner;
    private int showAddress;
    private int showPayType;
    private int showDeliverType;
    private int showInvoice;
    private int showCustomerManager;
    private int showOrderMark;
    private int showGiftCashCoupon;

    /**
     * This accessor is declared before the field it uses, at the declaration just below it, which
     * compiles fine because field order inside a class does not restrict method bodies.
     */
    public int getShowRuleCashCoupon() {
        return showRuleCashCoupon;
    }

    public void setShowRuleCashCoupon(int showRuleCashCoupon) {
        this.showRuleCashCoupon = showRuleCashCoupon;
    }

    /**
     * showRuleCashCoupon, showTimeLimitedRedPocket and showNewCashCoupon are declared apart from
     * the first group, yet each is still read and printed in the same way.
     */
    private int showRuleCashCoupon;
    private int showTimeLimitedRedPocket;
    private int showNewCashCoupon;

    public int getShowEnterprisePoints() {
        return showEnterprisePoints;
    }

    public void setShowEnterprisePoints(int showEnterprisePoints) {
        this.showEnterprisePoints = showEnterprisePoints;
    }

    private int showEnterprisePoints;//是否显示企业积分信息


    public int getShowInvoiceAddress() {
        return showInvoiceAddress;
    }

    public void setShowInvoiceAddress(int showInvoiceAddress) {
        this.showInvoiceAddress = showInvoiceAddress;
    }

    private int showInvoiceAddress;//  是否显示发票地址

    public int getShowHuiXiangPoints() {
        return showHuiXiangPoints;
    }

    public void setShowHuiXiangPoints(int showHuiXiangPoints) {
        this.showHuiXiangPoints = showHuiXiangPoints;
    }

    private int showHuiXiangPoints;//  是否显示会飨积分

    public int getShowAddress() {
        return showAddress;
    }

    public void setShowAddress(int showAddress) {
        this.showAddress = showAddress;
    }

    public int getShowPayType() {
        return showPayType;
    }

    public void setShowPayType(int showPayType) {
        this.showPayType = showPayType;
    }

    public int getShowDeliverType() {
        return showDeliverType;
    }

    public void setShowDeliverType(int showDeliverType) {
        this.showDeliverType = showDeliverType;
    }

    public int getShowInvoice() {
        return showInvoice;
    }

    public void setShowInvoice(int showInvoice) {
        this.showInvoice = showInvoice;
    }

    public int getShowCustomerManager() {
        return showCustomerManager;
    }

    public void setShowCustomerManager(int showCustomerManager) {
        this.showCustomerManager = showCustomerManager;
    }

    public int getShowOrderMark() {
        return showOrderMark;
    }

    public void setShowOrderMark(int showOrderMark) {
        this.showOrderMark = showOrderMark;
    }

    public int getShowCouponCode() {
        return showCouponCode;
    }

    public void setShowCouponCode(int showCouponCode) {
        this.showCouponCode = showCouponCode;
    }

    public int getShowLeBean() {
        return showLeBean;
    }

    public void setShowLeBean(int showLeBean) {
        this.showLeBean = showLeBean;
    }

    public int getShowCoupon() {
        return showCoupon;
    }

    public void setShowCoupon(int showCoupon) {
        this.showCoupon = showCoupon;
    }

    public int getShowCashCoupon() {
        return showCashCoupon;
    }

    public void setShowCashCoupon(int showCashCoupon) {
        this.showCashCoupon = showCashCoupon;
    }

    public int getShowInner() {
        return showInner;
    }

    public void setShowInner(int showInner) {
        this.showInner = showInner;
    }

    public int getShowGiftCashCoupon() {
        return showGiftCashCoupon;
    }

    public void setShowGiftCashCoupon(int showGiftCashCoupon) {
        this.showGiftCashCoupon = showGiftCashCoupon;
    }

    /**
     * 限时红包
     */
    public int getShowTimeLimitedRedPocket() {
        // Returns the flag exactly as parsed or set, with no default other than the int default of
        // 0.
        return showTimeLimitedRedPocket;
    }

    public void setShowTimeLimitedRedPocket(int showTimeLimitedRedPocket) {
        this.showTimeLimitedRedPocket = showTimeLimitedRedPocket;
    }

    public int getShowNewCashCoupon() {
        return showNewCashCoupon;
    }

    public void setShowNewCashCoupon(int showNewCashCoupon) {
        this.showNewCashCoupon = showNewCashCoupon;
    }




    /**
     * Parses a node into a new DiscountsViewInfo and throws MatrixException when the node is null;
     * every one of the class's fields is set here from its own key, so adding a field means adding
     * a matching getInt line.
     */
    public static DiscountsViewInfo formatTOObject(JsonNode node) throws MatrixException {
        // Only a null node is rejected; a non-null node continues to the reads, and what an absent
        // key yields is up to JsonWrapper.getInt.
        if (node == null)
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        JsonWrapper wrapper = new JsonWrapper(node);
        DiscountsViewInfo info = new DiscountsViewInfo();
        // Each read is independent of the others, so the order of these calls does not affect the
        // result.
        info.setShowCouponCode(wrapper.getInt("showCouponCode"));
        info.setShowLeBean(wrapper.getInt("showLeBean"));
        info.setShowCoupon(wrapper.getInt("showCoupon"));
        info.setShowCashCoupon(wrapper.getInt("showCashCoupon"));
        info.setShowInner(wrapper.getInt("showInner"));
        info.setShowAddress(wrapper.getInt("showAddress"));
        info.setShowPayType(wrapper.getInt("showPayType"));
        info.setShowDeliverType(wrapper.getInt("showDeliverType"));
        info.setShowInvoice(wrapper.getInt("showInvoice"));
        info.setShowCustomerManager(wrapper.getInt("showCustomerManager"));
        info.setShowOrderMark(wrapper.getInt("showOrderMark"));
        info.setShowGiftCashCoupon(wrapper.getInt("showGiftCashCoupon"));
        info.setShowRuleCashCoupon(wrapper.getInt("showRuleCashCoupon"));
        info.setShowTimeLimitedRedPocket(wrapper.getInt("showTimeLimitedRedPocket"));
        info.setShowNewCashCoupon(wrapper.getInt("showNewCashCoupon"));

        // The last three flags, the ones carrying their own field comments, are read the same way
        // as the rest, with getInt under keys matching their field names.
        info.setShowEnterprisePoints(wrapper.getInt("showEnterprisePoints"));
        info.setShowInvoiceAddress(wrapper.getInt("showInvoiceAddress"));
        info.setShowHuiXiangPoints(wrapper.getInt("showHuiXiangPoints"));
        // Returned with all flags populated from the node; no flag is derived from another.
        return info;
    }

    /**
     * Prints each flag as name=value in the order the first group was declared, followed by the
     * later ones, so a node with showCoupon 1 and every other flag 0 gives "...showCoupon=1,
     * showCashCoupon=0..." inside "DiscountsViewInfo{...}".
     */
    @Override
    public String toString() {
        return "DiscountsViewInfo{" +
                "showCouponCode=" + showCouponCode +
                ", showLeBean=" + showLeBean +
                ", showCoupon=" + showCoupon +
                ", showCashCoupon=" + showCashCoupon +
                ", showInner=" + showInner +
                ", showAddress=" + showAddress +
                ", showPayType=" + showPayType +
                ", showDeliverType=" + showDeliverType +
                ", showInvoice=" + showInvoice +
                ", showCustomerManager=" + showCustomerManager +
                ", showOrderMark=" + showOrderMark +
                ", showGiftCashCoupon=" + showGiftCashCoupon +
                ", showRuleCashCoupon=" + showRuleCashCoupon +
                ", showTimeLimitedRedPocket=" + showTimeLimitedRedPocket +
                ", showNewCashCoupon=" + showNewCashCoupon +
                ", showEnterprisePoints=" + showEnterprisePoints +
                ", showInvoiceAddress=" + showInvoiceAddress +
                ", showHuiXiangPoints=" + showHuiXiangPoints +
                '}';
    }
}
