/*
 * Holds one order line item as a serializable bean and builds it from a JSON node. formatTOObject
 * reads plain fields straight from the node and turns "1"-style flags into booleans. It parses two
 * fields that arrive as JSON text (thinkRemark and skuExtend) into nested objects, and converts
 * the nested arrays (combines, tag interpretations, service orders, buttons) through each element
 * type's own formatTOObject. Each parsed remark entry gets this product's code, item id and a
 * reference back to the product, so the code and item id must be read first. The accessors hand
 * out the stored fields and lists directly, without copying.
 */
package com.lenovo.club.mall.beans.order;

import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.cart.ThinkCTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * Every field starts at the Java default (null, 0 or false) until formatTOObject or a setter fills
 * it. After formatTOObject, thinkRemark, combines and buttons are lists, possibly empty.
 * skuExtend, serviceOldForNewCashCoupon, combinedGoodTopTitle, tagInterpretations and
 * serviceOrderList stay null when their keys are missing or empty.
 */
public class OrderProduct implements Serializable {
    //订单ID
    private String orderId;

    /**
     * Stored as the raw integer read from "ctoLetterReviewStatus". CtoReviewStatus below lists the
     * codes 0, 1 and 2, but nothing in this class converts between the two.
     */
    private int ctoLetterReviewStatus;

    /**
     * Handled the same way as the letter status, read as a raw int from "ctoAirbrushReviewStatus".
     */
    private int ctoAirbrushReviewStatus;

    /**
     * Read as a plain int from "resetCustomPicChance" and stored without any range check.
     */
    private int resetCustomPicChance;

    /**
     * 订单明细ID
     */
    private String orderItemId;

    /**
     * 产品名称
     */
    private String productName;

    /**
     * 产品规格字符串
     */
    private String gspecStr;

    /**
     * 产品图片
     */
    private String productPhoto;

    /**
     * Filled from the JSON key "title", not "productType", so a search for a matching key name
     * will not find it.
     */
    private String productType;

    /**
     * 产品详情地址
     */
    private String url;

    /**
     * 商品编码
     */
    private String productCode;

    /**
     * 产品金额对象
     */
    private OrderMoney productPay;

    /**
     * 产品数量
     */
    private int productNumber;

    /**
     * 是否包含服务
     * true 包含
     * false 不包含
     */
    private boolean containsService;
    /**
     * 标签
     */
    private String tags;

    //虚拟币类型
    private int virtualCoinType;

    //虚拟币
    private int virtualCoin;


    //是否是主SKU
    private boolean isMainSku;

    //是否赠品true: 是赠品  false：不是赠品
    private boolean isGift;

    //是否可选商品true: 可选商品  false：必选商品
    private boolean isOption;

    //是否实体商品
    private boolean isPhysical;

    //是否服务产品
    private boolean isServiceProd;

    /**
     * Kept apart from snCode. Each is read from its own key of the same name, and neither is
     * derived from the other.
     */
    private String machineSN;

    private String lenovoProductCode;
    //备注信息
    private List<CtoInfo> thinkRemark;

    /**
     * Parsed from a JSON string field rather than from a nested object. It stays null when that
     * string is empty or absent.
     */
    private ThinkCTO skuExtend;

    /**
     * Copied as-is from the "snCode" key. It is only read and printed here, never checked or
     * combined with machineSN.
     */
    private String snCode;

    /**
     * Read with getBoolean, unlike the isOption, isPhysical and isServiceProd flags, which compare
     * an int to 1.
     */
    private boolean canPurchaseService;


    public String getGuaranteedEquipmentDesc() {
        return guaranteedEquipmentDesc;
    }

    public void setGuaranteedEquipmentDesc(String guaranteedEquipmentDesc) {
        this.guaranteedEquipmentDesc = guaranteedEquipmentDesc;
    }

    /**
     * Declared after its accessors. It is filled from "guaranteedEquipmentDesc" near the end of
     * formatTOObject.
     */
    private String guaranteedEquipmentDesc;

    /**
     * Read with getBoolean from "showCustomProduct", and exposed through isShowCustomProduct.
     */
    private boolean showCustomProduct;

    public boolean isShowCustomProduct() {
        return showCustomProduct;
    }

