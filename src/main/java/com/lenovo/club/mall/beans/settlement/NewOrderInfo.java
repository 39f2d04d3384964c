/*
 * Holds the checkout data for one order, parsed from a JSON node: consignee, invoices, payment and
 * delivery options, the cart, coupon, points and subsidy blocks, and popup texts. The static
 * formatTOObject is the entry point. It wraps the node once, copies scalar keys through
 * JsonWrapper, and passes each nested object to that type's own formatTOObject. It builds four
 * lists element by element and decodes the last four blocks with Gson instead. Each step writes a
 * different field, so reordering them does not change the result. The getters and setters only
 * expose the fields to callers and to the parser.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.base.GsonUtil;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * A plain mutable bean with no validation in its setters. A nested-object field stays null when
 * its JSON node is absent, because the parser sets it only when a node comes back. The exception
 * is couponLists, which is never null once formatTOObject has run.
 */
public class NewOrderInfo {
    /**
     * These four blocks are filled through Gson from the node's text, not through a formatTOObject
     * of their own. They are set only when the JSON value is an object. They are also the fields
     * that toString leaves out.
     */
    private HuiXiangPointsVo huiXiangPointsVo;
    private CashCouponCollectionVo cashCouponCollectionVo;
    private CouponCodeApiVo couponCodeApiVo;
    private CorporatePayment corporatePayment;

    private LeBeanApiVo leBeanApiVo;
    private boolean needSN;
    private Consignee consignee;
    /**
     * One UsableInvoices per element of the usableInvoices array, kept in array order.
     */
    private List<UsableInvoices> usableInvoices;
    private CashCouponApiVo cashCouponApiVo;
    /**
     * Sale type codes as Integers. Each JSON element must be a bare number, because the parser
     * converts it through its text form.
     */
    private List<Integer> saleTypeSet;
    private DiscountsViewInfo discountsViewInfo;
    private RuleCashCouponApiVo ruleCashCouponApiVo;
    private NewCashCouponApiVo newCashCouponApiVo;
    private String checkoutType;
    private InnerApiVo innerApiVo;
    private List<UsablePayTypes> usablePayTypes;
    private Attachment attachment;
    private List<DeliverGoodsType> deliverGoodsType;
    private NewCartSettlement checkOutCart;
    private String successMsg;
    private Statistics statistics;
    private int presellway;
    /**
     * Filled from the JSON key giftCashCouponApiVo, not giftCashCoupon.
     */
    private GiftCashCoupon giftCashCoupon;
    /**
     * Filled from the JSON key couponListResultVo.
     */
    private CouponLists couponLists;
    private String bestCoupons;
    private TimeLimitedRedPocketApiVo timeLimitedRedPocketApiVo;
    private String bestTimeLimitedRedPocket;
    private String paymentTypeId;
    private VatAddress vatAddress;

    private OrderInvoice orderInvoice;
    private String introductionText;
    private EnterprisePointsVo enterprisePointsVo;

    private List<GreatValuePurchaseVo> greatValuePurchaseVoList;
    private String greatValuePurchaseTips;

    private PopWindow popWindow;

    /**
     * Uses the same PopWindow type and parser as popWindow, but reads from the key
     * cancelPopWindow.
     */
    private PopWindow cancelPopWindow;

    private GreenSubsidy greenSubsidyRelatedInfo;

    private CitySubsidyTip citySubsidyTip;

    public LeBeanApiVo getLeBeanApiVo() {
        return leBeanApiVo;
    }

    public void setLeBeanApiVo(LeBeanApiVo leBeanApiVo) {
        this.leBeanApiVo = leBeanApiVo;
    }

    public boolean isNeedSN() {
        return needSN;
    }

    public PopWindow getPopWindow() {
        return popWindow;
    }

    public void setPopWindow(PopWindow popWindow) {
        this.popWindow = popWindow;
    }

    public PopWindow getCancelPopWindow() {
        return cancelPopWindow;
    }

    public void setCancelPopWindow(PopWindow cancelPopWindow) {
        this.cancelPopWindow = cancelPopWindow;
    }

    public GreenSubsidy getGreenSubsidyRelatedInfo() {
        return greenSubsidyRelatedInfo;
    }

