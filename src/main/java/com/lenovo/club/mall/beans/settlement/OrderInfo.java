/*
 * Models the order information on the settlement page and builds it from a JSON node in
 * formatTOObject. That method walks the object key by key. Nested objects such as the bean,
 * consignee, coupon, discount, inner, attachment, cart and statistics nodes go to their own type's
 * formatTOObject, but only when present. Four arrays become lists element by element, and scalar
 * keys are read directly. Any nested parse that throws aborts the whole build, so a partly filled
 * OrderInfo is never returned.
 */
package com.lenovo.club.mall.beans.settlement;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 订单信息
 */
public class OrderInfo {

    /**
     * 乐豆对象
     */
    private LeBeanApiVo leBeanApiVo;

    /**
     * 是否需要SN
     */
    private boolean needSN;

    /**
     * 收货人对象
     */
    private Consignee consignee;

    /**
     * 可选的发票类型
     */
    private List<UsableInvoices> usableInvoices;

    /**
     * 可用的优惠券信息
     */
    private CashCouponApiVo cashCouponApiVo;

    /**
     * 销售类型集合
     */
    private List<Integer> saleTypeSet;

    /**
     * 优惠展示信息
     */
    private DiscountsViewInfo discountsViewInfo;

    /**
     * checkout类型
     */
    private String checkoutType;

    /**
     * 内部信息
     */
    private InnerApiVo innerApiVo;

    /**
     * 支付类型信息
     */
    private List<UsablePayTypes> usablePayTypes;

    /**
     * 附加信息
     */
    private Attachment attachment;

    /**
     * 发货方式
     */
    private List<DeliverGoodsType> deliverGoodsType;

    /**
     * 结算页商品内容
     */
    private SettlementCart checkOutCart;

    /**
     * 成功提示信息
     */
    private String successMsg;

    /**
     * Set only when the "statistics" node is present; otherwise it stays null.
     */
    private Statistics statistics;

    /**
     * Read with getInt from "presellway" as the last step of formatTOObject. Its range and meaning
     * are not checked anywhere in this class.
     */
    private int presellway;

    public LeBeanApiVo getLeBeanApiVo() {
        return leBeanApiVo;
    }

    public void setLeBeanApiVo(LeBeanApiVo leBeanApiVo) {
        this.leBeanApiVo = leBeanApiVo;
    }

