/*
 * Holds one mall order as a flat set of display fields and builds it from a JSON tree. The fields
 * cover status texts, invoice details, money blocks, buttons, logistics and service cards.
 * formatTOObject is the entry point: it wraps the node in JsonWrapper, copies scalar keys through
 * the setters, and hands each nested object or array element to that type's own formatTOObject.
 * The one exception is commonLogisticsList, whose entries are rebuilt by Gson from their JSON
 * text. After parsing, the eight list fields are always non-null, possibly empty, while most
 * single nested objects stay null when their key is absent. The getters and setters only read and
 * write fields, and toString prints a subset of them as one line.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.base.GsonUtil;
import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.cart.Tenant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;
import org.codehaus.jackson.map.impl.NullNode;

/**
 * Mutable bean with the implicit no-arg constructor; formatTOObject creates it with new
 * MallOrder() and fills it one field at a time, so any field the parser does not touch keeps its
 * Java default of null, 0 or false.
 */
public class MallOrder implements Serializable {

    private String orderCode;
    private String statusCodeDesc;
    /**
     * Read as plain text by getString; nothing in this class relates it to statusCode or
     * statusCodeDesc.
     */
    private String multiOrderStatus;
    private String paymentType;
    private String toChat;
    private boolean canEditAddress;//是否可以修改配送信息
    private String showOrderStatusDes;
    private String depositPriceDes;
    private String amountPriceDes;
    private String promptPayDes;
    private String afterServiceUrl;
    /**
     * Filled from the JSON array "deliveries", one DeliveryAddress per element in source order;
     * formatTOObject always sets a list here, empty rather than null when the key is absent.
     */
    private List<DeliveryAddress> deliveries;
    // 发票信息
    private String vatHeader; // 发票抬头 个人 取收货人姓名 企业 取纳税号对应的公司名称
    private String vatdepositBank; // 开户银行 企业需要
    private String vatBankNo; // 银行账号 企业需要
    private String vatTaxpayerIdentity; // 纳税识别号/统一社会信用代码
    private String taxNoType; // 纳税类型 GS:统一社会信用代码 其余是纳税识别号
    private String registerAddress;// 注册地址
    private String registerPhone;// 注册电话
    private String receiverPhone;// 收票人电话
    private String receiverEmail;// 收票人邮箱
    private String zipCode;
    private int payNameType;//抬头类型：0个人；1公司
    private String taxCompanyType;//开票内容：1-电脑配件;2-明细;3-办公用品;4-耗材
    private String taxCompany;//开票抬头，取值payNameType分别取纳税号对应的公司名称、收货人姓名
    private String invoiceType;//发票类型&taxNoType，发票类型：0电子发票\普票、1增值税专用发票、2=增值税普通发票
    private String taxContent;//开票内容
    private String taxType;//发票类型，0.电子发票\普票、1.增值税专用发票

    // 订单商品展示按钮
    private List<OrderBtn> buttons;
    // 更多按钮
    private List<OrderBtn> moreButtons;
    // 订单创建时间
    private String createTime;
    // 订单状态
    private int statusCode;
    // 商品信息
    private List<OrderProduct> products;
    // 订单支付截止时间
    private String expireTime;
    // 预售信息
    private Presell presell;
    // 支付时是否有效
    private String payStatus;
    private String hasComment;
    private boolean canComment;
    private String hasCommentUrl;
    // 交易类型（normal：普通快递，selffetch：到店自提，invoice：首次数字货品发货，interval：同账户拆单）
    private String orderAddType;
    // 支付信息
    private List<Pay> pay;
    // 交货方式文案
    private String deliverGoodsTypeDesc;
    // 运费信息
    private OrderMoney freight;
    // 商品总金额
    private OrderMoney costItem;
    // 实际支付价格
    private OrderMoney amountMoney;
    // 赠品信息
    private OrderMoney giveawayTotal;
    private boolean canAfterService;
    private String warrantyStatus;
    // 商户信息
    private Tenant tenant;
    /**
     * Null when "preferredPayment" is absent, as it is parsed only behind a presence check.
     */
    private PreferredPayment preferredPayment;//首选支付方式

    /**
     * Parsed by DeliveryTrack.formatTOObject only when the "logistics" key exists; it is unrelated
     * to commonLogisticsList, whose entries are built through Gson instead.
     */
    private DeliveryTrack logistics;//第一个快递物流信息

    private int itemType;//订单类型：1正常订单，2定制机订单
    private int virtualCoin;//虚拟币总额,负数-1 正数1 0不显示虚拟币
    private int virtualCoinType;
    private String tailFlag;//订单尾标（优惠名称传值后台：活动信息、0元换购）
    private String extend;//订单扩展信息
    /**
     * Stays null when "storeInfo" is absent; set from StoreInfo.formatTOObject otherwise.
     */
    private StoreInfo storeInfo;//到店自提门店信息

    private String invoiceUrl;//发票服务地址
    /**
     * Kept as a String exactly as sent; no arithmetic joins it with discount or the other money
     * fields here.
     */
    private String voucherTotalAmount;//优惠总金额
    private String lenovoCashCoupon;//联想通兑现金券金额
    /**
     * Unlike freight, filled from whatever OrderMoney.formatTOObject returns for the "discount"
     * node, with no presence check before the call.
     */
    private OrderMoney discount;//促销优惠
    /**
     * Filled the same way as discount, from the "giftCashCoupon" node with no presence check
     * first.
     */
    private OrderMoney giftCashCoupon;//会员中心 礼券抵扣

    private boolean wareHouse;//是否虚拟仓库发货

    /**
     * Both this and expectDateString are read as separate strings; no date parsing or conversion
     * happens in this class.
     */
    private String expectDate;//期望到货时间
    private String rreceiptDate;//确认收货时间

    /**
     * Raw delivery code; the display text arrives separately in deliverGoodsTypeDesc and is not
     * derived from it here.
     */
    private String deliverGoodsType;//deliverGoodsType 3-4 小时达

    private String notes;//订单备注
    private String addonstr;//商家补充信息

    /**
     * Like discount, set from OrderMoney.formatTOObject on the "presellDeduction" node without a
     * presence check.
     */
    private OrderMoney presellDeduction;//抵扣金

    private String expectDateString;//增加页面显示期望到店时间

    private String commentUrl;//评论地址

    /**
     * Null unless the JSON contains a "signCode" key.
     */
    private SignCode signCode;
    private String virtualCoinTypeDesc;