    public void setGreenSubsidyRelatedInfo(GreenSubsidy greenSubsidyRelatedInfo) {
        this.greenSubsidyRelatedInfo = greenSubsidyRelatedInfo;
    }

    public CitySubsidyTip getCitySubsidyTip() {
        return citySubsidyTip;
    }

    public void setCitySubsidyTip(CitySubsidyTip citySubsidyTip) {
        this.citySubsidyTip = citySubsidyTip;
    }

    public void setNeedSN(boolean needSN) {
        this.needSN = needSN;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }

    /**
     * Returns the field itself, as do the other list getters here. A caller that changes the list
     * changes this object's state.
     */
    public List<UsableInvoices> getUsableInvoices() {
        return usableInvoices;
    }

    public void setUsableInvoices(List<UsableInvoices> usableInvoices) {
        this.usableInvoices = usableInvoices;
    }

    public CashCouponApiVo getCashCouponApiVo() {
        return cashCouponApiVo;
    }

    public void setCashCouponApiVo(CashCouponApiVo cashCouponApiVo) {
        this.cashCouponApiVo = cashCouponApiVo;
    }

    public List<Integer> getSaleTypeSet() {
        return saleTypeSet;
    }

    public void setSaleTypeSet(List<Integer> saleTypeSet) {
        this.saleTypeSet = saleTypeSet;
    }

    public DiscountsViewInfo getDiscountsViewInfo() {
        return discountsViewInfo;
    }

    public void setDiscountsViewInfo(DiscountsViewInfo discountsViewInfo) {
        this.discountsViewInfo = discountsViewInfo;
    }

