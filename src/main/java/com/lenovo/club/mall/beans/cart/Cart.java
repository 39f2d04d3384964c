/*
 * Holds a shopping cart read from a Jackson JsonNode. formatTOObject copies the scalar fields and
 * parses the nested price, tenant and vendor objects. The two item lists are built lazily: the
 * first call to getAllGoodsItem or getSellOutItems walks each vendor's sorted goods entries and
 * sorts them into an available list and a sold-out list using GoodsStatusOption checks. That split
 * runs only while allItems is null, so it happens at most once per instance, and a list passed to
 * setAllItems stops it from running.
 */
package com.lenovo.club.mall.beans.cart;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.GoodsStatusOption;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.codehaus.jackson.map.JsonNode;

/**
 * 购物车
 */
public class Cart implements Serializable {
    private static final long serialVersionUID = -8260358520631231483L;

    private PriceInfo afterDiscount;//折后金额
    private String comefrom;
    /**
     * Copied as-is from the JSON "empty" key; it is not derived from the item counts or lists.
     */
    private boolean empty;
    private boolean freeFinancingRate;
    private boolean freeShipping;
    private boolean nonCombinablePromoApplied;
    private int num;//购物车的商品种类数
    private int rowNumLimit;
    private Tenant tenant;
    private PriceInfo totalDiscount;
    private int totalNum;//商品总数量
    private int totalNumChecked;
    private PriceInfo totalPrice;//商品价格总金额
    private PriceInfo totalTax;
    private List<?> orderAdjustmentList;
    private List<Vendors> vendors;//商家

    /**
     * Available entries. This stays null until splitData fills it or setAllItems is called, and a
     * non-null value is what marks the split as done.
     */
    private List<GoodsItems> allItems;
    /**
     * Sold-out entries, filled in the same pass as allItems.
     */
    private List<GoodsItems> sellOutItems;

    public Cart() {

    }


    public PriceInfo getAfterDiscount() {
        return afterDiscount;
    }

    public void setAfterDiscount(PriceInfo afterDiscount) {
        this.afterDiscount = afterDiscount;
    }

    public String getComefrom() {
        return comefrom;
    }

    public void setComefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public boolean isFreeFinancingRate() {
        return freeFinancingRate;
    }

    public void setFreeFinancingRate(boolean freeFinancingRate) {
        this.freeFinancingRate = freeFinancingRate;
    }

