/*
 * Static checks decide whether cart items and SKU items are available from their marketable flag
 * and stock; getMainItem picks an item from a list by id.
 */
package com.lenovo.club.mall.beans;

import com.lenovo.club.commons.util.StringUtils;
import com.lenovo.club.mall.beans.cart.Item;
import com.lenovo.club.mall.beans.cart.SkuItem;

import java.util.List;

public class GoodsStatusOption {
    /**
     * Only a stock of exactly 0 is rejected, so a negative stock still passes this test.
     */
    public static boolean goodsItemAvalible(Item item){
        if (item == null) {
            return false;
        }
        //不可售
        if (! item.isMarketable()) {
            return false;
        }
        //库存为0
        if (item.getStock() == 0) {
            return false;
        }
        return true;
    }
    /**
     * Stops at the first unavailable item; an empty list returns true, and a null list throws
     * NullPointerException from the for-each.
     */
    public static boolean itemOptionAvalible(List<Item> items){
        boolean isMain = true;
        for (Item child : items) {
            isMain = goodsItemAvalible(child);
            if (! isMain) {
                break;
            }
        }
        return isMain;
    }
    /**
     * Unlike goodsItemAvalible, there is no marketable check for a SKU item, only the null and
     * zero-stock tests.
     */
    public static boolean skuItemOptionAvalible(SkuItem skuItem){
        if (skuItem == null) {
            return false;
        }
        if (skuItem.getStock() == 0) {
            return false;
        }

        return true;
    }
    /**
     * Returns null for an empty id or for a null or empty list.
     */
    public Item getMainItem(String mainItemId, List<Item> items){
        if (StringUtils.isEmpty(mainItemId)) {
            return null;
        }
        if(items == null || items.size()==0) {
            return null;
        }
        // when no id matches, the last item of the list is returned
        Item item = null;
        for (Item child : items) {
            item = child;
            if (mainItemId.equals(child.getId())) {
                break;
            }
        }
        return item;
    }
}