    public boolean isNeedSN() {
        return needSN;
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

    public SettlementCart getCheckOutCart() {
        return checkOutCart;
    }

    public void setCheckOutCart(SettlementCart checkOutCart) {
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

    /**
     * Rejects a null node with E_JSON_NULL, then fills fields in key order. Optional object
     * members use getJsonNode plus a null check, so a missing member leaves its field null. Array
     * members are read through getRootNode().getPath and build a list whenever that call returns
     * non-null.
     */
    public static OrderInfo formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (null == jsonNode) throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        final JsonWrapper jsonWrapper = new JsonWrapper(jsonNode);
        final OrderInfo orderInfo = new OrderInfo();
        final JsonNode leBeanApiVoNode = jsonWrapper.getJsonNode("leBeanApiVo");
        if(null != leBeanApiVoNode)
            orderInfo.setLeBeanApiVo(LeBeanApiVo.formatTOObject(leBeanApiVoNode));
        orderInfo.setNeedSN(jsonWrapper.getBoolean("needSN"));
        final JsonNode consigneeNode = jsonWrapper.getJsonNode("consignee");
        if(null != consigneeNode)
            orderInfo.setConsignee(Consignee.formatTOObject(consigneeNode));

        // The list is created before iterating, so an array with no elements yields an empty list
        // rather than null. The field is assigned directly, bypassing the setter.
        final JsonNode usableInvoicesNode = jsonWrapper.getRootNode().getPath("usableInvoices");
        if(null != usableInvoicesNode){
            final Iterator<JsonNode> eles = usableInvoicesNode.getElements();
            orderInfo.usableInvoices = new ArrayList<UsableInvoices>();
            while (eles.hasNext()) {
                final JsonNode node = eles.next();
                // Each element is converted on its own. A single element that
                // UsableInvoices.formatTOObject rejects fails the whole call.
                orderInfo.usableInvoices.add(UsableInvoices.formatTOObject(node));
            }
        }

        final JsonNode cashCouponApiVoNode = jsonWrapper.getJsonNode("cashCouponApiVo");
        if(null != cashCouponApiVoNode)
            orderInfo.setCashCouponApiVo(CashCouponApiVo.formatTOObject(cashCouponApiVoNode));
        // Sale types are stored as integers parsed from each element's JSON text. For [1,3],
        // node.toString() gives "1" and "3", producing the list [1, 3].
        final JsonNode saleTypeSetNode = jsonWrapper.getRootNode().getPath("saleTypeSet");
        if(null != saleTypeSetNode){
            final Iterator<JsonNode> eles = saleTypeSetNode.getElements();
            orderInfo.saleTypeSet = new ArrayList<Integer>();
            while (eles.hasNext()) {
                final JsonNode node = eles.next();
                // Integer.valueOf throws NumberFormatException, which is unchecked and not a
                // MatrixException, for any element whose text is not a bare integer. A quoted
                // string is one such case, because it renders with its quotes.
                orderInfo.saleTypeSet.add(Integer.valueOf(node.toString()));
            }
        }
        final JsonNode discountsViewInfoNode = jsonWrapper.getJsonNode("discountsViewInfo");
        if(null != discountsViewInfoNode)
            orderInfo.setDiscountsViewInfo(DiscountsViewInfo.formatTOObject(discountsViewInfoNode));

        // checkoutType is kept as a string and is not compared against known values here.
        orderInfo.setCheckoutType(jsonWrapper.getString("checkoutType"));

        final JsonNode innerApiVoNode = jsonWrapper.getJsonNode("innerApiVo");
        if(null != innerApiVoNode)
            orderInfo.setInnerApiVo(InnerApiVo.formatTOObject(innerApiVoNode));

        // Uses the same pattern as usableInvoices: the list is created first, then filled in the
        // array's element order.
        final JsonNode usablePayTypesNode = jsonWrapper.getRootNode().getPath("usablePayTypes");
        if(null != usablePayTypesNode){
            final Iterator<JsonNode> eles = usablePayTypesNode.getElements();
            orderInfo.usablePayTypes = new ArrayList<UsablePayTypes>();
            while (eles.hasNext()) {
                final JsonNode node = eles.next();
                orderInfo.usablePayTypes.add(UsablePayTypes.formatTOObject(node));
            }
        }
        final JsonNode attachmentNode = jsonWrapper.getJsonNode("attachment");
        if(null != attachmentNode)
            orderInfo.setAttachment(Attachment.formatTOObject(attachmentNode));

        // Delivery types are built the same way, keeping the array order of the response.
        final JsonNode deliverGoodsTypeNode = jsonWrapper.getRootNode().getPath("deliverGoodsType");
        if(null != deliverGoodsTypeNode){
            final Iterator<JsonNode> eles = deliverGoodsTypeNode.getElements();
            orderInfo.deliverGoodsType = new ArrayList<DeliverGoodsType>();
            while (eles.hasNext()) {
                final JsonNode node = eles.next();
                orderInfo.deliverGoodsType.add(DeliverGoodsType.formatTOObject(node));
            }
        }

        // The "checkOutCart" key is parsed by SettlementCart, whose name differs from the key's.
        final JsonNode checkOutCartNode = jsonWrapper.getJsonNode("checkOutCart");
        if(null != checkOutCartNode)
            orderInfo.setCheckOutCart(SettlementCart.formatTOObject(checkOutCartNode));
        orderInfo.setSuccessMsg(jsonWrapper.getString("successMsg"));

        final JsonNode statisticsNode = jsonWrapper.getJsonNode("statistics");
        if (null != statisticsNode)
            orderInfo.setStatistics(Statistics.formatTOObject(statisticsNode));
        orderInfo.setPresellway(jsonWrapper.getInt("presellway"));
        return orderInfo;
    }

    @Override
    public String toString() {
        // Nested objects and lists print through their own toString, so the output nests the same
        // way the parsed structure does.
        return "OrderInfo{" +
                "leBeanApiVo=" + leBeanApiVo +
                ", needSN=" + needSN +
                ", consignee=" + consignee +
                ", usableInvoices=" + usableInvoices +
                ", cashCouponApiVo=" + cashCouponApiVo +
                ", saleTypeSet=" + saleTypeSet +
                ", discountsViewInfo=" + discountsViewInfo +
                ", checkoutType='" + checkoutType + '\'' +
                ", innerApiVo=" + innerApiVo +
                ", usablePayTypes=" + usablePayTypes +
                ", attachment=" + attachment +
                ", deliverGoodsType=" + deliverGoodsType +
                ", checkOutCart=" + checkOutCart +
                ", successMsg='" + successMsg + '\'' +
                ", statistics=" + statistics +
                ", presellway=" + presellway +
                '}';
    }
}
