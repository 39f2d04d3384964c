/*
 * Models a whole shopping cart: counts, reduction hints, totals, vendor groups, coupon data,
 * delivery info and a cart timestamp. formatTOObject sets the scalar fields directly and passes
 * nested blocks to the parsers of PriceInfo, NewVendors and DeliveryPriceInfo. Price and delivery
 * fields whose node is null are skipped and stay null. getAllItems builds a flat item list from
 * vendors on its first call, stamps each item with the cart timestamp and caches the list. vendors
 * and the timestamp must therefore be set before that first call, because later changes to them do
 * not reach the cached list.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

public class NewCart implements Serializable {
    private int num;
    private int totalNum;
    private int totalNumChecked;
    private int purchaseEnableNum;// 可购买商品数
    private int invalidNum;

    //满减提示
    private String stip;
    //满减提示
    private String fullReductTitle;
    private String title;
    private PriceInfo totalPrice;
    private PriceInfo totalDiscount;
    /**
     * Vendor groups in parsed order; getAllItems splits each group's sorted items by the group's
     * invalid flag.
     */
    private List<NewVendors> vendors;
    /**
     * Built from vendors on the first getAllItems call and kept after that; until then, or until
     * setAllItems is called, it is null.
     */
    private List<NewSortedItem> allItems;
    /***
     * 优惠券列表
     */
    private String goodsCouponList;
    /***
     * 配送信息
     */
    private DeliveryPriceInfo deliveryPriceInfo;

    /***
     * 全选
     */
    private boolean checkedAll;

    private PriceInfo afterDiscount;
    private PriceInfo depositSum;
    private PriceInfo deductionSum;
    private int displayTail;
    private String tailTime;
    private int totalVirtualCoin;
    private int rowNumLimit;
    private boolean empty;
    private boolean secKill;
    private long timestamp;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getTotalNumChecked() {
        return totalNumChecked;
    }

    public void setTotalNumChecked(int totalNumChecked) {
        this.totalNumChecked = totalNumChecked;
    }

    public int getPurchaseEnableNum() {
        return purchaseEnableNum;
    }

    public void setPurchaseEnableNum(int purchaseEnableNum) {
        this.purchaseEnableNum = purchaseEnableNum;
    }

    public int getInvalidNum() {
        return invalidNum;
    }

    public void setInvalidNum(int invalidNum) {
        this.invalidNum = invalidNum;
    }

    public String getStip() {
        return stip;
    }

    public void setStip(String stip) {
        this.stip = stip;
    }

    public String getFullReductTitle() {
        return fullReductTitle;
    }

    public void setFullReductTitle(String fullReductTitle) {
        this.fullReductTitle = fullReductTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PriceInfo getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(PriceInfo totalPrice) {
        this.totalPrice = totalPrice;
    }

    public PriceInfo getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(PriceInfo totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public List<NewVendors> getVendors() {
        return vendors;
    }

    public void setVendors(List<NewVendors> vendors) {
        this.vendors = vendors;
    }

    public DeliveryPriceInfo getDeliveryPriceInfo() {
        return deliveryPriceInfo;
    }

    public void setDeliveryPriceInfo(DeliveryPriceInfo deliveryPriceInfo) {
        this.deliveryPriceInfo = deliveryPriceInfo;
    }

    public boolean isCheckedAll() {
        return checkedAll;
    }

    public void setCheckedAll(boolean checkedAll) {
        this.checkedAll = checkedAll;
    }

    /**
     * Example: vendors A (valid, items a1 and a2), B (invalid, item b1) and C (valid, item c1)
     * give [a1, a2, c1, placeholder, b1]. Valid items keep vendor order, and invalid items follow
     * after one placeholder. With null or empty vendors the result is an empty list, and that
     * empty list is also cached.
     */
    public List<NewSortedItem> getAllItems() {
        if (allItems == null) {
            allItems = new ArrayList<NewSortedItem>();
            if ((vendors != null) && (vendors.size() > 0)) {
                List<NewSortedItem> invalidItems = new ArrayList<NewSortedItem>();

                // Each vendor's getSorted result is iterated with no null check, so it must be
                // non-null here.
                for (NewVendors vendor : vendors) {
                    // 每个商品都赋购物车的时间戳
                    for (NewSortedItem newSortedItem : vendor.getSorted()) {

                        // The timestamp is written into the same item objects the vendors hold,
                        // because addAll copies references, so the vendor lists see this change
                        // too.
                        newSortedItem.setTimestamp(getTimestamp());

                    }
                    if (vendor.isInvalid()) {
                        invalidItems.addAll(vendor.getSorted());

                    } else {
                        allItems.addAll(vendor.getSorted());
                    }
                }
                // The placeholder is added only when at least one invalid item exists, so a cart
                // whose invalid vendors are absent or all empty gets none.
                if (invalidItems.size() > 0) {
                    NewSortedItem divider = new NewSortedItem();
                    // The placeholder gets item type -1 and the cart timestamp, and no other
                    // fields are set on it.
                    divider.setItemType(-1);
                    divider.setTimestamp(getTimestamp());
                    allItems.add(divider);
                }

                allItems.addAll(invalidItems);
            }
        }
        return allItems;
    }

    /**
     * Replaces the cached list, and getAllItems returns it unchanged; passing null makes the next
     * getAllItems rebuild the list from vendors.
     */
    public void setAllItems(List<NewSortedItem> list) {
        allItems = list;
    }

    @Deprecated
    public PriceInfo getAfterDiscount() {
        return afterDiscount;
    }

    public void setAfterDiscount(PriceInfo afterDiscount) {
        this.afterDiscount = afterDiscount;
    }

    @Deprecated
    public PriceInfo getDepositSum() {
        return depositSum;
    }

    public void setDepositSum(PriceInfo depositSum) {
        this.depositSum = depositSum;
    }

    @Deprecated
    public PriceInfo getDeductionSum() {
        return deductionSum;
    }

    public void setDeductionSum(PriceInfo deductionSum) {
        this.deductionSum = deductionSum;
    }

    @Deprecated
    public int getDisplayTail() {
        return displayTail;
    }

    public void setDisplayTail(int displayTail) {
        this.displayTail = displayTail;
    }

    @Deprecated
    public String getTailTime() {
        return tailTime;
    }

    public void setTailTime(String tailTime) {
        this.tailTime = tailTime;
    }

    @Deprecated
    public int getTotalVirtualCoin() {
        return totalVirtualCoin;
    }

    public void setTotalVirtualCoin(int totalVirtualCoin) {
        this.totalVirtualCoin = totalVirtualCoin;
    }

    @Deprecated
    public int getRowNumLimit() {
        return rowNumLimit;
    }

    public void setRowNumLimit(int rowNumLimit) {
        this.rowNumLimit = rowNumLimit;
    }

    @Deprecated
    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Deprecated
    public boolean isSecKill() {
        return secKill;
    }

    public void setSecKill(boolean secKill) {
        this.secKill = secKill;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getGoodsCouponList() {
        return goodsCouponList;
    }

    public void setGoodsCouponList(String goodsCouponList) {
        this.goodsCouponList = goodsCouponList;
    }

    /**
     * A null node throws before any cart exists. Each nested price block is parsed only when
     * jw.getJsonNode returns non-null; otherwise that field stays null.
     */
    public static NewCart formatTOObject(JsonNode jsonNode) throws MatrixException {
        if (jsonNode == null) {
            throw MatrixExceptionHelper.localMatrixException(ExcepFactor.E_JSON_NULL);
        }
        JsonWrapper jw = new JsonWrapper(jsonNode);
        NewCart cart = new NewCart();
        cart.setNum(jw.getInt("num"));
        cart.setTotalNum(jw.getInt("totalNum"));
        cart.setTotalNumChecked(jw.getInt("totalNumChecked"));
        cart.setPurchaseEnableNum(jw.getInt("purchaseEnableNum"));
        cart.setInvalidNum(jw.getInt("invalidNum"));
        cart.setStip(jw.getString("stip"));
        cart.setFullReductTitle(jw.getString("fullReductTitle"));
        cart.setTitle(jw.getString("title"));

        JsonNode priceNode = jw.getJsonNode("totalPrice");
        if (priceNode != null) {
            cart.setTotalPrice(PriceInfo.formatTOObject(priceNode));
        }

        JsonNode discountNode = jw.getJsonNode("totalDiscount");
        if (discountNode != null) {
            cart.setTotalDiscount(PriceInfo.formatTOObject(discountNode));
        }

        // Jackson's getPath returns a missing node, not null, for an absent key, and that node has
        // no elements, so an absent "vendors" key leaves vendors an empty list rather than null.
        JsonNode vendiorNodes = jw.getRootNode().getPath("vendors");
        if (vendiorNodes != null) {
            Iterator<JsonNode> it = vendiorNodes.getElements();
            // The list is created before the loop, so an empty JSON array also gives an empty
            // list, not null.
            cart.vendors = new ArrayList<NewVendors>();
            while (it.hasNext()) {
                JsonNode node = it.next();
                // A MatrixException thrown while parsing any vendor stops the whole cart parse,
                // and no partial cart is returned.
                cart.vendors.add(NewVendors.formatTOObject(node));
            }
        }

        JsonNode afterDiscountNode = jw.getJsonNode("afterDiscount");
        if (afterDiscountNode != null) {
            cart.setAfterDiscount(PriceInfo.formatTOObject(afterDiscountNode));
        }

        JsonNode depositSumNode = jw.getJsonNode("depositSum");
        if (depositSumNode != null) {
            cart.setDepositSum(PriceInfo.formatTOObject(depositSumNode));
        }

        JsonNode deductionSumNode = jw.getJsonNode("deductionSum");
        if (deductionSumNode != null) {
            cart.setDeductionSum(PriceInfo.formatTOObject(deductionSumNode));
        }

        cart.setDisplayTail(jw.getInt("displayTail"));
        cart.setTailTime(jw.getString("tailTime"));
        cart.setTotalVirtualCoin(jw.getInt("totalVirtualCoin"));
        cart.setRowNumLimit(jw.getInt("rowNumLimit"));
        cart.setEmpty(jw.getBoolean("empty"));
        cart.setSecKill(jw.getBoolean("secKill"));
        // formatTOObject never calls getAllItems, so the item list built later gets this
        // timestamp.
        cart.setTimestamp(jw.getLong("timestamp"));
        //优惠券list
        String list = jw.getString("goodsCouponList");
        cart.setGoodsCouponList(list);
        //配送信息
        JsonNode deliveryPriceInfo = jw.getJsonNode("deliveryPriceInfo");
        if (deliveryPriceInfo != null) {
            cart.setDeliveryPriceInfo(DeliveryPriceInfo.formatTOObject(deliveryPriceInfo));
        }

        cart.setCheckedAll(jw.getBoolean("checkedAll"));

        return cart;
    }

    @Override
    public String toString() {
        // Prints the allItems field, not getAllItems, so logging a freshly parsed cart shows
        // allItems=null and does not build the list.
        return "NewCart{" +
                "num=" + num +
                ", totalNum=" + totalNum +
                ", totalNumChecked=" + totalNumChecked +
                ", purchaseEnableNum=" + purchaseEnableNum +
                ", invalidNum=" + invalidNum +
                ", stip='" + stip + '\'' +
                ", fullReductTitle='" + fullReductTitle + '\'' +
                ", title='" + title + '\'' +
                ", totalPrice=" + totalPrice +
                ", totalDiscount=" + totalDiscount +
                ", vendors=" + vendors +
                ", allItems=" + allItems +
                ", afterDiscount=" + afterDiscount +
                ", depositSum=" + depositSum +
                ", deductionSum=" + deductionSum +
                ", displayTail=" + displayTail +
                ", tailTime='" + tailTime + '\'' +
                ", totalVirtualCoin=" + totalVirtualCoin +
                ", rowNumLimit=" + rowNumLimit +
                ", empty=" + empty +
                ", secKill=" + secKill +
                ", timestamp=" + timestamp +
                ", goodsCouponList='" + goodsCouponList + '\'' +
                ", deliveryPriceInfo=" + deliveryPriceInfo +
                ", checkedAll=" + checkedAll +
                '}';
    }
}