    /**
     * The field keeps the is prefix while its accessors are isBlackGoldOrder and
     * setBlackGoldOrder; the parser reads the JSON key "isBlackGoldOrder", prefix included.
     */
    private boolean isBlackGoldOrder;//是否为黑金订单
    private boolean showLogistics;//是否显示物流信息
    /**
     * Null when "appOrderStatus" is absent; parsed by AppOrderStatus.formatTOObject otherwise.
     */
    private AppOrderStatus appOrderStatus;//app订单状态变更信息
    private boolean canCancelService;//是否展示取消质保服务按钮
    private boolean arriveOnTime;// 是否显示按时送达标记
    private String lecooStoreTel;//乐酷文件电话

    private String freightUrl;//查看运费url

    private String correctPayUrl;//修改支付方式跳转url

    private String warehouseName;//仓库名
    private String warehouseAddress;//仓库地址

    private String crowdFundStatusDesc;//众筹描述

    private String longTermPresellStatus;//长期预售描述

    private String standbyNoticeTime;//待通知发货时间

    private String serviceOldForNewCashCouponDiscount;//以旧换新券抵扣

    //企业支付字段
    private String taxRechargeTitle;//充值发票抬头
    private String taxRechargeContent;//充值发票内容

    /**
     * Each entry is rebuilt from its JSON text by Gson rather than by a formatTOObject method, so
     * its fields are matched to JSON keys by Gson's field-name mapping.
     */
    private List<CommonLogistics> commonLogisticsList;//物流编号

    private String contractApprovalDesc;

    //充值账号字段
    private String rechargeAccount;//充值账号
    /**
     * Read with getInt and no default value, unlike the two baiying fields below.
     */
    private int rechargeType;//充值类型
    //父订单获取子订单充值链接描述
    private List<RechargeCardInfo> fuLuCardInfos;//福禄充值卡密信息
    /**
     * Parsed with an explicit default of true, so a missing key yields true; the other booleans
     * here are read with no default.
     */
    private boolean canAddToCart;
    private String toCorporatePaymentChat;//企业采购咨询客服入口
    /**
     * Parsed with a default of 0 when the key is missing.
     */
    private int baiYingServiceType;//百应服务类型，百应这边直接取该字段
    /**
     * Parsed with a default of -1, the value listed here as not in the service, so an order whose
     * JSON lacks the key counts as not in it.
     */
    private int baiyingServiceStatus;//百应服务订单状态 -1:不在百应服务中，0:已加购，1:代下单中待支付，2:已支付，3:已发货，4:已完成,9:取消中，10已取消
    /**
     * A separate field from invoiceUrl, read from its own key "invoiceServiceUrl"; neither is
     * derived from the other.
     */
    private String invoiceServiceUrl;//发票服务地址(旧换新)
    private int rechargeSource;//充值卡来源 0 无充值，1为福禄

    /**
     * Set only when the key is present and its value is not a JSON null.
     */
    private OmoInfo omoInfo;
    /**
     * Read with getInt; not printed by toString.
     */
    private int orderMainCode;
    /**
     * The field and JSON key are spelled pickupQRService while the type is PickUpQrService; set
     * only for a present, non-null value.
     */
    private PickUpQrService pickupQRService;

    /**
     * 以旧换新
     */
    private String afterSaleProcessingRemind;//是否在售后处理中
    private String afterSaleProcessingUrl;
    private String guaranteeServiceDesc;//承保服务文案
    private String citySubsidyMainSkuOrderCode;//市补关联的变卖订单id
    /**
     * Set only when the key is present and not a JSON null; otherwise it stays null.
     */
    private AfterSaleServiceRemind afterSaleServiceRemind;//以旧换新卡片组件

    /**
     * Parsed only for a present, non-null "textJumpCard" value.
     */
    private TextJumpCard textJumpCard;//理赔对口询价卡片
    /**
     * Set only when "omoCard" is present and not a JSON null, so list responses without it leave
     * this null.
     */
    private OmoCard omoCard; //易修复该字段在order列表页不会返回，代表卡片信息，例如SelfService卡片等
    /**
     * Entries for which GuaranteeService.formatTOObject returns null are dropped during parsing,
     * so this list holds no null elements; empty rather than null after formatTOObject.
     */
    private List<GuaranteeService> guaranteeServiceList;//承保服务内容
    /**
     * Null unless "serviceCard" is present and not a JSON null.
     */
    private ServiceCard serviceCard;

    /**
     * Read with getInt; the parser line that reads it describes what values 0 and 1 select.
     */
    private int externalServiceReservationType;


    public String getContractApprovalDesc() {
        return contractApprovalDesc;
    }

    public void setContractApprovalDesc(String contractApprovalDesc) {
        this.contractApprovalDesc = contractApprovalDesc;
    }

    public String getToCorporatePaymentChat() {
        return toCorporatePaymentChat;
    }

    public void setToCorporatePaymentChat(String toCorporatePaymentChat) {
        this.toCorporatePaymentChat = toCorporatePaymentChat;
    }

    public OmoInfo getOmoInfo() {
        return omoInfo;
    }

    public void setOmoInfo(OmoInfo omoInfo) {
        this.omoInfo = omoInfo;
    }

    public int getOrderMainCode() {
        return orderMainCode;
    }

    public void setOrderMainCode(int orderMainCode) {
        this.orderMainCode = orderMainCode;
    }

    /**
     * The accessor name follows the field spelling pickupQRService, not the type name
     * PickUpQrService.
     */
    public PickUpQrService getPickupQRService() {
        return pickupQRService;
    }

    public void setPickupQRService(PickUpQrService pickupQRService) {
        this.pickupQRService = pickupQRService;
    }

    public String getAfterSaleProcessingRemind() {
        return afterSaleProcessingRemind;
    }

    public void setAfterSaleProcessingRemind(String afterSaleProcessingRemind) {
        this.afterSaleProcessingRemind = afterSaleProcessingRemind;
    }

    public String getAfterSaleProcessingUrl() {
        return afterSaleProcessingUrl;
    }

    public void setAfterSaleProcessingUrl(String afterSaleProcessingUrl) {
        this.afterSaleProcessingUrl = afterSaleProcessingUrl;
    }

    public String getGuaranteeServiceDesc() {
        return guaranteeServiceDesc;
    }

    public String getCitySubsidyMainSkuOrderCode() {
        return citySubsidyMainSkuOrderCode;
    }

    public void setCitySubsidyMainSkuOrderCode(String citySubsidyMainSkuOrderCode) {
        this.citySubsidyMainSkuOrderCode = citySubsidyMainSkuOrderCode;
    }

    public AfterSaleServiceRemind getAfterSaleServiceRemind() {
        return afterSaleServiceRemind;
    }