    public void setShowCustomProduct(boolean showCustomProduct) {
        this.showCustomProduct = showCustomProduct;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 产品组合，多个产品组合在一起
     */

    private List<CombineProduct> combines;

    /**
     * Set only when the "serviceOldForNewCashCoupon" node exists, so callers must allow null here.
     * productPay, by contrast, is always passed to OrderMoney.formatTOObject.
     */
    private OrderMoney serviceOldForNewCashCoupon;

    public int getCtoLetterReviewStatus() {
        return ctoLetterReviewStatus;
    }

    public void setCtoLetterReviewStatus(int ctoLetterReviewStatus) {
        this.ctoLetterReviewStatus = ctoLetterReviewStatus;
    }

    public int getCtoAirbrushReviewStatus() {
        return ctoAirbrushReviewStatus;
    }

    public void setCtoAirbrushReviewStatus(int ctoAirbrushReviewStatus) {
        this.ctoAirbrushReviewStatus = ctoAirbrushReviewStatus;
    }

    public int getResetCustomPicChance() {
        return resetCustomPicChance;
    }

    public void setResetCustomPicChance(int resetCustomPicChance) {
        this.resetCustomPicChance = resetCustomPicChance;
    }

    /**
     * Pairs a numeric review code with a description: 0 is the default state, 1 means approved and
     * 2 means rejected. The int review fields above hold these same numbers as plain ints.
     */
    public enum CtoReviewStatus {
        REVIEW_PASS(1, "审批通过"),
        REVIEW_REJECT(2, "审批驳回"),
        REVIEW_DEFAULT(0, "默认状态");
        private int status;
        private String des;

        CtoReviewStatus(int status, String des) {
            this.status = status;
            this.des = des;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }


    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGspecStr() {
        return gspecStr;
    }

    public void setGspecStr(String gspecStr) {
        this.gspecStr = gspecStr;
    }

    public String getProductPhoto() {
        return productPhoto;
    }

    public void setProductPhoto(String productPhoto) {
        this.productPhoto = productPhoto;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public OrderMoney getProductPay() {
        return productPay;
    }

    public void setProductPay(OrderMoney productPay) {
        this.productPay = productPay;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public boolean isContainsService() {
        return containsService;
    }

    public void setContainsService(boolean containsService) {
        this.containsService = containsService;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getVirtualCoinType() {
        return virtualCoinType;
    }

    public void setVirtualCoinType(int virtualCoinType) {
        this.virtualCoinType = virtualCoinType;
    }

    public int getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(int virtualCoin) {
        this.virtualCoin = virtualCoin;
    }

    public boolean isMainSku() {
        return isMainSku;
    }

    public void setMainSku(boolean mainSku) {
        isMainSku = mainSku;
    }

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public boolean isOption() {
        return isOption;
    }

    public void setOption(boolean option) {
        isOption = option;
    }

    public boolean isPhysical() {
        return isPhysical;
    }

    public void setPhysical(boolean physical) {
        isPhysical = physical;
    }

    public boolean isServiceProd() {
        return isServiceProd;
    }

    public void setServiceProd(boolean serviceProd) {
        isServiceProd = serviceProd;
    }


    public String getMachineSN() {
        return machineSN;
    }

    public void setMachineSN(String machineSN) {
        this.machineSN = machineSN;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this product. After
     * formatTOObject it is never null, and each element refers back to this product.
     */
    public List<CtoInfo> getThinkRemark() {
        return thinkRemark;
    }

    public void setThinkRemark(List<CtoInfo> thinkRemark) {
        this.thinkRemark = thinkRemark;
    }

    public ThinkCTO getSkuExtend() {
        return skuExtend;
    }

    public void setSkuExtend(ThinkCTO skuExtend) {
        this.skuExtend = skuExtend;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getLenovoProductCode() {
        return lenovoProductCode;
    }

    public void setLenovoProductCode(String lenovoProductCode) {
        this.lenovoProductCode = lenovoProductCode;
    }

    public boolean isCanPurchaseService() {
        return canPurchaseService;
    }

    public void setCanPurchaseService(boolean canPurchaseService) {
        this.canPurchaseService = canPurchaseService;
    }

    /**
     * After formatTOObject this is never null: an absent "combines" key gives an empty list,
     * because of the path lookup used during parsing.
     */
    public List<CombineProduct> getCombines() {
        return this.combines;
    }

    public void setCombines(List<CombineProduct> combines) {
        this.combines = combines;
    }

    public OrderMoney getServiceOldForNewCashCoupon() {
        return serviceOldForNewCashCoupon;
    }

    public void setServiceOldForNewCashCoupon(OrderMoney serviceOldForNewCashCoupon) {
        this.serviceOldForNewCashCoupon = serviceOldForNewCashCoupon;
    }

    /**
     * Stays null unless the JSON carries a "combinedGoodTopTitle" node.
     */
    private OrderCombinedTitle combinedGoodTopTitle;

    public OrderCombinedTitle getCombinedGoodTopTitle() {
        return combinedGoodTopTitle;
    }

    public void setCombinedGoodTopTitle(OrderCombinedTitle combinedGoodTopTitle) {
        this.combinedGoodTopTitle = combinedGoodTopTitle;
    }

    /**
     * Null when the "tagInterpretations" key is missing. Entries for which
     * OrderTagMsg.formatTOObject returns null are left out, so the list can be shorter than the
     * JSON array.
     */
    private List<OrderTagMsg> tagInterpretations;


    public List<OrderTagMsg> getTagInterpretations() {
        return tagInterpretations;
    }

    public void setTagInterpretations(List<OrderTagMsg> tagInterpretations) {
        this.tagInterpretations = tagInterpretations;
    }

    // 服务状态描述
    private String serviceStatusDesc;

    public String getServiceStatusDesc() {
        return serviceStatusDesc;
    }

    public void setServiceStatusDesc(String serviceStatusDesc) {
        this.serviceStatusDesc = serviceStatusDesc;
    }

    public List<ServiceProduct> getServiceOrderList() {
        return serviceOrderList;
    }

    public void setServiceOrderList(List<ServiceProduct> serviceOrderList) {
        this.serviceOrderList = serviceOrderList;
    }

    // 服务订单列表
    private List<ServiceProduct> serviceOrderList;

    public int getServiceStatusCode() {
        return serviceStatusCode;
    }

    public void setServiceStatusCode(int serviceStatusCode) {
        this.serviceStatusCode = serviceStatusCode;
    }

    /**
     * formatTOObject passes -1 as the default to getInt, so a missing code can be told apart from
     * a real 0.
     */
    private int serviceStatusCode;

    /**
     * After formatTOObject this is always a list, empty when the "buttons" key is missing.
     */
    private List<OrderBtn> buttons;

    public List<OrderBtn> getButtons() {
        return buttons;
    }

    public void setButtons(List<OrderBtn> buttons) {
        this.buttons = buttons;
    }

    /**
     * Builds an OrderProduct from one item node in a fixed order of steps. Any MatrixException
     * comes from JsonWrapper or from the nested formatTOObject calls, and is passed straight to
     * the caller. productCode and orderItemId are set before the thinkRemark loop because each
     * CtoInfo copies them from the product.
     */
    public static OrderProduct formatTOObject(JsonNode node) throws MatrixException {
        JsonWrapper jsWrapper = new JsonWrapper(node);
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.setProductName(jsWrapper.getString("productName"));
        orderProduct.setGspecStr(jsWrapper.getString("gspecStr"));
        orderProduct.setProductPhoto(jsWrapper.getString("productPhoto"));
        orderProduct.setProductCode(jsWrapper.getString("productCode"));

        orderProduct.setOrderItemId(jsWrapper.getString("orderItemId"));

        orderProduct.setProductNumber(jsWrapper.getInt("productNumber"));

        // Converted without a presence check, so what productPay holds for a missing node depends
        // on OrderMoney.formatTOObject.
        orderProduct.setProductPay(OrderMoney.formatTOObject(jsWrapper.getJsonNode("productPay")));

        orderProduct.setContainsService(jsWrapper.getBoolean("containsService"));

        orderProduct.setTags(jsWrapper.getString("tags"));

        orderProduct.setVirtualCoinType(jsWrapper.getInt("virtualCoinType"));
        orderProduct.setVirtualCoin(jsWrapper.getInt("virtualCoin"));
        orderProduct.setMachineSN(jsWrapper.getString("machineSN"));
        orderProduct.setCtoLetterReviewStatus(jsWrapper.getInt("ctoLetterReviewStatus"));
        orderProduct.setCtoAirbrushReviewStatus(jsWrapper.getInt("ctoAirbrushReviewStatus"));
        orderProduct.setResetCustomPicChance(jsWrapper.getInt("resetCustomPicChance"));
        // Compared as a string: "1" gives true, while "0", any other text or a missing key (null)
        // gives false, since "1".equals(null) is false. isGift below follows the same rule.
        String isMainSku = jsWrapper.getString("isMainSku");
        orderProduct.setProductType(jsWrapper.getString("title"));
        orderProduct.setMainSku("1".equals(isMainSku));
        orderProduct.setGift("1".equals(jsWrapper.getString("isGift")));
        // These three flags are read as ints: 1 gives true, and 0 or any other number gives false.
        orderProduct.setOption((jsWrapper.getInt("isOption") == 1) ? true : false);
        orderProduct.setPhysical((jsWrapper.getInt("isPhysical") == 1) ? true : false);
        orderProduct.setServiceProd((jsWrapper.getInt("isServiceProd") == 1) ? true : false);
        // thinkRemark arrives as JSON text inside a string field, so it is parsed a second time
        // with its own JsonWrapper.
        String thinkRemarks = jsWrapper.getString("thinkRemark");
        // The list is created before the emptiness check, so an empty or missing string still
        // leaves thinkRemark as an empty list rather than null.
        List<CtoInfo> thinkRemarkVoList = new ArrayList<CtoInfo>();
        if (StringUtils.isEmpty(thinkRemarks) == false) {
            thinkRemarks = thinkRemarks.replaceAll("\\\"", "\"");
            JsonWrapper jsonWrapperThinkRemark = new JsonWrapper(thinkRemarks);
            // Each element under the parsed root becomes one CtoInfo, in iteration order.
            Iterator<JsonNode> thinkRemarkJsonNode = jsonWrapperThinkRemark.getRootNode().getElements();
            while (thinkRemarkJsonNode.hasNext()) {

                CtoInfo ctoObj = CtoInfo.formatTOObject(thinkRemarkJsonNode.next());
                // Copies the parent's code and item id onto each remark. Both were set above; if
                // this block moved before those setters, the remarks would get nulls.
                ctoObj.setProductCode(orderProduct.getProductCode());
                ctoObj.setOrderItemId(orderProduct.getOrderItemId());
                thinkRemarkVoList.add(ctoObj);

                // The back reference gives each remark access to its owning product, so the
                // product and its remarks refer to each other.
                ctoObj.setParentProduct(orderProduct);

            }
        }
        orderProduct.setThinkRemark(thinkRemarkVoList);
        orderProduct.setUrl(jsWrapper.getString("url"));
        // Like thinkRemark, this is a JSON string decoded on its own. Unlike thinkRemark, nothing
        // is set when it is empty, so skuExtend stays null.
        String skuExtend = jsWrapper.getString("skuExtend");

        if (StringUtils.isEmpty(skuExtend) == false) {
            skuExtend = skuExtend.replaceAll("\\\"", "\"");
            JsonWrapper skuExtendNode = new JsonWrapper(skuExtend);
            orderProduct.setSkuExtend(ThinkCTO.formatTOObject(skuExtendNode.getRootNode()));
        }

        orderProduct.setSnCode(jsWrapper.getString("snCode"));
        orderProduct.setLenovoProductCode(jsWrapper.getString("lenovoProductCode"));

        orderProduct.setCanPurchaseService(jsWrapper.getBoolean("canPurchaseService"));
        // The node is looked up once for the null check and again for the conversion; both calls
        // read the same key.
        JsonNode serviceOldForNewCashCouponDescNode = jsWrapper.getJsonNode("serviceOldForNewCashCoupon");
        if (serviceOldForNewCashCouponDescNode != null) {
            orderProduct.setServiceOldForNewCashCoupon(OrderMoney.formatTOObject(jsWrapper.getJsonNode("serviceOldForNewCashCoupon")));
        }
        // Uses getPath on the root rather than getJsonNode. In Jackson a path lookup returns a
        // missing node instead of null for an absent key, and its element iterator is empty, so
        // combines ends up as an empty list rather than null.
        JsonNode combinedNodes = jsWrapper.getRootNode().getPath("combines");
        if (combinedNodes != null) {
            Iterator<JsonNode> combineList = combinedNodes.getElements();
            orderProduct.combines = new ArrayList<CombineProduct>();
            while (combineList.hasNext()) {
                JsonNode node1 = combineList.next();
                orderProduct.combines.add(CombineProduct.formatTOObject(node1));
            }
        }
        // Converted only when present, so combinedGoodTopTitle keeps its null default otherwise.
        JsonNode combinedGoodTopTitle = jsWrapper.getJsonNode("combinedGoodTopTitle");
        if(combinedGoodTopTitle != null){
            orderProduct.setCombinedGoodTopTitle(OrderCombinedTitle.formatTOObject(combinedGoodTopTitle));
        }

        // Unlike buttons, the list is created only inside the null check, so an absent key leaves
        // tagInterpretations null.
        JsonNode tagJsonNode = jsWrapper.getJsonNode("tagInterpretations");
        if (tagJsonNode != null) {
            Iterator<JsonNode> it = tagJsonNode.getElements();
            orderProduct.tagInterpretations = new ArrayList<OrderTagMsg>();
            while (it.hasNext()) {
                OrderTagMsg temp = OrderTagMsg.formatTOObject(it.next());
                // Null conversions are skipped, so the list holds only entries that converted
                // successfully.
                if (null != temp) {
                    orderProduct.tagInterpretations.add(temp);
                }
            }
        }

        //服务状态
        orderProduct.setServiceStatusDesc(jsWrapper.getString("serviceStatusDesc"));

        orderProduct.setGuaranteedEquipmentDesc(jsWrapper.getString("guaranteedEquipmentDesc"));
        orderProduct.setShowCustomProduct(jsWrapper.getBoolean("showCustomProduct"));

        orderProduct.setOrderId(jsWrapper.getString("orderId"));

        // An absent key leaves serviceOrderList null. Null elements are skipped before conversion,
        // so ServiceProduct.formatTOObject never receives null from this loop.
        JsonNode serviceOrderListNode = jsWrapper.getJsonNode("serviceOrderList");
        if (serviceOrderListNode != null) {
            Iterator<JsonNode> serviceOrderIt = serviceOrderListNode.getElements();
            orderProduct.serviceOrderList = new ArrayList<ServiceProduct>();
            while (serviceOrderIt.hasNext()) {
                JsonNode tempJson = serviceOrderIt.next();
                if (tempJson != null) {
                    orderProduct.serviceOrderList.add(ServiceProduct.formatTOObject(tempJson));
                }
            }
        }

        // The default of -1 marks a missing status code, matching the field note above.
        orderProduct.setServiceStatusCode(jsWrapper.getInt("serviceStatusCode", -1));

        JsonNode buttons = jsWrapper.getJsonNode("buttons");

        // Created before the null check so that setButtons always receives a list. A missing
        // "buttons" key gives an empty one, and each present element is converted without a null
        // filter.
        List<OrderBtn> orderButtons = new ArrayList<>();
        if( buttons != null) {
            Iterator<JsonNode> btns = buttons.getElements();
            while(btns.hasNext()) {
                JsonNode btnJson = btns.next();
                orderButtons.add(OrderBtn.formatTOObject(btnJson));
            }

        }
        orderProduct.setButtons(orderButtons);

        return orderProduct;
    }

    /**
     * Prints every field by name. Lists and nested objects print through their own toString, so
     * the output grows with the number of remarks, combines, service orders and buttons.
     */
    @Override
    public String toString() {
        return "OrderProduct{" +
                "orderItemId='" + orderItemId + '\'' +
                ", productName='" + productName + '\'' +
                ", gspecStr='" + gspecStr + '\'' +
                ", productPhoto='" + productPhoto + '\'' +
                ", productType='" + productType + '\'' +
                ", url='" + url + '\'' +
                ", productCode='" + productCode + '\'' +
                ", productPay=" + productPay +
                ", productNumber=" + productNumber +
                ", containsService=" + containsService +
                ", tags='" + tags + '\'' +
                ", virtualCoinType=" + virtualCoinType +
                ", virtualCoin=" + virtualCoin +
                ", isMainSku=" + isMainSku +
                ", isGift=" + isGift +
                ", isOption=" + isOption +
                ", isPhysical=" + isPhysical +
                ", isServiceProd=" + isServiceProd +
                ", machineSN='" + machineSN + '\'' +
                ", thinkRemark=" + thinkRemark +
                ", skuExtend=" + skuExtend +
                ", snCode='" + snCode + '\'' +
                ", lenovoProductCode='" + lenovoProductCode + '\'' +
                ", canPurchaseService=" + canPurchaseService +
                ", combines=" + combines +
                ", serviceOldForNewCashCoupon=" + serviceOldForNewCashCoupon +
                ", ctoLetterReviewStatus=" + ctoLetterReviewStatus +
                ", ctoAirbrushReviewStatus=" + ctoAirbrushReviewStatus +
                ", resetCustomPicChance=" + resetCustomPicChance +
                ", combinedGoodTopTitle=" + combinedGoodTopTitle +
                ", tagInterpretations=" + tagInterpretations +
                ", serviceStatusDesc='" + serviceStatusDesc + '\'' +
                ", serviceOrderList=" + serviceOrderList +
                ", serviceStatusCode=" + serviceStatusCode +
                ", buttons=" + buttons +
                ", guaranteedEquipmentDesc=" + guaranteedEquipmentDesc +
                ", showCustomProduct=" + showCustomProduct +
                ", orderId=" + orderId +
                '}';
    }
}