    public boolean isFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }

    public boolean isNonCombinablePromoApplied() {
        return nonCombinablePromoApplied;
    }

    public void setNonCombinablePromoApplied(boolean nonCombinablePromoApplied) {
        this.nonCombinablePromoApplied = nonCombinablePromoApplied;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getRowNumLimit() {
        return rowNumLimit;
    }

    public void setRowNumLimit(int rowNumLimit) {
        this.rowNumLimit = rowNumLimit;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public PriceInfo getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(PriceInfo totalDiscount) {
        this.totalDiscount = totalDiscount;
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

    public PriceInfo getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(PriceInfo totalPrice) {
        this.totalPrice = totalPrice;
    }

    public PriceInfo getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(PriceInfo totalTax) {
        this.totalTax = totalTax;
    }

    public List<?> getOrderAdjustmentList() {
        return orderAdjustmentList;
    }

    public void setOrderAdjustmentList(List<?> orderAdjustmentList) {
        this.orderAdjustmentList = orderAdjustmentList;
    }

    public List<Vendors> getVendors() {
        return vendors;
    }

    public void setVendors(List<Vendors> vendors) {
        this.vendors = vendors;
    }

    /**
     * Setting a non-null list here stops splitData from running, so sellOutItems keeps whatever it
     * held before, possibly null.
     */
    public void setAllItems(List<GoodsItems> items) {
        this.allItems = items;
    }

    public void setSellOutItems(List<GoodsItems> sellOutItems) {
        this.sellOutItems = sellOutItems;
    }

    /**
     * Triggers the lazy split first. The result is null when vendors is null or empty and no list
     * was set directly.
     */
    public List<GoodsItems> getSellOutItems() {
        splitData();
        return this.sellOutItems;
    }

    /**
     * Shares the same one-time split as getSellOutItems, so calling either getter first fills both
     * lists.
     */
    public List<GoodsItems> getAllGoodsItem() {
        splitData();
        return this.allItems;
    }

    /**
     * 将各商家的商品拆分为可用商品和售罄商品
     */
    private void splitData() {
        // The null check on allItems makes later calls reuse the lists built here. With no
        // vendors, both lists stay null rather than empty.
        if (this.allItems == null && this.vendors != null && this.vendors.size() > 0) {
            allItems = new ArrayList<GoodsItems>();
            this.sellOutItems = new ArrayList<GoodsItems>();
            for (Vendors vendors : this.vendors) {
                // Entries are appended vendor by vendor in each vendor's sorted order, so both
                // lists keep that order.
                for (GoodsItems goodsItems : vendors.getSorted()) {
                    // Type 0 is judged by its single item, type 9 is split SKU by SKU, and any
                    // other type is judged by its whole SKU option in one check.
                    int type = goodsItems.getItemType();
                    if (type == 0) { // 商品
                        //当前这个商品状态可用
                        this.splitItem(GoodsStatusOption.goodsItemAvalible(goodsItems.getItem()), goodsItems);
                    } else if (type == 9) { // 按sku拆分
                        // The original SKU list is captured before cloning so the loop below can
                        // read every SKU while the clones are emptied and refilled.
                        List<Item> items = goodsItems.getSkuItem().getSkus();
                        try {
                            // Each clone is cleared and then refilled with SKUs of only one
                            // status.
                            GoodsItems soldOutItems = goodsItems.clone();
                            soldOutItems.getSkuItem().getSkus().clear();
                            GoodsItems avalibleItems = goodsItems.clone();
                            avalibleItems.getSkuItem().getSkus().clear();
                            for (Item item : items) {
                                if (GoodsStatusOption.goodsItemAvalible(item)) {
                                    avalibleItems.getSkuItem().getSkus().add(item);
                                } else {
                                    soldOutItems.getSkuItem().getSkus().add(item);
                                }
                            }
                            // Example: SKUs A (available) and B (sold out) send a clone holding
                            // [A] to allItems and a clone holding [B] to sellOutItems. If every
                            // SKU is available, the original entry is added unchanged. If every
                            // SKU is sold out, only the sold-out clone is added.
                            if (soldOutItems.getSkuItem().getSkus().isEmpty()) {
                                // 全部是可用的
                                this.splitItem(true, goodsItems);
                            } else {
                                if (!avalibleItems.getSkuItem().getSkus().isEmpty()) {
                                    this.splitItem(true, avalibleItems);
                                }
                                this.splitItem(false, soldOutItems);
                            }
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //如果当前的组合选项状态都是可用的
                        this.splitItem(GoodsStatusOption.skuItemOptionAvalible(goodsItems.getSkuItem()), goodsItems);
                    }
                }

            }
        }
    }

    /**
     * true sends the entry to allItems and false sends it to sellOutItems. Both lists must already
     * exist, which splitData ensures before its loop.
     */
    private void splitItem(boolean flag, GoodsItems goodsItems) {
        if (!flag) {
            this.sellOutItems.add(goodsItems);
        } else {
            this.allItems.add(goodsItems);
        }
    }

    /**
     * A null root throws E_JSON_NULL. Nested price and tenant objects are left null when their
     * keys are absent.
     */
    public static Cart formatTOObject(JsonNode root) throws MatrixException {
        if (root != null) {
            JsonWrapper wrapper = new JsonWrapper(root);
            Cart card = new Cart();
            JsonNode jsonNode = wrapper.getJsonNode("afterDiscount");
            if (jsonNode != null) {
                card.setAfterDiscount(PriceInfo.formatTOObject(jsonNode));
            }
            card.setComefrom(wrapper.getString("comefrom"));
            card.setEmpty(wrapper.getBoolean("empty"));
            card.setFreeFinancingRate(wrapper.getBoolean("freeFinancingRate"));
            card.setFreeShipping(wrapper.getBoolean("freeShipping"));
            card.setNonCombinablePromoApplied(wrapper.getBoolean("nonCombinablePromoApplied"));
            card.setNum(wrapper.getInt("num"));
            card.setRowNumLimit(wrapper.getInt("rowNumLimit"));

            jsonNode = wrapper.getJsonNode("tenant");
            if (jsonNode != null) {
                card.setTenant(Tenant.formatTOObject(jsonNode));
            }

            jsonNode = wrapper.getJsonNode("totalDiscount");
            if (jsonNode != null) {
                card.setTotalDiscount(PriceInfo.formatTOObject(jsonNode));
            }

            card.setTotalNum(wrapper.getInt("totalNum"));
            card.setTotalNumChecked(wrapper.getInt("totalNumChecked"));

            jsonNode = wrapper.getJsonNode("totalPrice");
            if (jsonNode != null) {
                card.setTotalPrice(PriceInfo.formatTOObject(jsonNode));
            }

            jsonNode = wrapper.getJsonNode("totalTax");
            if (jsonNode != null) {
                card.setTotalTax(PriceInfo.formatTOObject(jsonNode));
            }
            // In Jackson, getPath returns a missing node rather than null for an absent key, so
            // vendors then becomes an empty list and splitData later skips the split.
            jsonNode = wrapper.getRootNode().getPath("vendors");
            if (jsonNode != null) {
                Iterator<JsonNode> it = jsonNode.getElements();
                // The field is assigned directly, which replaces any earlier list.
                card.vendors = new ArrayList<Vendors>();
                for (; it.hasNext(); ) {
                    JsonNode node = it.next();
                    Vendors d = Vendors.formatTOObject(node);
                    card.vendors.add(d);
                }
            }

            return card;
        } else {
            throw MatrixExceptionHelper
                    .localMatrixException(ExcepFactor.E_JSON_NULL);
        }
    }

    /**
     * allItems and sellOutItems are left out, so printing a cart never triggers the lazy split.
     */
    @Override
    public String toString() {
        return "Cart [afterDiscount=" + afterDiscount + ", comefrom="
                + comefrom + ", empty=" + empty + ", freeFinancingRate="
                + freeFinancingRate + ", freeShipping=" + freeShipping
                + ", nonCombinablePromoApplied=" + nonCombinablePromoApplied
                + ", num=" + num + ", rowNumLimit=" + rowNumLimit + ", tenant="
                + tenant + ", totalDiscount=" + totalDiscount + ", totalNum="
                + totalNum + ", totalNumChecked=" + totalNumChecked
                + ", totalPrice=" + totalPrice + ", totalTax=" + totalTax
                + ", orderAdjustmentList=" + orderAdjustmentList + ", vendors="
                + vendors + "]";
    }
}