    public void setAfterSaleServiceRemind(AfterSaleServiceRemind afterSaleServiceRemind) {
        this.afterSaleServiceRemind = afterSaleServiceRemind;
    }

    public TextJumpCard getTextJumpCard() {
        return textJumpCard;
    }

    public void setTextJumpCard(TextJumpCard textJumpCard) {
        this.textJumpCard = textJumpCard;
    }

    public OmoCard getOmoCard() {
        return omoCard;
    }

    public void setOmoCard(OmoCard omoCard) {
        this.omoCard = omoCard;
    }

    public void setGuaranteeServiceDesc(String guaranteeServiceDesc) {
        this.guaranteeServiceDesc = guaranteeServiceDesc;
    }

    public List<GuaranteeService> getGuaranteeServiceList() {
        return guaranteeServiceList;
    }

    public void setGuaranteeServiceList(List<GuaranteeService> guaranteeServiceList) {
        this.guaranteeServiceList = guaranteeServiceList;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getStatusCodeDesc() {
        return statusCodeDesc;
    }

    public void setStatusCodeDesc(String statusCodeDesc) {
        this.statusCodeDesc = statusCodeDesc;
    }

    public String getVatHeader() {
        return vatHeader;
    }

    public void setVatHeader(final String vatHeader) {
        this.vatHeader = vatHeader;
    }

    public String getVatdepositBank() {
        return vatdepositBank;
    }

    public void setVatdepositBank(final String vatdepositBank) {
        this.vatdepositBank = vatdepositBank;
    }

    public String getVatBankNo() {
        return vatBankNo;
    }

    public void setVatBankNo(final String vatBankNo) {
        this.vatBankNo = vatBankNo;
    }

    public String getVatTaxpayerIdentity() {
        return vatTaxpayerIdentity;
    }

    public void setVatTaxpayerIdentity(final String vatTaxpayerIdentity) {
        this.vatTaxpayerIdentity = vatTaxpayerIdentity;
    }

    public String getTaxNoType() {
        return taxNoType;
    }

    public void setTaxNoType(final String taxNoType) {
        this.taxNoType = taxNoType;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(final String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(final String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(final String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverEmail() {
        return receiverEmail;
    }

    public void setReceiverEmail(final String receiverEmail) {
        this.receiverEmail = receiverEmail;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public int getPayNameType() {
        return payNameType;
    }

    public void setPayNameType(int payNameType) {
        this.payNameType = payNameType;
    }

    public String getTaxCompanyType() {
        return taxCompanyType;
    }

    public void setTaxCompanyType(String taxCompanyType) {
        this.taxCompanyType = taxCompanyType;
    }

    public String getTaxCompany() {
        return taxCompany;
    }

    public void setTaxCompany(String taxCompany) {
        this.taxCompany = taxCompany;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTaxContent() {
        return taxContent;
    }

    public void setTaxContent(String taxContent) {
        this.taxContent = taxContent;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public boolean isCanEditAddress() {
        return canEditAddress;
    }

    public void setCanEditAddress(boolean canEditAddress) {
        this.canEditAddress = canEditAddress;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getToChat() {
        return toChat;
    }

    public void setToChat(String toChat) {
        this.toChat = toChat;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this order.
     */
    public List<DeliveryAddress> getDeliveries() {
        return deliveries;
    }

    public void setDeliveries(List<DeliveryAddress> deliveries) {
        this.deliveries = deliveries;
    }

    /**
     * Returns the live list; after formatTOObject it is never null, though it may be empty.
     */
    public List<OrderBtn> getButtons() {
        return buttons;
    }

    public void setButtons(List<OrderBtn> buttons) {
        this.buttons = buttons;
    }

    public List<OrderBtn> getMoreButtons() {
        return moreButtons;
    }

    public void setMoreButtons(List<OrderBtn> moreButtons) {
        this.moreButtons = moreButtons;
    }

    public String getShowOrderStatusDes() {
        return showOrderStatusDes;
    }

    public void setShowOrderStatusDes(String showOrderStatusDes) {
        this.showOrderStatusDes = showOrderStatusDes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns the live list of products; empty rather than null for orders built by
     * formatTOObject.
     */
    public List<OrderProduct> getProducts() {
        return products;
    }

    public void setProducts(List<OrderProduct> products) {
        this.products = products;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Presell getPresell() {
        return presell;
    }

    public void setPresell(Presell presell) {
        this.presell = presell;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getHasComment() {
        return hasComment;
    }

    public void setHasComment(String hasComment) {
        this.hasComment = hasComment;
    }

    public boolean isCanComment() {
        return canComment;
    }

    public void setCanComment(boolean canComment) {
        this.canComment = canComment;
    }

    public String getHasCommentUrl() {
        return hasCommentUrl;
    }

    public void setHasCommentUrl(String hasCommentUrl) {
        this.hasCommentUrl = hasCommentUrl;
    }

    public String getOrderAddType() {
        return orderAddType;
    }

    public void setOrderAddType(String orderAddType) {
        this.orderAddType = orderAddType;
    }

    public List<Pay> getPay() {
        return pay;
    }

    public void setPay(List<Pay> pay) {
        this.pay = pay;
    }

    public String getDeliverGoodsTypeDesc() {
        return deliverGoodsTypeDesc;
    }

    public void setDeliverGoodsTypeDesc(String deliverGoodsTypeDesc) {
        this.deliverGoodsTypeDesc = deliverGoodsTypeDesc;
    }

    public OrderMoney getFreight() {
        return freight;
    }

    public void setFreight(OrderMoney freight) {
        this.freight = freight;
    }

    public OrderMoney getCostItem() {
        return costItem;
    }

    public void setCostItem(OrderMoney costItem) {
        this.costItem = costItem;
    }

    public OrderMoney getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(OrderMoney amountMoney) {
        this.amountMoney = amountMoney;
    }

    public OrderMoney getGiveawayTotal() {
        return giveawayTotal;
    }

    public void setGiveawayTotal(OrderMoney giveawayTotal) {
        this.giveawayTotal = giveawayTotal;
    }

    public boolean isCanAfterService() {
        return canAfterService;
    }

    public void setCanAfterService(boolean canAfterService) {
        this.canAfterService = canAfterService;
    }

    public String getWarrantyStatus() {
        return warrantyStatus;
    }

    public void setWarrantyStatus(String warrantyStatus) {
        this.warrantyStatus = warrantyStatus;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public PreferredPayment getPreferredPayment() {
        return preferredPayment;
    }

    public void setPreferredPayment(PreferredPayment preferredPayment) {
        this.preferredPayment = preferredPayment;
    }

    public String getMultiOrderStatus() {
        return multiOrderStatus;
    }

    public void setMultiOrderStatus(String multiOrderStatus) {
        this.multiOrderStatus = multiOrderStatus;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getDepositPriceDes() {
        return depositPriceDes;
    }

    public void setDepositPriceDes(String depositPriceDes) {
        this.depositPriceDes = depositPriceDes;
    }

    public String getAmountPriceDes() {
        return amountPriceDes;
    }

    public void setAmountPriceDes(String amountPriceDes) {
        this.amountPriceDes = amountPriceDes;
    }

    public String getPromptPayDes() {
        return promptPayDes;
    }

    public void setPromptPayDes(String promptPayDes) {
        this.promptPayDes = promptPayDes;
    }

    public DeliveryTrack getLogistics() {
        return logistics;
    }

    public void setLogistics(DeliveryTrack logistics) {
        this.logistics = logistics;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public int getVirtualCoinType() {
        return virtualCoinType;
    }

    public void setVirtualCoinType(int virtualCoinType) {
        this.virtualCoinType = virtualCoinType;
    }

    public String getTailFlag() {
        return tailFlag;
    }

    public void setTailFlag(String tailFlag) {
        this.tailFlag = tailFlag;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getVoucherTotalAmount() {
        return voucherTotalAmount;
    }

    public void setVoucherTotalAmount(String voucherTotalAmount) {
        this.voucherTotalAmount = voucherTotalAmount;
    }

    public String getLenovoCashCoupon() {
        return lenovoCashCoupon;
    }

    public void setLenovoCashCoupon(String lenovoCashCoupon) {
        this.lenovoCashCoupon = lenovoCashCoupon;
    }

    public OrderMoney getDiscount() {
        return discount;
    }

    public void setDiscount(OrderMoney discount) {
        this.discount = discount;
    }

    public OrderMoney getGiftCashCoupon() {
        return giftCashCoupon;
    }

    public void setGiftCashCoupon(OrderMoney giftCashCoupon) {
        this.giftCashCoupon = giftCashCoupon;
    }

    public boolean isWareHouse() {
        return wareHouse;
    }

    public void setWareHouse(boolean wareHouse) {
        this.wareHouse = wareHouse;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }

    public String getRreceiptDate() {
        return rreceiptDate;
    }

    public void setRreceiptDate(String rreceiptDate) {
        this.rreceiptDate = rreceiptDate;
    }

    public String getDeliverGoodsType() {
        return deliverGoodsType;
    }

    public void setDeliverGoodsType(String deliverGoodsType) {
        this.deliverGoodsType = deliverGoodsType;
    }

    public String getAfterServiceUrl() {
        return afterServiceUrl;
    }

    public void setAfterServiceUrl(String afterServiceUrl) {
        this.afterServiceUrl = afterServiceUrl;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getAddonstr() {
        return addonstr;
    }

    public void setAddonstr(String addonstr) {
        this.addonstr = addonstr;
    }

    public OrderMoney getPresellDeduction() {
        return presellDeduction;
    }

    public void setPresellDeduction(OrderMoney presellDeduction) {
        this.presellDeduction = presellDeduction;
    }

    public String getExpectDateString() {
        return expectDateString;
    }

    public void setExpectDateString(String expectDateString) {
        this.expectDateString = expectDateString;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public SignCode getSignCode() {
        return signCode;
    }

    public void setSignCode(SignCode signCode) {
        this.signCode = signCode;
    }

    public String getVirtualCoinTypeDesc() {
        return virtualCoinTypeDesc;
    }

    public void setVirtualCoinTypeDesc(String virtualCoinTypeDesc) {
        this.virtualCoinTypeDesc = virtualCoinTypeDesc;
    }

    public boolean isBlackGoldOrder() {
        return isBlackGoldOrder;
    }

    /**
     * Writes the isBlackGoldOrder field; the bean-style name drops the is prefix so that
     * isBlackGoldOrder() pairs with it.
     */
    public void setBlackGoldOrder(boolean blackGoldOrder) {
        isBlackGoldOrder = blackGoldOrder;
    }

    public boolean isShowLogistics() {
        return showLogistics;
    }

    public void setShowLogistics(boolean showLogistics) {
        this.showLogistics = showLogistics;
    }

    public AppOrderStatus getAppOrderStatus() {
        return appOrderStatus;
    }

    public void setAppOrderStatus(AppOrderStatus appOrderStatus) {
        this.appOrderStatus = appOrderStatus;
    }

    public boolean isCanCancelService() {
        return canCancelService;
    }

    public void setCanCancelService(boolean canCancelService) {
        this.canCancelService = canCancelService;
    }

    public boolean isArriveOnTime() {
        return arriveOnTime;
    }

    public void setArriveOnTime(boolean arriveOnTime) {
        this.arriveOnTime = arriveOnTime;
    }

    public String getLecooStoreTel() {
        return lecooStoreTel;
    }

    public void setLecooStoreTel(String lecooStoreTel) {
        this.lecooStoreTel = lecooStoreTel;
    }

    public String getFreightUrl() {
        return freightUrl;
    }

    public void setFreightUrl(String freightUrl) {
        this.freightUrl = freightUrl;
    }


    public String getCorrectPayUrl() {
        return correctPayUrl;
    }

    public void setCorrectPayUrl(String correctPayUrl) {
        this.correctPayUrl = correctPayUrl;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseAddress() {
        return warehouseAddress;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public String getCrowdFundStatusDesc() {
        return crowdFundStatusDesc;
    }

    public void setCrowdFundStatusDesc(String crowdFundStatusDesc) {
        this.crowdFundStatusDesc = crowdFundStatusDesc;
    }

    public String getLongTermPresellStatus() {
        return longTermPresellStatus;
    }

    public void setLongTermPresellStatus(String longTermPresellStatus) {
        this.longTermPresellStatus = longTermPresellStatus;
    }

    public String getStandbyNoticeTime() {
        return standbyNoticeTime;
    }

    public void setStandbyNoticeTime(String standbyNoticeTime) {
        this.standbyNoticeTime = standbyNoticeTime;
    }

    public String getServiceOldForNewCashCouponDiscount() {
        return serviceOldForNewCashCouponDiscount;
    }

    public void setServiceOldForNewCashCouponDiscount(String serviceOldForNewCashCouponDiscount) {
        this.serviceOldForNewCashCouponDiscount = serviceOldForNewCashCouponDiscount;
    }

    public String getTaxRechargeTitle() {
        return taxRechargeTitle;
    }

    public void setTaxRechargeTitle(String taxRechargeTitle) {
        this.taxRechargeTitle = taxRechargeTitle;
    }

    public String getTaxRechargeContent() {
        return taxRechargeContent;
    }

    public void setTaxRechargeContent(String taxRechargeContent) {
        this.taxRechargeContent = taxRechargeContent;
    }

    public List<CommonLogistics> getCommonLogisticsList() {
        return commonLogisticsList;
    }

    public void setCommonLogisticsList(List<CommonLogistics> commonLogisticsList) {
        this.commonLogisticsList = commonLogisticsList;
    }

    public String getRechargeAccount() {
        return rechargeAccount;
    }

    public void setRechargeAccount(String rechargeAccount) {
        this.rechargeAccount = rechargeAccount;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    /**
     * Returns the stored list itself; after formatTOObject it is non-null even when the JSON had
     * no such key.
     */
    public List<RechargeCardInfo> getFuLuCardInfos() {
        return fuLuCardInfos;
    }

    public void setFuLuCardInfos(List<RechargeCardInfo> fuLuCardInfos) {
        this.fuLuCardInfos = fuLuCardInfos;
    }

    /**
     * True for an order parsed from JSON without the "canAddToCart" key, because of the default
     * given in formatTOObject.
     */
    public boolean isCanAddToCart() {
        return canAddToCart;
    }

    public void setCanAddToCart(boolean canAddToCart) {
        this.canAddToCart = canAddToCart;
    }

    public int getBaiYingServiceType() {
        return baiYingServiceType;
    }

    public void setBaiYingServiceType(int baiYingServiceType) {
        this.baiYingServiceType = baiYingServiceType;
    }

    /**
     * Returns -1 for an order parsed from JSON without the key, because of the default given in
     * formatTOObject.
     */
    public int getBaiyingServiceStatus() {
        return baiyingServiceStatus;
    }

    public void setBaiyingServiceStatus(int baiyingServiceStatus) {
        this.baiyingServiceStatus = baiyingServiceStatus;
    }

    public String getInvoiceServiceUrl() {
        return invoiceServiceUrl;
    }

    public void setInvoiceServiceUrl(String invoiceServiceUrl) {
        this.invoiceServiceUrl = invoiceServiceUrl;
    }

    public int getRechargeSource() {
        return rechargeSource;
    }

    public void setRechargeSource(int rechargeSource) {
        this.rechargeSource = rechargeSource;
    }

    public ServiceCard getServiceCard() {
        return serviceCard;
    }

    public void setServiceCard(ServiceCard serviceCard) {
        this.serviceCard = serviceCard;
    }

    public int getExternalServiceReservationType() {
        return externalServiceReservationType;
    }

    public void setExternalServiceReservationType(int externalServiceReservationType) {
        this.externalServiceReservationType = externalServiceReservationType;
    }

    /**
     * Builds a MallOrder from one JSON object node. It throws MatrixException with E_JSON_NULL
     * when the node itself is null and adds no other check of its own; every key is read
     * optionally and scalar values go straight to setters. Nested objects and array elements are
     * delegated to the element types' own formatTOObject methods, and since there is no try/catch
     * here, anything those calls throw propagates out of this method unchanged.
     */
    public static MallOrder formatTOObject(JsonNode jsonNode)
            throws MatrixException {
        // Only a Java null is rejected here; a JSON null node passes this check and is wrapped
        // like any other node.
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }

        // Every scalar read below goes through this wrapper by key name, so a key spelled
        // differently from the one in the JSON leaves its field at whatever the wrapper returns
        // for a missing key.
        JsonWrapper json = new JsonWrapper(jsonNode);

        MallOrder order = new MallOrder();
        order.setOrderCode(json.getString("orderCode"));
        order.setStatusCodeDesc(json.getString("statusCodeDesc"));
        order.setMultiOrderStatus(json.getString("multiOrderStatus"));
        order.setPaymentType(json.getString("paymentType"));
        order.setToChat(json.getString("toChat"));
        order.setAfterServiceUrl(json.getString("afterServiceUrl"));

        // The ternary guards against a missing array; the iterator variable declared here is then
        // reused by every later list loop in this method.
        JsonNode deliveries = json.getJsonNode("deliveries");
        Iterator<JsonNode> iterator = deliveries != null ? deliveries.getElements() : null;
        // The list is created before the presence check, so deliveries is an empty list, never
        // null, when the key is absent; for example, "deliveries": [a, b] yields two
        // DeliveryAddress objects in that order.
        List<DeliveryAddress> list = new ArrayList<DeliveryAddress>();
        if (iterator != null) {
            while (iterator.hasNext()) {
                JsonNode node = iterator.next();
                DeliveryAddress address = DeliveryAddress.formatTOObject(node);
                list.add(address);
            }
        }

        order.setDeliveries(list);
        order.setVatHeader(json.getString("vatHeader"));
        order.setVatdepositBank(json.getString("vatdepositBank"));
        order.setVatBankNo(json.getString("vatBankNo"));
        order.setVatTaxpayerIdentity(json.getString("vatTaxpayerIdentity"));
        order.setTaxNoType(json.getString("taxNoType"));
        order.setRegisterAddress(json.getString("registerAddress"));
        order.setRegisterPhone(json.getString("registerPhone"));
        order.setReceiverPhone(json.getString("receiverPhone"));
        order.setReceiverEmail(json.getString("receiverEmail"));
        order.setZipCode(json.getString("zipCode"));
        order.setPayNameType(json.getInt("payNameType"));
        order.setTaxCompanyType(json.getString("taxCompanyType"));
        order.setTaxCompany(json.getString("taxCompany"));
        order.setInvoiceType(json.getString("invoiceType"));
        order.setTaxContent(json.getString("taxContent"));
        order.setTaxType(json.getString("taxType"));

        // Only set when the key is present; otherwise logistics keeps its default of null.
        JsonNode logistics = json.getJsonNode("logistics");
        if (logistics != null)
            order.setLogistics(DeliveryTrack.formatTOObject(logistics));

        // Same pattern as deliveries without the ternary: getElements is called only inside the
        // null check, so a missing key gives an empty list.
        JsonNode buttons = json.getJsonNode("buttons");
        List<OrderBtn> _buttons = new ArrayList<OrderBtn>();
        if (buttons != null) {
            iterator = buttons.getElements();
            while (iterator.hasNext()) {
                JsonNode node = iterator.next();
                _buttons.add(OrderBtn.formatTOObject(node));
            }
        }
        order.setButtons(_buttons);
        // Read from its own key; a response with buttons but no moreButtons gives a filled buttons
        // list and an empty moreButtons list.
        JsonNode moreButtons = json.getJsonNode("moreButtons");
        List<OrderBtn> _moreButtons = new ArrayList<OrderBtn>();
        if (moreButtons != null) {
            iterator = moreButtons.getElements();
            while (iterator.hasNext()) {
                JsonNode node = iterator.next();
                _moreButtons.add(OrderBtn.formatTOObject(node));
            }
        }
        order.setMoreButtons(_moreButtons);
        order.setShowOrderStatusDes(json.getString("showOrderStatusDes"));
        order.setCreateTime(json.getString("createTime"));
        // getInt is used with no default, so the value for a missing key is whatever the wrapper
        // returns in that case.
        order.setStatusCode(json.getInt("statusCode"));

        // Each product element goes through OrderProduct.formatTOObject in source order; an absent
        // key gives an empty list.
        JsonNode products = json.getJsonNode("products");
        List<OrderProduct> _products = new ArrayList<OrderProduct>();
        if (products != null) {
            iterator = products.getElements();
            while (iterator.hasNext()) {
                JsonNode node = iterator.next();
                _products.add(OrderProduct.formatTOObject(node));
            }
        }
        order.setProducts(_products);
        order.setExpireTime(json.getString("expireTime"));
        // Presell is parsed only when present, so presell stays null for orders without it.
        JsonNode presell = json.getJsonNode("presell");
        if (presell != null)
            order.setPresell(Presell.formatTOObject(presell));

        order.setPayStatus(json.getString("payStatus"));
        order.setHasComment(json.getString("hasComment"));
        // These booleans are read with no default value, so an absent key yields whatever
        // getBoolean returns in that case; canAddToCart further down is the only boolean read with
        // an explicit default.
        order.setCanComment(json.getBoolean("canComment"));
        order.setCanEditAddress(json.getBoolean("canEditAddress"));
        order.setHasCommentUrl(json.getString("hasCommentUrl"));

        order.setOrderAddType(json.getString("orderAddType"));
        // The JSON key is "pay" while the local and list names say pays; one Pay per array
        // element.
        JsonNode pays = json.getJsonNode("pay");
        List<Pay> _pays = new ArrayList<Pay>();
        if (pays != null) {
            iterator = pays.getElements();
            while (iterator.hasNext()) {
                JsonNode node = iterator.next();
                _pays.add(Pay.formatTOObject(node));
            }
        }
        order.setPay(_pays);

        order.setDeliverGoodsTypeDesc(json.getString("deliverGoodsTypeDesc"));

        // freight, costItem, amountMoney and giveawayTotal each get a presence check before
        // OrderMoney.formatTOObject, so a missing block leaves its field null.
        JsonNode freight = json.getJsonNode("freight");
        if (freight != null)
            order.setFreight(OrderMoney.formatTOObject(freight));

        JsonNode costItem = json.getJsonNode("costItem");
        if (costItem != null)
            order.setCostItem(OrderMoney.formatTOObject(costItem));

        JsonNode amountMoney = json.getJsonNode("amountMoney");
        if (amountMoney != null)
            order.setAmountMoney(OrderMoney.formatTOObject(amountMoney));

        JsonNode giveawayTotal = json.getJsonNode("giveawayTotal");
        if (giveawayTotal != null)
            order.setGiveawayTotal(OrderMoney.formatTOObject(giveawayTotal));

        order.setCanAfterService(json.getBoolean("canAfterService"));
        order.setWarrantyStatus(json.getString("warrantyStatus"));
        // Tenant comes from the cart package but is parsed the same way, only when the key is
        // present.
        JsonNode tenant = json.getJsonNode("tenant");
        if (tenant != null)
            order.setTenant(Tenant.formatTOObject(tenant));

        JsonNode preferredPayment = json.getJsonNode("preferredPayment");
        if (preferredPayment != null)
            order.setPreferredPayment(PreferredPayment.formatTOObject(preferredPayment));

        order.setDepositPriceDes(json.getString("depositPriceDes"));
        order.setAmountPriceDes(json.getString("amountPriceDes"));
        order.setPromptPayDes(json.getString("promptPayDes"));
        // The two setters are independent, so their order here has no effect on the result.
        order.setVirtualCoinType(json.getInt("virtualCoinType"));
        order.setVirtualCoin(json.getInt("virtualCoin"));
        order.setTailFlag(json.getString("tailFlag"));
        order.setExtend(json.getString("extend"));
        // Store details for self pickup are parsed only when "storeInfo" is present.
        JsonNode storeInfo = json.getJsonNode("storeInfo");
        if (storeInfo != null)
            order.setStoreInfo(StoreInfo.formatTOObject(storeInfo));

        order.setInvoiceUrl(json.getString("invoiceUrl"));
        order.setVoucherTotalAmount(json.getString("voucherTotalAmount"));
        order.setLenovoCashCoupon(json.getString("lenovoCashCoupon"));
        // No presence check on discount and giftCashCoupon, unlike freight above; the node from
        // getJsonNode, present or not, goes straight to OrderMoney.formatTOObject, and what these
        // fields hold for a missing key is decided by that method.
        order.setDiscount(OrderMoney.formatTOObject(json.getJsonNode("discount")));
        order.setGiftCashCoupon(OrderMoney.formatTOObject(json.getJsonNode("giftCashCoupon")));
        order.setWareHouse(json.getBoolean("wareHouse"));
        order.setExpectDate(json.getString("expectDate"));
        order.setRreceiptDate(json.getString("rreceiptDate"));
        order.setDeliverGoodsType(json.getString("deliverGoodsType"));
        order.setNotes(json.getString("notes"));
        order.setAddonstr(json.getString("addonstr"));
        // presellDeduction follows the same unchecked pattern as discount rather than the checked
        // one used for freight.
        order.setPresellDeduction(OrderMoney.formatTOObject(json.getJsonNode("presellDeduction")));
        order.setExpectDateString(json.getString("expectDateString"));
        order.setContractApprovalDesc(json.getString("contractApprovalDesc"));
        order.setCommentUrl(json.getString("commentUrl"));
        order.setVirtualCoinTypeDesc(json.getString("virtualCoinTypeDesc"));

        // getJsonNode is called twice for signCode, once for the check and once for the parse;
        // both calls read the same key from the same wrapper.
        if (json.getJsonNode("signCode") != null)
            order.setSignCode(SignCode.formatTOObject(json.getJsonNode("signCode")));

        // The JSON key keeps the is prefix even though the setter drops it.
        order.setBlackGoldOrder(json.getBoolean("isBlackGoldOrder"));
        order.setShowLogistics(json.getBoolean("showLogistics"));
        JsonNode appOrderStatus = json.getJsonNode("appOrderStatus");
        if (appOrderStatus != null)
            order.setAppOrderStatus(AppOrderStatus.formatTOObject(appOrderStatus));

        order.setCanCancelService(json.getBoolean("canCancelService"));
        order.setArriveOnTime(json.getBoolean("arriveOnTime"));
        order.setLecooStoreTel(json.getString("lecooStoreTel"));
        order.setFreightUrl(json.getString("freightUrl"));
        order.setCorrectPayUrl(json.getString("correctPayUrl"));
        order.setWarehouseName(json.getString("warehouseName"));
        order.setWarehouseAddress(json.getString("warehouseAddress"));
        order.setCrowdFundStatusDesc(json.getString("crowdFundStatusDesc"));
        order.setStandbyNoticeTime(json.getString("standbyNoticeTime"));
        order.setLongTermPresellStatus(json.getString("longTermPresellStatus"));
        order.setServiceOldForNewCashCouponDiscount(json.getString("serviceOldForNewCashCouponDiscount"));

        //企业支付字段
        order.setTaxRechargeTitle(json.getString("taxRechargeTitle"));
        order.setTaxRechargeContent(json.getString("taxRechargeContent"));
        order.setToCorporatePaymentChat(json.getString("toCorporatePaymentChat"));
        // Unlike the other arrays, these entries are not handed to a formatTOObject method; each
        // is turned back into JSON text and parsed with Gson.
        JsonNode commonLogisticsList = json.getJsonNode("commonLogisticsList");
        List<CommonLogistics> _commonLogisticsList = new ArrayList<CommonLogistics>();
        if (commonLogisticsList != null) {
            iterator = commonLogisticsList.getElements();
            while (iterator.hasNext()) {
                // toString on the element gives its JSON text, which Gson then maps onto
                // CommonLogistics by field name; unlike guaranteeServiceList below, no null filter
                // is applied before adding.
                String logisticStr = iterator.next().toString();
                CommonLogistics commonLogistics = GsonUtil.getInstance().fromJson(logisticStr, CommonLogistics.class);
                _commonLogisticsList.add(commonLogistics);
            }
        }
        // Always set, so commonLogisticsList is an empty list rather than null when the key is
        // absent.
        order.setCommonLogisticsList(_commonLogisticsList);

        //充值账号字段
        order.setRechargeAccount(json.getString("rechargeAccount"));
        order.setRechargeType(json.getInt("rechargeType"));
        //父订单获取子订单充值链接描述
        JsonNode fuLuCardInfos = json.getJsonNode("fuLuCardInfos");
        // Assigned straight to the field instead of through setFuLuCardInfos, which has the same
        // effect since the setter only stores the value.
        order.fuLuCardInfos = new ArrayList<RechargeCardInfo>();
        if (fuLuCardInfos != null) {
            iterator = fuLuCardInfos.getElements();
            while (iterator.hasNext()) {
                JsonNode rechargeCardInfo = iterator.next();
                order.fuLuCardInfos.add(RechargeCardInfo.formatTOObject(rechargeCardInfo));
            }
        }
        //canAddToCart默认true，
        order.setCanAddToCart(json.getBoolean("canAddToCart", true));

        //百应根据以下字段筛选需要加购到购物车的商品,baiYingServiceType=1 baiyingServiceStatus=2
        order.setBaiYingServiceType(json.getInt("baiYingServiceType", 0));
        order.setBaiyingServiceStatus(json.getInt("baiyingServiceStatus", -1));

        order.setInvoiceServiceUrl(json.getString("invoiceServiceUrl"));
        order.setGuaranteeServiceDesc(json.getString("guaranteeServiceDesc"));
        order.setCitySubsidyMainSkuOrderCode(json.getString("citySubsidyMainSkuOrderCode"));
        JsonNode guaranteeServiceList = json.getJsonNode("guaranteeServiceList");
        // Created before the check, so guaranteeServiceList is empty rather than null when the key
        // is absent.
        order.guaranteeServiceList = new ArrayList<GuaranteeService>();
        if (guaranteeServiceList != null) {
            iterator = guaranteeServiceList.getElements();
            while (iterator.hasNext()) {
                JsonNode rechargeCardInfo = iterator.next();
                GuaranteeService info = GuaranteeService.formatTOObject(rechargeCardInfo);
                // Null results are skipped, so for example three array elements of which one
                // parses to null leave two entries in the list.
                if (info != null) {
                    order.guaranteeServiceList.add(info);
                }
            }
        }
        // From here on, cards are skipped for a JSON null value as well as for a missing key: an
        // explicit "afterSaleServiceRemind": null can come back as a NullNode, and this check
        // keeps such a node away from the card parser.
        JsonNode afterSaleServiceRemind = json.getJsonNode("afterSaleServiceRemind");
        if (afterSaleServiceRemind != null && !(afterSaleServiceRemind instanceof NullNode)) {
            order.setAfterSaleServiceRemind(AfterSaleServiceRemind.formatTOObject(afterSaleServiceRemind));
        }
        // Same double check as afterSaleServiceRemind: absent or JSON null leaves textJumpCard
        // null.
        JsonNode textJumpCard = json.getJsonNode("textJumpCard");
        if (textJumpCard != null && !(textJumpCard instanceof NullNode)) {
            order.setTextJumpCard(TextJumpCard.formatTOObject(textJumpCard));
        }
        order.setAfterSaleProcessingRemind(json.getString("afterSaleProcessingRemind"));
        order.setAfterSaleProcessingUrl(json.getString("afterSaleProcessingUrl"));
        // omoCard is parsed only for a present, non-null node, so responses without it leave the
        // field null.
        JsonNode omoCard = json.getJsonNode("omoCard");
        if (omoCard != null && !(omoCard instanceof NullNode)) {
            order.setOmoCard(OmoCard.formatTOObject(omoCard));
        }

        // The JSON key uses the field's spelling pickupQRService; the value is parsed only when
        // present and not a JSON null.
        JsonNode pickupQRService = json.getJsonNode("pickupQRService");
        if (pickupQRService != null && !(pickupQRService instanceof NullNode)) {
            order.setPickupQRService(PickUpQrService.formatTOObject(pickupQRService));
        }
        // Read with getInt and no default.
        order.setOrderMainCode(json.getInt("orderMainCode"));
        // omoInfo uses the same present-and-not-NullNode check as the cards above.
        JsonNode omoInfo = json.getJsonNode("omoInfo");
        if (omoInfo != null && !(omoInfo instanceof NullNode)) {
            order.setOmoInfo(OmoInfo.formatTOObject(omoInfo));
        }
        //rechargeSource 无充值传0，福禄充值传1
        order.setRechargeSource(json.getInt("rechargeSource"));

        // serviceCard is parsed only for a present, non-null node.
        JsonNode serviceCard = json.getJsonNode("serviceCard");
        if (serviceCard != null && !(serviceCard instanceof NullNode)) {
            order.setServiceCard(ServiceCard.formatTOObject(serviceCard));
        }
        //externalServiceReservationType=0跳转到服务单据，为1跳转到电话提交
        order.setExternalServiceReservationType(json.getInt("externalServiceReservationType"));
        // The order is filled in a single pass and returned; nothing in this class updates it
        // afterwards except the setters.
        return order;
    }

    /**
     * Builds a one-line description by plain string concatenation: null fields print as null,
     * nested objects and lists print through their own toString, and most string fields are
     * wrapped in single quotes. Several fields are left out, among them omoInfo, orderMainCode,
     * pickupQRService, the after-sale cards and the baiying fields.
     */
    @Override
    public String toString() {
        // The output includes invoice and contact fields such as vatBankNo, receiverPhone and
        // receiverEmail as plain text; commonLogisticsList is printed inside quotes and
        // invoiceServiceUrl without them.
        return "MallOrder{" +
                "orderCode='" + orderCode + '\'' +
                ", statusCodeDesc='" + statusCodeDesc + '\'' +
                ", multiOrderStatus='" + multiOrderStatus + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", toChat='" + toChat + '\'' +
                ", deliveries=" + deliveries +
                ", vatHeader='" + vatHeader + '\'' +
                ", vatdepositBank='" + vatdepositBank + '\'' +
                ", vatBankNo='" + vatBankNo + '\'' +
                ", vatTaxpayerIdentity='" + vatTaxpayerIdentity + '\'' +
                ", taxNoType='" + taxNoType + '\'' +
                ", registerAddress='" + registerAddress + '\'' +
                ", registerPhone='" + registerPhone + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", receiverEmail='" + receiverEmail + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", payNameType=" + payNameType +
                ", taxCompanyType='" + taxCompanyType + '\'' +
                ", taxCompany='" + taxCompany + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", taxContent='" + taxContent + '\'' +
                ", taxType='" + taxType + '\'' +
                ", canEditAddress=" + canEditAddress +
                ", showOrderStatusDes='" + showOrderStatusDes + '\'' +
                ", depositPriceDes='" + depositPriceDes + '\'' +
                ", amountPriceDes='" + amountPriceDes + '\'' +
                ", promptPayDes='" + promptPayDes + '\'' +
                ", afterServiceUrl='" + afterServiceUrl + '\'' +
                ", buttons=" + buttons +
                ", moreButtons=" + moreButtons +
                ", createTime='" + createTime + '\'' +
                ", statusCode=" + statusCode +
                ", products=" + products +
                ", expireTime='" + expireTime + '\'' +
                ", presell=" + presell +
                ", payStatus='" + payStatus + '\'' +
                ", hasComment='" + hasComment + '\'' +
                ", canComment=" + canComment +
                ", hasCommentUrl='" + hasCommentUrl + '\'' +
                ", orderAddType='" + orderAddType + '\'' +
                ", pay=" + pay +
                ", deliverGoodsTypeDesc='" + deliverGoodsTypeDesc + '\'' +
                ", freight=" + freight +
                ", costItem=" + costItem +
                ", amountMoney=" + amountMoney +
                ", giveawayTotal=" + giveawayTotal +
                ", canAfterService=" + canAfterService +
                ", warrantyStatus='" + warrantyStatus + '\'' +
                ", tenant=" + tenant +
                ", preferredPayment=" + preferredPayment +
                ", logistics=" + logistics +
                ", itemType=" + itemType +
                ", virtualCoin=" + virtualCoin +
                ", virtualCoinType=" + virtualCoinType +
                ", tailFlag='" + tailFlag + '\'' +
                ", extend='" + extend + '\'' +
                ", storeInfo=" + storeInfo +
                ", invoiceUrl='" + invoiceUrl + '\'' +
                ", voucherTotalAmount='" + voucherTotalAmount + '\'' +
                ", lenovoCashCoupon='" + lenovoCashCoupon + '\'' +
                ", discount=" + discount +
                ", giftCashCoupon=" + giftCashCoupon +
                ", expectDate='" + expectDate + '\'' +
                ", rreceiptDate='" + rreceiptDate + '\'' +
                ", deliverGoodsType='" + deliverGoodsType + '\'' +
                ", notes='" + notes + '\'' +
                ", addonstr='" + addonstr + '\'' +
                ", presellDeduction=" + presellDeduction +
                ", expectDateString='" + expectDateString + '\'' +
                ", commentUrl='" + commentUrl + '\'' +
                ", signCode=" + signCode +
                ", virtualCoinTypeDesc='" + virtualCoinTypeDesc + '\'' +
                ", isBlackGoldOrder=" + isBlackGoldOrder +
                ", wareHouse=" + wareHouse +
                ", showLogistics=" + showLogistics +
                ", appOrderStatus=" + appOrderStatus +
                ", canCancelService=" + canCancelService +
                ", arriveOnTime=" + arriveOnTime +
                ", lecooStoreTel='" + lecooStoreTel + '\'' +
                ", freightUrl='" + freightUrl + '\'' +
                ", correctPayUrl='" + correctPayUrl + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", warehouseAddress='" + warehouseAddress + '\'' +
                ", crowdFundStatusDesc='" + crowdFundStatusDesc + '\'' +
                ", longTermPresellStatus='" + longTermPresellStatus + '\'' +
                ", standbyNoticeTime='" + standbyNoticeTime + '\'' +
                ", serviceOldForNewCashCouponDiscount='" + serviceOldForNewCashCouponDiscount + '\'' +
                ", taxRechargeTitle='" + taxRechargeTitle + '\'' +
                ", taxRechargeContent='" + taxRechargeContent + '\'' +
                ", commonLogisticsList='" + commonLogisticsList + '\'' +
                ", rechargeAccount='" + rechargeAccount + '\'' +
                ", rechargeType=" + rechargeType +
                ", fuLuCardInfos=" + fuLuCardInfos +
                ", canAddToCart=" + canAddToCart +
                ", invoiceServiceUrl=" + invoiceServiceUrl +
                ", rechargeSource=" + rechargeSource +
                ", serviceCard=" + serviceCard +
                ", externalServiceReservationType=" + externalServiceReservationType +
                '}';
    }
}