    public String getCheckoutType() {
        return checkoutType;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public InnerApiVo getInnerApiVo() {
        return innerApiVo;
    }

    public void setInnerApiVo(InnerApiVo innerApiVo) {
        this.innerApiVo = innerApiVo;
    }

    public List<UsablePayTypes> getUsablePayTypes() {
        return usablePayTypes;
    }

    public void setUsablePayTypes(List<UsablePayTypes> usablePayTypes) {
        this.usablePayTypes = usablePayTypes;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    public List<DeliverGoodsType> getDeliverGoodsType() {
        return deliverGoodsType;
    }

    public void setDeliverGoodsType(List<DeliverGoodsType> deliverGoodsType) {
        this.deliverGoodsType = deliverGoodsType;
    }

    public NewCartSettlement getCheckOutCart() {
        return checkOutCart;
    }

    public void setCheckOutCart(NewCartSettlement checkOutCart) {
        this.checkOutCart = checkOutCart;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public int getPresellway() {
        return presellway;
    }

    public void setPresellway(int presellway) {
        this.presellway = presellway;
    }

    public GiftCashCoupon getGiftCashCoupon() {
        return giftCashCoupon;
    }

    public void setGiftCashCoupon(GiftCashCoupon giftCashCoupon) {
        this.giftCashCoupon = giftCashCoupon;
    }

    public RuleCashCouponApiVo getRuleCashCouponApiVo() {
        return ruleCashCouponApiVo;
    }

    public void setRuleCashCouponApiVo(RuleCashCouponApiVo ruleCashCouponApiVo) {
        this.ruleCashCouponApiVo = ruleCashCouponApiVo;
    }

    public CouponLists getCouponLists() {
        return couponLists;
    }

    public void setCouponLists(CouponLists couponLists) {
        this.couponLists = couponLists;
    }

    public String getBestCoupons() {
        return bestCoupons;
    }

    public void setBestCoupons(String bestCoupons) {
        this.bestCoupons = bestCoupons;
    }

    public TimeLimitedRedPocketApiVo getTimeLimitedRedPocketApiVo() {
        return timeLimitedRedPocketApiVo;
    }

    public void setTimeLimitedRedPocketApiVo(TimeLimitedRedPocketApiVo timeLimitedRedPocketApiVo) {
        this.timeLimitedRedPocketApiVo = timeLimitedRedPocketApiVo;
    }

    public String getBestTimeLimitedRedPocket() {
        return bestTimeLimitedRedPocket;
    }

    public void setBestTimeLimitedRedPocket(String bestTimeLimitedRedPocket) {
        this.bestTimeLimitedRedPocket = bestTimeLimitedRedPocket;
    }

    public String getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public VatAddress getVatAddress() {
        return vatAddress;
    }

    public void setVatAddress(VatAddress vatAddress) {
        this.vatAddress = vatAddress;
    }

    public OrderInvoice getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(OrderInvoice orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public NewCashCouponApiVo getNewCashCouponApiVo() {
        return newCashCouponApiVo;
    }

    public void setNewCashCouponApiVo(NewCashCouponApiVo newCashCouponApiVo) {
        this.newCashCouponApiVo = newCashCouponApiVo;
    }

    public String getIntroductionText() {
        return introductionText;
    }

    public void setIntroductionText(String introductionText) {
        this.introductionText = introductionText;
    }

    public EnterprisePointsVo getEnterprisePointsVo() {
        return enterprisePointsVo;
    }

    public void setEnterprisePointsVo(EnterprisePointsVo enterprisePointsVo) {
        this.enterprisePointsVo = enterprisePointsVo;
    }

    public List<GreatValuePurchaseVo> getGreatValuePurchaseVoList() {
        return greatValuePurchaseVoList;
    }

    public void setGreatValuePurchaseVoList(List<GreatValuePurchaseVo> greatValuePurchaseVoList) {
        this.greatValuePurchaseVoList = greatValuePurchaseVoList;
    }

    public String getGreatValuePurchaseTips() {
        return greatValuePurchaseTips;
    }

    public void setGreatValuePurchaseTips(String greatValuePurchaseTips) {
        this.greatValuePurchaseTips = greatValuePurchaseTips;
    }


    public HuiXiangPointsVo getHuiXiangPointsVo() {
        return huiXiangPointsVo;
    }

    public void setHuiXiangPointsVo(HuiXiangPointsVo huiXiangPointsVo) {
        this.huiXiangPointsVo = huiXiangPointsVo;
    }

    public CashCouponCollectionVo getCashCouponCollectionVo() {
        return cashCouponCollectionVo;
    }

    public void setCashCouponCollectionVo(CashCouponCollectionVo cashCouponCollectionVo) {
        this.cashCouponCollectionVo = cashCouponCollectionVo;
    }

    public CouponCodeApiVo getCouponCodeApiVo() {
        return couponCodeApiVo;
    }

    public void setCouponCodeApiVo(CouponCodeApiVo couponCodeApiVo) {
        this.couponCodeApiVo = couponCodeApiVo;
    }

    public CorporatePayment getCorporatePayment() {
        return corporatePayment;
    }

    public void setCorporatePayment(CorporatePayment corporatePayment) {
        this.corporatePayment = corporatePayment;
    }

    /**
     * NewSettlementOrder calls this with the node found under res.t. A null node is rejected with
     * E_JSON_NULL. Otherwise every key is optional, and an object comes back even if the node
     * holds none of the expected keys. An exception from a nested parser or from the Integer
     * conversion ends the parse and propagates, so the caller never receives a partly built
     * object.
     */
    public static NewOrderInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        // One wrapper serves every scalar and object lookup below. The list fields bypass it and
        // read from its root node with getPath.
        JsonWrapper json = new JsonWrapper(jsonNode);
        NewOrderInfo orderInfo = new NewOrderInfo();
        orderInfo.setIntroductionText(json.getString("introductionText"));

        // Every nested block below follows the same pattern. The key is looked up through the
        // wrapper, and only a non-null node is handed to the type's formatTOObject. A missing key
        // leaves the field null.
        JsonNode leBeanApiVo = json.getJsonNode("leBeanApiVo");
        if (leBeanApiVo != null) {
            orderInfo.setLeBeanApiVo(LeBeanApiVo.formatTOObject(leBeanApiVo));
        }
        orderInfo.setNeedSN(json.getBoolean("needSN"));
        JsonNode consigneeNode = json.getJsonNode("consignee");
        if (consigneeNode != null) {
            orderInfo.setConsignee(Consignee.formatTOObject(consigneeNode));
        }

        // Jackson's getPath returns a missing node rather than null for an absent key, and such a
        // node has no elements. So when the key is absent, the list is set to an empty ArrayList
        // instead of being left null. A present array yields one entry per element, in order.
        JsonNode usableInvoicesNode = json.getRootNode().getPath("usableInvoices");
        if (usableInvoicesNode != null) {
            Iterator<JsonNode> sn = usableInvoicesNode.getElements();
            // The list is assigned to the field directly, not through the setter. A new list is
            // built on each call, so two parsed objects never share it.
            orderInfo.usableInvoices = new ArrayList<UsableInvoices>();
            while (sn.hasNext()) {
                JsonNode usableInvoices = sn.next();
                orderInfo.usableInvoices.add(UsableInvoices.formatTOObject(usableInvoices));
            }
        }

        JsonNode cashCouponApiVoNode = json.getJsonNode("cashCouponApiVo");
        if (cashCouponApiVoNode != null) {
            orderInfo.setCashCouponApiVo(CashCouponApiVo.formatTOObject(cashCouponApiVoNode));
        }

        //RuleCashCouponApiVo
        JsonNode ruleCashCouponApiVoNode = json.getJsonNode("ruleCashCouponApiVo");
        if (ruleCashCouponApiVoNode != null) {
            orderInfo.setRuleCashCouponApiVo(RuleCashCouponApiVo.formatTOObject(ruleCashCouponApiVoNode));
        }

        JsonNode saleTypeSetNode = json.getRootNode().getPath("saleTypeSet");
        if (saleTypeSetNode != null) {
            Iterator<JsonNode> sn = saleTypeSetNode.getElements();
            orderInfo.saleTypeSet = new ArrayList<Integer>();
            while (sn.hasNext()) {
                JsonNode saleType = sn.next();
                // Each element goes through its JSON text. A number node 3 prints as 3 and becomes
                // Integer 3. A string element "3" prints with its quotes, so Integer.valueOf
                // throws NumberFormatException and the whole parse fails.
                orderInfo.saleTypeSet.add(Integer.valueOf(saleType.toString()));
            }
        }

        JsonNode discountsViewNode = json.getJsonNode("discountsViewInfo");
        if (discountsViewNode != null) {
            orderInfo.setDiscountsViewInfo(DiscountsViewInfo.formatTOObject(discountsViewNode));
        }

        orderInfo.setCheckoutType(json.getString("checkoutType"));
        JsonNode innerApiVoNode = json.getJsonNode("innerApiVo");
        if (innerApiVoNode != null) {
            orderInfo.setInnerApiVo(InnerApiVo.formatTOObject(innerApiVoNode));
        }

        // Pay types follow the same list pattern as usableInvoices: an empty list when the key is
        // absent, otherwise one UsablePayTypes per element in JSON order.
        JsonNode payTypesNode = json.getRootNode().getPath("usablePayTypes");
        if (payTypesNode != null) {
            Iterator<JsonNode> payTypes = payTypesNode.getElements();
            orderInfo.usablePayTypes = new ArrayList<UsablePayTypes>();
            while (payTypes.hasNext()) {
                JsonNode payType = payTypes.next();
                orderInfo.usablePayTypes.add(UsablePayTypes.formatTOObject(payType));
            }
        }

        // Attachment
        JsonNode attachmentNode = json.getJsonNode("attachment");
        if (attachmentNode != null) {
            orderInfo.setAttachment(Attachment.formatTOObject(attachmentNode));
        }

        //deliverGoodsType
        JsonNode deliverGoodsTypeNode = json.getRootNode().getPath("deliverGoodsType");
        // Delivery types are built the same way. Each array element becomes one DeliverGoodsType
        // through its own formatTOObject.
        if (deliverGoodsTypeNode != null) {
            Iterator<JsonNode> deliverGoodsTypes = deliverGoodsTypeNode.getElements();
            orderInfo.deliverGoodsType = new ArrayList<DeliverGoodsType>();
            while (deliverGoodsTypes.hasNext()) {
                JsonNode payType = deliverGoodsTypes.next();
                orderInfo.deliverGoodsType.add(DeliverGoodsType.formatTOObject(payType));
            }
        }

        JsonNode checkOutCartNode = json.getJsonNode("checkOutCart");
        if (checkOutCartNode != null) {
            orderInfo.setCheckOutCart(NewCartSettlement.formatTOObject(checkOutCartNode));
        }

        orderInfo.setSuccessMsg(json.getString("successMsg"));
        JsonNode statisticsNode = json.getJsonNode("statistics");
        if (statisticsNode != null) {
            orderInfo.setStatistics(Statistics.formatTOObject(statisticsNode));
        }
        orderInfo.setPresellway(json.getInt("presellway"));
        // The node is read from giftCashCouponApiVo and handed over without the null check used
        // for the other nested blocks. GiftCashCoupon.formatTOObject alone decides what a missing
        // key produces.
        orderInfo.setGiftCashCoupon(GiftCashCoupon.formatTOObject(json.getJsonNode("giftCashCouponApiVo")));
        // Unlike the other nested blocks, a missing couponListResultVo does not leave the field
        // null. The else branch installs an empty CouponLists, so callers can read the coupon
        // lists without a null check. When the key is present, it is parsed with
        // CouponLists.format rather than a formatTOObject method.
        JsonNode couponListNode = json.getJsonNode("couponListResultVo");
        if (couponListNode != null) {
            orderInfo.setCouponLists(CouponLists.format(couponListNode));
        } else {
            orderInfo.setCouponLists(new CouponLists());
        }
        orderInfo.setBestCoupons(json.getString("bestCoupons"));

        JsonNode timeLimitedRedPocketApiVoNode = json.getJsonNode("timeLimitedRedPocketApiVo");

        if (timeLimitedRedPocketApiVoNode != null) {
            orderInfo.setTimeLimitedRedPocketApiVo(TimeLimitedRedPocketApiVo.formatTOObject(timeLimitedRedPocketApiVoNode));
        }
        orderInfo.setBestTimeLimitedRedPocket(json.getString("bestTimeLimitedRedPocket"));

        orderInfo.setPaymentTypeId(json.getString("paymentTypeId"));

        JsonNode vatAddressNode = json.getJsonNode("vatAddress");
        if (vatAddressNode != null) {
            orderInfo.setVatAddress(VatAddress.formatTOObject(vatAddressNode));
        }

        JsonNode orderInvoiceNode = json.getJsonNode("orderInvoice");
        if (orderInvoiceNode != null) {
            orderInfo.setOrderInvoice(OrderInvoice.formatTOObject(orderInvoiceNode));
        }

        JsonNode newCashCouponApiVoNode = json.getJsonNode("newCashCouponApiVo");
        if (newCashCouponApiVoNode != null) {
            orderInfo.setNewCashCouponApiVo(NewCashCouponApiVo.formatTOObject(newCashCouponApiVoNode));
        }

        JsonNode enterprisePointsVoNode = json.getJsonNode("enterprisePointsVo");
        if (enterprisePointsVoNode != null) {
            orderInfo.setEnterprisePointsVo(EnterprisePointsVo.formatTOObject(enterprisePointsVoNode));
        }

        // Same list handling as usableInvoices. Each array element becomes one
        // GreatValuePurchaseVo, and an absent key leaves an empty list.
        JsonNode greatValuePurchaseVoListNode = json.getRootNode().getPath("greatValuePurchaseVoList");
        if (greatValuePurchaseVoListNode != null) {
            Iterator<JsonNode> greatValuePurchaseVos = greatValuePurchaseVoListNode.getElements();
            orderInfo.greatValuePurchaseVoList = new ArrayList<GreatValuePurchaseVo>();
            while (greatValuePurchaseVos.hasNext()) {
                JsonNode greatValuePurchaseVo = greatValuePurchaseVos.next();
                orderInfo.greatValuePurchaseVoList.add(GreatValuePurchaseVo.formatTOObject(greatValuePurchaseVo));
            }
        }

        orderInfo.setGreatValuePurchaseTips(json.getString("greatValuePurchaseTips"));

        JsonNode popWindow = json.getJsonNode("popWindow");
        if (popWindow != null) {
            orderInfo.setPopWindow(PopWindow.formatTOObject(popWindow));
        }

        JsonNode cancelPopWindow = json.getJsonNode("cancelPopWindow");
        if (cancelPopWindow != null) {
            orderInfo.setCancelPopWindow(PopWindow.formatTOObject(cancelPopWindow));
        }

        JsonNode greenSubsidy = json.getJsonNode("greenSubsidyRelatedInfo");
        if (greenSubsidy != null) {
            orderInfo.setGreenSubsidyRelatedInfo(GreenSubsidy.formatTOObject(greenSubsidy));
        }
//        citySubsidyTip
        JsonNode citySubsidyTip = json.getJsonNode("citySubsidyTip");
        if (citySubsidyTip != null) {
            orderInfo.setCitySubsidyTip(CitySubsidyTip.formatTOObject(citySubsidyTip));
        }
        JsonNode huiXiangPointsVoNode = json.getJsonNode("huiXiangPointsVo");
        // The isObject test matters because Gson decodes from the node's text. Only an object is
        // passed on, so a JSON null, array or scalar under this key leaves the field null. The
        // next three blocks use the same guard and Gson path.
        if (huiXiangPointsVoNode != null && huiXiangPointsVoNode.isObject()) {
            orderInfo.setHuiXiangPointsVo(GsonUtil.getInstance().fromJson(huiXiangPointsVoNode.toString(), HuiXiangPointsVo.class));
        }
        JsonNode cashCouponCollectionVoNode = json.getJsonNode("cashCouponCollectionVo");
        if (cashCouponCollectionVoNode != null && cashCouponCollectionVoNode.isObject()) {
            orderInfo.setCashCouponCollectionVo(GsonUtil.getInstance().fromJson(cashCouponCollectionVoNode.toString(), CashCouponCollectionVo.class));
        }
        JsonNode couponCodeApiVoNode = json.getJsonNode("couponCodeApiVo");
        if (couponCodeApiVoNode != null && couponCodeApiVoNode.isObject()) {
            orderInfo.setCouponCodeApiVo(GsonUtil.getInstance().fromJson(couponCodeApiVoNode.toString(), CouponCodeApiVo.class));
        }
        JsonNode corporatePaymentNode = json.getJsonNode("corporatePayment");
        if (corporatePaymentNode != null && corporatePaymentNode.isObject()) {
            orderInfo.setCorporatePayment(GsonUtil.getInstance().fromJson(corporatePaymentNode.toString(), CorporatePayment.class));
        }
        return orderInfo;
    }

    @Override
    public String toString() {
        // Prints every field except huiXiangPointsVo, cashCouponCollectionVo, couponCodeApiVo and
        // corporatePayment. Nested values print through their own toString. String fields appear
        // in single quotes, so a null one shows as 'null'.
        return "NewOrderInfo{" +
                "leBeanApiVo=" + leBeanApiVo +
                ", needSN=" + needSN +
                ", consignee=" + consignee +
                ", usableInvoices=" + usableInvoices +
                ", cashCouponApiVo=" + cashCouponApiVo +
                ", saleTypeSet=" + saleTypeSet +
                ", discountsViewInfo=" + discountsViewInfo +
                ", ruleCashCouponApiVo=" + ruleCashCouponApiVo +
                ", newCashCouponApiVo=" + newCashCouponApiVo +
                ", checkoutType='" + checkoutType + '\'' +
                ", innerApiVo=" + innerApiVo +
                ", usablePayTypes=" + usablePayTypes +
                ", attachment=" + attachment +
                ", deliverGoodsType=" + deliverGoodsType +
                ", checkOutCart=" + checkOutCart +
                ", successMsg='" + successMsg + '\'' +
                ", statistics=" + statistics +
                ", presellway=" + presellway +
                ", giftCashCoupon=" + giftCashCoupon +
                ", couponLists=" + couponLists +
                ", bestCoupons='" + bestCoupons + '\'' +
                ", timeLimitedRedPocketApiVo=" + timeLimitedRedPocketApiVo +
                ", bestTimeLimitedRedPocket='" + bestTimeLimitedRedPocket + '\'' +
                ", paymentTypeId='" + paymentTypeId + '\'' +
                ", vatAddress=" + vatAddress +
                ", orderInvoice=" + orderInvoice +
                ", introductionText='" + introductionText + '\'' +
                ", enterprisePointsVo=" + enterprisePointsVo +
                ", greatValuePurchaseVoList=" + greatValuePurchaseVoList +
                ", greatValuePurchaseTips='" + greatValuePurchaseTips + '\'' +
                ", popWindow=" + popWindow +
                ", cancelPopWindow=" + cancelPopWindow +
                ", greenSubsidyRelatedInfo=" + greenSubsidyRelatedInfo +
                ", citySubsidyTip=" + citySubsidyTip +
                '}';
    }
}
