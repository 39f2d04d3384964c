/*
 * Static helpers that walk the shopping cart's list of NewSortedItem rows and turn the selection
 * state of their items and goods into joined id strings, booleans, a submit statistic string and a
 * list of DeliveryPriceProduct entries. Most walkers dispatch on the row's item type. Types 2 and
 * 3 mostly act on the row's NewItem as a whole, type 0 acts on each NewGoods in its skus, and type
 * 9 acts on its skus and then its optional items. Rows of any other type add nothing. Selection is
 * read through isEditSelected, which uses the check flag for purchase-enabled goods and the
 * ShopCartAdapterStateHelper singleton for the rest, and setEditSelected writes along the same
 * split.
 */
package com.lenovo.club.app.page.shopcart;

import android.text.TextUtils;

import com.lenovo.club.app.page.shopcart.adapter.ShopCartAdapterStateHelper;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewItem;
import com.lenovo.club.mall.beans.cart.NewSortedItem;
import com.lenovo.club.mall.beans.cart.NewVendors;
import com.lenovo.club.mall.beans.cart.PriceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use it without creating an instance, and no state is kept
 * here besides the log tag.
 */
public class NewShopCartHelper {

    /**
     * Tag passed to every Logger.debug call below, so this class's debug output can be filtered
     * together.
     */
    private static final String TAG = "NewShopCartHelper";

    /**
     * Returns null when the list is null or empty. Otherwise it returns the selected item ids
     * joined with spiltChar, and that string is empty when nothing in the list is selected, so
     * callers must handle both null and empty. The result is logged before it is returned.
     */
    public static String getAllEditSeletedItemCodes(List<NewSortedItem> allSortedItems, String spiltChar) {

        String seletedProuductId = null;
        if (allSortedItems != null && allSortedItems.size() > 0) {
            seletedProuductId = getSeletedProuductId(allSortedItems, spiltChar);
        }

        Logger.debug(TAG, "seleted goods codes:" + seletedProuductId);

        return seletedProuductId;
    }

    /**
     * Collects getItemId of every edit-selected element: the row item for types 2 and 3, each sku
     * for type 0, and each sku plus each optional item for type 9. Example: with spiltChar "," a
     * type 0 row with skus a (selected) and b (not), followed by a selected type 2 row c, yields
     * a,c.
     */
    private static String getSeletedProuductId(List<NewSortedItem> allSortedItems, String spiltChar) {
        StringBuilder stringBuilder = new StringBuilder();
        int type = -1;
        for (NewSortedItem sortedItem : allSortedItems) {
            // Rows typed -1 and rows whose item is marked invalid are dropped before any type
            // dispatch, so none of their goods can appear in the result.
            if (sortedItem.getItemType() == -1 || sortedItem.getItem().isInvalid()) {
                continue;
            }
            type = sortedItem.getItemType();
            // Types 2 and 3 are judged as a whole, so only the row item's own itemId is written
            // and its skus are not looked at.
            if (type == 2 || type == 3) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    if (!isEditSelected(item)) {
                        continue;
                    }

                    String itemId = item.getItemId();
                    // An empty builder means this is the first id, so it goes in without a
                    // separator; every later id is prefixed with spiltChar, which keeps separators
                    // strictly between ids, never leading or trailing.
                    if (TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append(itemId);
                    } else {
                        stringBuilder.append(spiltChar).append(itemId);
                    }
                }
            } else if (type == 0) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null) {
                                if (!isEditSelected(sku)) {
                                    continue;
                                }

                                String itemId = sku.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            } else if (type == 9) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    /**主商品*/
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null) {
                                if (!isEditSelected(sku)) {
                                    continue;
                                }

                                String itemId = sku.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                    /**可选*/
                    List<NewItem> optItems = item.getOptItems();
                    if (optItems != null && optItems.size() > 0) {
                        for (NewItem optItem : optItems) {
                            if (optItem != null) {
                                if (!isEditSelected(optItem)) {
                                    continue;
                                }

                                String itemId = optItem.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Builds the cart-submit statistic string from the fixed prefix, then one entry per checked
     * good joined by a pipe, then the suffix _null_null. Unlike the id builders it reads
     * getCheck() == 1 directly instead of isEditSelected, so the locally kept state of
     * non-purchasable goods has no effect here. The list is iterated with no null guard, so
     * callers must pass a non-null list.
     */
    public static String getSelectedProductInfo(List<NewSortedItem> allSortedItems) {
        int type;
        final String spiltChar = "|";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("latag_app_cart_submit_");
        for (NewSortedItem sortedItem : allSortedItems) {
            // Same -1 and invalid-row skip as the id builders, applied before the type dispatch.
            if (sortedItem.getItemType() == -1 || sortedItem.getItem().isInvalid()) {
                continue;
            }
            type = sortedItem.getItemType();
            // Type 0: every checked sku becomes one full entry through collectAllInfo, and each
            // entry is closed with a pipe.
            if (type == 0) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null && sku.getCheck() == 1) {
                                collectAllInfo(stringBuilder, sku);
                                stringBuilder.append(spiltChar);
                            }
                        }
                    }
                }
            } else if (type == 2) {
                NewItem item = sortedItem.getItem();
                if (item != null && item.getCheck() == 1) {
                    collectOptionInfo(stringBuilder, item);
                    stringBuilder.append(spiltChar);
                }
            } else if (type == 3) {
                NewItem item = sortedItem.getItem();
                if (item != null && item.getCheck() == 1) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            collectAllInfo(stringBuilder, sku);
                            stringBuilder.append(spiltChar);
                        }
                    }
                }
            } else if (type == 9) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    /**主商品*/
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null && sku.getCheck() == 1) {
                                collectAllInfo(stringBuilder, sku);
                                stringBuilder.append(spiltChar);
                            }
                        }
                    }
                    /**可选*/
                    List<NewItem> optItems = item.getOptItems();
                    if (optItems != null && optItems.size() > 0) {
                        for (NewItem optItem : optItems) {
                            if (optItem != null
                                    && optItem.getCheck() == 1) {
                                collectOptionInfo(stringBuilder, optItem);
                                stringBuilder.append(spiltChar);
                            }
                        }
                    }
                }
            }
        }
        // Every entry was followed by a pipe, so the final one is trimmed here. Example: one
        // checked type 0 sku with id A, num 2, no delivery price and no extras gives
        // latag_app_cart_submit_A:2:非赠品:null after trimming and
        // latag_app_cart_submit_A:2:非赠品:null_null_null as the result. With nothing checked only
        // the prefix is present, nothing is trimmed, and the result is
        // latag_app_cart_submit__null_null.
        String statistic = stringBuilder.toString();
        if (!TextUtils.isEmpty(statistic) && statistic.endsWith(spiltChar)) {
            statistic = statistic.substring(0, statistic.length() - 1);
        }
        // The format call only concatenates, so the suffix is added whether or not a separator was
        // trimmed.
        return String.format("%s%s", statistic, "_null_null");
    }

    /**
     * Writes one entry for an item holding several skus. The first sku is written in full through
     * collectAllInfo, with its delivery marker, gifts and services. Each later sku is written only
     * as id:num:非赠品:null after a comma, so their gifts, services and delivery prices are left out.
     * Example: skus s1 (num 1, no delivery price, no extras) and s2 (num 3) give
     * s1:1:非赠品:null,s2:3:非赠品:null.
     */
    private static void collectOptionInfo(StringBuilder stringBuilder, NewItem item) {
        List<NewGoods> skus = item.getSkus();
        if (skus != null && skus.size() > 0) {
            for (int i = 0;i < skus.size(); i++) {
                NewGoods sku = skus.get(i);
                if (sku != null) {
                    // The full format is tied to index 0 rather than to the first non-null sku,
                    // which is why an indexed loop is used instead of for-each.
                    if (i == 0) {
                        collectAllInfo(stringBuilder, sku);
                    } else {
                        stringBuilder.append(",");
                        String goodsInfo = String.format("%s:%d:%s:%s", sku.getId(), sku.getNum(), "非赠品", "null");
                        stringBuilder.append(goodsInfo);
                    }
                }
            }
        }
    }

    /**
     * Writes one good as id:num:非赠品:delivery, where delivery is null when the sku has no delivery
     * price and dsj followed by the sku id otherwise. It then appends each gift, each optional
     * gift and each service as a comma-prefixed id:num:marker:null. Example: sku 100 with num 1, a
     * delivery price and one gift 7 with num 1 gives 100:1:非赠品:dsj100,7:1:赠品:null. The caller adds
     * the pipe that closes the entry.
     */
    private static void collectAllInfo(StringBuilder stringBuilder, NewGoods sku) {
        String goodsInfo = String.format("%s:%d:%s", sku.getId(), sku.getNum(), "非赠品");
        stringBuilder.append(goodsInfo);

        // Only whether a delivery price is present matters here; its amount is never written, only
        // a marker built from the sku id.
        String delivery = TextUtils.isEmpty(sku.getDeliveryPrice())? "null" : String.format("dsj%s", sku.getId());
        stringBuilder.append(":").append(delivery);

        List<NewGoods> gifts = sku.getGifts();
        if (gifts != null && gifts.size() > 0) {
            for (NewGoods gift : gifts) {
                stringBuilder.append(",");
                goodsInfo = String.format("%s:%d:%s:%s", gift.getId(), gift.getNum(), "赠品", "null");
                stringBuilder.append(goodsInfo);
            }
        }
        // Optional gifts are written right after the ordinary gifts with the same 赠品 marker, so
        // the statistic does not tell the two gift lists apart.
        List<NewGoods> gifts2 = sku.getOptionGift();
        if (gifts2 != null && gifts2.size() > 0) {
            for (NewGoods gift : gifts2) {
                stringBuilder.append(",");
                goodsInfo = String.format("%s:%d:%s:%s", gift.getId(), gift.getNum(), "赠品", "null");
                stringBuilder.append(goodsInfo);
            }
        }
        // Services come last and carry the 非赠品 marker, so the order inside an entry is main good,
        // gifts, optional gifts, services.
        List<NewGoods> services = sku.getServices();
        if (services != null && services.size() > 0) {
            for (NewGoods service : services) {
                stringBuilder.append(",");
                goodsInfo = String.format("%s:%d:%s:%s", service.getId(), service.getNum(), "非赠品", "null");
                stringBuilder.append(goodsInfo);
            }
        }
    }

    /**
     * Same contract as getAllEditSeletedItemCodes, null for a null or empty list and a possibly
     * empty joined string otherwise, except that type 3 rows contribute no ids.
     */
    public static String getAllEditSeletedItemCodesWithoutPackage(List<NewSortedItem> allSortedItems, String spiltChar) {

        String seletedProuductId = null;
        if (allSortedItems != null && allSortedItems.size() > 0) {
            seletedProuductId = getSeletedProuductItemIdWithoutPackage(allSortedItems, spiltChar);
        }

        Logger.debug(TAG, "seleted goods codes:" + seletedProuductId);

        return seletedProuductId;
    }

    /**
     * Walks the rows exactly like getSeletedProuductId except that the first branch tests only
     * type 2. Whether a type 3 row was selected can be learned separately from isSelectPackage.
     */
    private static String getSeletedProuductItemIdWithoutPackage(List<NewSortedItem> allSortedItems, String spiltChar) {
        StringBuilder stringBuilder = new StringBuilder();
        int type = -1;
        for (NewSortedItem sortedItem : allSortedItems) {
            if (sortedItem.getItemType() == -1 || sortedItem.getItem().isInvalid()) {
                continue;
            }
            type = sortedItem.getItemType();
            // Only type 2 is matched here; a type 3 row falls through every branch and is skipped
            // without being tested.
            if (type == 2) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    if (!isEditSelected(item)) {
                        continue;
                    }
                    String itemId = item.getItemId();
                    if (TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append(itemId);
                    } else {
                        stringBuilder.append(spiltChar).append(itemId);
                    }
                }
            } else if (type == 0) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null) {
                                if (!isEditSelected(sku)) {
                                    continue;
                                }
                                String itemId = sku.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            } else if (type == 9) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    /**主商品*/
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null) {
                                if (!isEditSelected(sku)) {
                                    continue;
                                }
                                String itemId = sku.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                    /**可选*/
                    List<NewItem> optItems = item.getOptItems();
                    if (optItems != null && optItems.size() > 0) {
                        for (NewItem optItem : optItems) {
                            if (optItem != null) {
                                if (!isEditSelected(optItem)) {
                                    continue;
                                }
                                String itemId = optItem.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Same null-or-empty contract and type 3 exclusion as
     * getAllEditSeletedItemCodesWithoutPackage, but the joined values come from getId() rather
     * than getItemId(), so the two results list the same elements under different identifiers.
     */
    public static String getAllEditSeletedCodesWithoutPackage(List<NewSortedItem> allSortedItems, String spiltChar) {

        String seletedProuductId = null;
        if (allSortedItems != null && allSortedItems.size() > 0) {
            seletedProuductId = getSeletedProuductIdWithoutPackage(allSortedItems, spiltChar);
        }

        Logger.debug(TAG, "seleted goods codes:" + seletedProuductId);

        return seletedProuductId;
    }

    /**
     * Matches getSeletedProuductItemIdWithoutPackage step for step. Selection is still judged by
     * isEditSelected, which keys the local state by getItemId even though getId is what gets
     * written.
     */
    private static String getSeletedProuductIdWithoutPackage(List<NewSortedItem> allSortedItems, String spiltChar) {
        StringBuilder stringBuilder = new StringBuilder();
        int type = -1;
        for (NewSortedItem sortedItem : allSortedItems) {
            if (sortedItem.getItemType() == -1 || sortedItem.getItem().isInvalid()) {
                continue;
            }
            type = sortedItem.getItemType();
            if (type == 2) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    if (!isEditSelected(item)) {
                        continue;
                    }
                    String itemId = item.getId();
                    if (TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append(itemId);
                    } else {
                        stringBuilder.append(spiltChar).append(itemId);
                    }
                }
            } else if (type == 0) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null) {
                                if (!isEditSelected(sku)) {
                                    continue;
                                }
                                String itemId = sku.getId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            } else if (type == 9) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    /**主商品*/
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null) {
                                if (!isEditSelected(sku)) {
                                    continue;
                                }

                                String itemId = sku.getId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                    /**可选*/
                    List<NewItem> optItems = item.getOptItems();
                    if (optItems != null && optItems.size() > 0) {
                        for (NewItem optItem : optItems) {
                            if (optItem != null) {
                                if (!isEditSelected(optItem)) {
                                    continue;
                                }

                                String itemId = optItem.getId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns true as soon as one valid type 3 row has its item edit-selected, and false
     * otherwise, including for an empty list. Only type 3 rows can change the answer, and they are
     * exactly the rows the WithoutPackage id builders leave out. The list must be non-null.
     */
    public static boolean isSelectPackage(List<NewSortedItem> allSortedItems) {

        for (NewSortedItem sortedItem : allSortedItems) {
            if (sortedItem.getItemType() == -1 || sortedItem.getItem().isInvalid()) {
                continue;
            }
            if (sortedItem.getItemType() == 3) {
                NewItem item = sortedItem.getItem();
                if (item != null && isEditSelected(item)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns false at the first element that isEditSelected rejects, and true when every element
     * it considers passes. Those elements are the row item for types 2 and 3, each sku for type 0,
     * and each sku and optional item for type 9. Rows typed -1, invalid rows and rows of other
     * types are ignored, so an empty list, or one holding only such rows, yields true. Items and
     * skus are logged with their result before being tested.
     */
    public static boolean isAllEditSelect(List<NewSortedItem> allSortedItems) {
        for (NewSortedItem sortedItem : allSortedItems) {
            if (sortedItem.getItemType() == -1 || sortedItem.getItem().isInvalid()) {
                continue;
            }

            final int type = sortedItem.getItemType();
            if (type == 2 || type == 3) {
                final NewItem item = sortedItem.getItem();
                if (item != null) {
                    Logger.debug(TAG, "----skuItem---- " + item.getName() + "-->" + isEditSelected(item));
                    if (!isEditSelected(item)) {
                        return false;
                    }
                }
            } else if (type == 0) {
                final NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            Logger.debug(TAG, "----item---- " + sku.getName() + "-->" + isEditSelected(sku));
                            if (!isEditSelected(sku)) {
                                return false;
                            }
                        }
                    }
                }
            } else if (type == 9) {
                final NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    /**主商品*/
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            Logger.debug(TAG, "----item---- " + sku.getName() + "-->" + isEditSelected(sku));
                            if (!isEditSelected(sku)) {
                                return false;
                            }
                        }
                    }
                    /**可选*/
                    List<NewItem> optItems = item.getOptItems();
                    if (optItems != null && optItems.size() > 0) {
                        for (NewItem optItem : optItems) {
                            // Optional items reach isEditSelected without a null check here;
                            // isEditSelected returns false for null, so a null optional item makes
                            // the whole answer false.
                            if (!isEditSelected(optItem)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns null for a null or empty vendor list, and otherwise the collected ids joined with a
     * fixed @ separator instead of a caller-supplied one. getValidProuductId collects the entries
     * that are marked invalid.
     */
    public static String getAllInvalidItemCodes(List<NewVendors> validList) {

        String invalidProuductId = null;
        if (validList != null && validList.size() > 0) {
            invalidProuductId = getValidProuductId(validList);
        }

        Logger.debug(TAG, "valid goods codes:" + invalidProuductId);

        return invalidProuductId;
    }

    /**
     * Only vendors whose isInvalid() is true are examined, and their sorted list must be non-null
     * because it is iterated directly. Each row is dispatched by type without the -1 and
     * invalid-row skip used by the other walkers. Types 2 and 3 add the row item's itemId when
     * that item is invalid.
     */
    private static String getValidProuductId(List<NewVendors> vendorsList) {
        StringBuilder stringBuilder = new StringBuilder();
        int type = -1;
        for (NewVendors vendor : vendorsList) {
            if (vendor.isInvalid()) {
                List<NewSortedItem> sortedItems = vendor.getSorted();
                for (NewSortedItem sort : sortedItems) {
                    type = sort.getItemType();
                    if (type == 2 || type == 3) {
                        NewItem item = sort.getItem();
                        if (item != null && item.isInvalid()) {
                            String itemId = item.getItemId();
                            if (TextUtils.isEmpty(stringBuilder)) {
                                stringBuilder.append(itemId);
                            } else {
                                stringBuilder.append("@").append(itemId);
                            }
                        }
                    } else if (type == 0) {
                        NewItem item = sort.getItem();
                        if (item != null) {
                            List<NewGoods> skus = item.getSkus();
                            if (skus != null && skus.size() > 0) {
                                for (NewGoods sku : skus) {
                                    // The invalid test here is on the parent item, not the sku, so
                                    // a type 0 row adds either all of its non-null skus or none of
                                    // them.
                                    if (sku != null && item.isInvalid()) {
                                        String itemId = sku.getItemId();
                                        if (TextUtils.isEmpty(stringBuilder)) {
                                            stringBuilder.append(itemId);
                                        } else {
                                            stringBuilder.append("@").append(itemId);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (type == 9) {
                        NewItem item = sort.getItem();
                        if (item != null) {
                            List<NewGoods> skus = item.getSkus();
                            /**主商品*/
                            if (skus != null && skus.size() > 0) {
                                for (NewGoods sku : skus) {
                                    // Type 9 goods are tested on their own invalid flags, so one
                                    // row can add some of its skus and optional items and not
                                    // others.
                                    if (sku != null && sku.isInvalid()) {
                                        String itemId = sku.getItemId();
                                        if (TextUtils.isEmpty(stringBuilder)) {
                                            stringBuilder.append(itemId);
                                        } else {
                                            stringBuilder.append("@").append(itemId);
                                        }
                                    }
                                }
                            }
                            /**可选*/
                            List<NewItem> optItems = item.getOptItems();
                            if (optItems != null && optItems.size() > 0) {
                                for (NewItem optItem : optItems) {
                                    if (optItem != null && optItem.isInvalid()) {
                                        String itemId = optItem.getItemId();
                                        if (TextUtils.isEmpty(stringBuilder)) {
                                            stringBuilder.append(itemId);
                                        } else {
                                            stringBuilder.append("@").append(itemId);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns null for a null or empty list, and otherwise the itemIds of every purchase-enabled
     * element joined with spiltChar. It uses the same per-type walk as the selection builders but
     * applies no selection test.
     */
    public static String getAllCanSeletedItemCodes(List<NewSortedItem> allSortedItems, String spiltChar) {

        String canSeletedProuductId = null;
        if (allSortedItems != null && allSortedItems.size() > 0) {
            canSeletedProuductId = getCanSeletedProuductId(allSortedItems, spiltChar);
        }

        Logger.debug(TAG, "can seleted goods codes:" + canSeletedProuductId);

        return canSeletedProuductId;
    }

    private static String getCanSeletedProuductId(List<NewSortedItem> allSortedItems, String spiltChar) {
        StringBuilder stringBuilder = new StringBuilder();
        int type = -1;
        for (NewSortedItem sortedItem : allSortedItems) {
            // No -1 or invalid-row skip here: a -1 row matches no branch anyway, but an invalid
            // row's purchase-enabled elements are still listed.
            type = sortedItem.getItemType();
            if (type == 2 || type == 3) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    if (!item.isPurchaseEnable()) {
                        continue;
                    }

                    String itemId = item.getItemId();
                    if (TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append(itemId);
                    } else {
                        stringBuilder.append(spiltChar).append(itemId);
                    }
                }
            } else if (type == 0) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null && sku.isPurchaseEnable()) {

                                String itemId = sku.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            } else if (type == 9) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    /**主商品*/
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null && sku.isPurchaseEnable()) {

                                String itemId = sku.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                    /**可选*/
                    List<NewItem> optItems = item.getOptItems();
                    if (optItems != null && optItems.size() > 0) {
                        for (NewItem optItem : optItems) {
                            if (optItem != null && optItem.isPurchaseEnable()) {

                                String itemId = optItem.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Mirror of getAllCanSeletedItemCodes with the purchase-enable test negated, so for the same
     * list every non-null element of types 0, 2, 3 and 9 lands in exactly one of the two results.
     * Returns null for a null or empty list.
     */
    public static String getAllNoCanSeletedItemCodes(List<NewSortedItem> allSortedItems, String spiltChar) {

        String noCanSeletedProuductId = null;
        if (allSortedItems != null && allSortedItems.size() > 0) {
            noCanSeletedProuductId = getNoCanSeletedProuductId(allSortedItems, spiltChar);
        }

        Logger.debug(TAG, "nocan seleted goods codes:" + noCanSeletedProuductId);

        return noCanSeletedProuductId;
    }

    private static String getNoCanSeletedProuductId(List<NewSortedItem> allSortedItems, String spiltChar) {
        StringBuilder stringBuilder = new StringBuilder();
        int type = -1;
        for (NewSortedItem sortedItem : allSortedItems) {
            type = sortedItem.getItemType();
            if (type == 2 || type == 3) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    // Purchase-enabled items are skipped here, the opposite of
                    // getCanSeletedProuductId, which keeps only those.
                    if (item.isPurchaseEnable()) {
                        continue;
                    }

                    String itemId = item.getItemId();
                    if (TextUtils.isEmpty(stringBuilder)) {
                        stringBuilder.append(itemId);
                    } else {
                        stringBuilder.append(spiltChar).append(itemId);
                    }
                }
            } else if (type == 0) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null && !sku.isPurchaseEnable()) {

                                String itemId = sku.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            } else if (type == 9) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    /**主商品*/
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null && !sku.isPurchaseEnable()) {

                                String itemId = sku.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                    /**可选*/
                    List<NewItem> optItems = item.getOptItems();
                    if (optItems != null && optItems.size() > 0) {
                        for (NewItem optItem : optItems) {
                            if (optItem != null && !optItem.isPurchaseEnable()) {

                                String itemId = optItem.getItemId();
                                if (TextUtils.isEmpty(stringBuilder)) {
                                    stringBuilder.append(itemId);
                                } else {
                                    stringBuilder.append(spiltChar).append(itemId);
                                }
                            }
                        }
                    }
                }
            }
        }

        return stringBuilder.toString();
    }

    /**
     * A purchase-enabled good is selected when its check flag is 1, and any other value counts as
     * unselected. For other goods the answer comes from the ShopCartAdapterStateHelper singleton
     * keyed by item id, the same store setEditSelected writes for them. A null argument is never
     * selected.
     */
    public static boolean isEditSelected(final NewGoods item) {
        if (item == null) {
            return false;
        }

        if (item.isPurchaseEnable()) {
            return item.getCheck() == 1;
        } else {
            return ShopCartAdapterStateHelper.getInstance().getState(item.getItemId());
        }
    }

    /**
     * NewItem counterpart of the NewGoods overload with the same rule, so rows, skus and optional
     * items are judged alike by every walker.
     */
    public static boolean isEditSelected(final NewItem item) {
        if (item == null) {
            return false;
        }
        if (item.isPurchaseEnable()) {
            return item.getCheck() == 1;
        } else {
            return ShopCartAdapterStateHelper.getInstance().getState(item.getItemId());
        }
    }

    /**
     * Writes selection along the same split that isEditSelected reads. Purchase-enabled goods go
     * to the cart API through checkItem, and the rest go to the local state helper. The check flag
     * that isEditSelected reads for purchase-enabled goods is not changed here, so for them the
     * new state shows only once that flag is updated. A null argument does nothing.
     */
    public static void setEditSelected(final NewGoods item, final boolean state) {
        if (item == null) {
            return;
        }
        if (item.isPurchaseEnable()) {
            // A fresh NewShopCartApi is created for every call; no instance is held by this class.
            NewShopCartApi mShopCartApi = new NewShopCartApi();
            mShopCartApi.checkItem(item.getItemId(), state);
        } else {
            ShopCartAdapterStateHelper.getInstance().setState(item.getItemId(), state);
        }
    }

    /**
     * NewItem counterpart with the same split between the cart API and the local state helper, and
     * the same effect on later reads.
     */
    public static void setEditSelected(final NewItem item, final boolean state) {
        if (item == null) {
            return;
        }
        if (item.isPurchaseEnable()) {
            NewShopCartApi mShopCartApi = new NewShopCartApi();
            mShopCartApi.checkItem(item.getItemId(), state);
        } else {
            ShopCartAdapterStateHelper.getInstance().setState(item.getItemId(), state);
        }
    }

    /**
     * Collects the checked goods as DeliveryPriceProduct entries holding product id, display price
     * from getPrice, image url and an item id, reading getCheck() == 1 rather than isEditSelected.
     * The item id comes from the sku for type 0 and type 9 skus, and from the row or optional item
     * for types 2, 3 and type 9 optional items. The returned list is always a new list, empty when
     * nothing qualifies.
     */
    public static List<DeliveryPriceProduct> getSelectedProduct(List<NewSortedItem> allSortedItems) {
        int type;
        final List<DeliveryPriceProduct> product = new ArrayList<>();
        for (NewSortedItem sortedItem : allSortedItems) {
            if (sortedItem.getItemType() == -1 || sortedItem.getItem().isInvalid()) {
                continue;
            }
            type = sortedItem.getItemType();
            if (type == 0) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null && sku.getCheck() == 1) {
                                String itemId = sku.getItemId();
                                DeliveryPriceProduct deliveryPriceProduct = new DeliveryPriceProduct();
                                deliveryPriceProduct.setProductId(sku.getId());
                                // The price is the display string chosen by getPrice, so a sku
                                // that takes the deposit branch without having a deposit gets an
                                // empty price.
                                deliveryPriceProduct.setPrice(getPrice(sku));
                                deliveryPriceProduct.setImgUrl(sku.getImgUrl());
                                deliveryPriceProduct.setItemId(sku.getItemId());
                                product.add(deliveryPriceProduct);
                            }
                        }
                    }
                }
            } else if (type == 2) {
                // Type 2 is represented by its first sku only, even when it holds more, with the
                // row item's itemId.
                NewItem item = sortedItem.getItem();
                if (item != null && item.getCheck() == 1) {
                    if (item.getSkus() != null && item.getSkus().size() > 0) {
                        List<NewGoods> skus = item.getSkus();
                        NewGoods sku = skus.get(0);
                        DeliveryPriceProduct deliveryPriceProduct = new DeliveryPriceProduct();
                        deliveryPriceProduct.setProductId(sku.getId());
                        deliveryPriceProduct.setPrice(getPrice(sku));
                        deliveryPriceProduct.setImgUrl(sku.getImgUrl());
                        deliveryPriceProduct.setItemId(item.getItemId());
                        product.add(deliveryPriceProduct);
                    }
                }
            } else if (type == 3) {
                // Type 3: when the row item is checked, every non-null sku becomes an entry, and
                // all of them share the row item's itemId.
                NewItem item = sortedItem.getItem();
                if (item != null && item.getCheck() == 1) {
                    List<NewGoods> skus = item.getSkus();
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : item.getSkus()) {
                            if (sku != null) {
                                DeliveryPriceProduct deliveryPriceProduct = new DeliveryPriceProduct();
                                deliveryPriceProduct.setProductId(sku.getId());
                                deliveryPriceProduct.setPrice(getPrice(sku));
                                deliveryPriceProduct.setImgUrl(sku.getImgUrl());
                                deliveryPriceProduct.setItemId(item.getItemId());
                                product.add(deliveryPriceProduct);
                            }
                        }
                    }
                }
            } else if (type == 9) {
                NewItem item = sortedItem.getItem();
                if (item != null) {
                    List<NewGoods> skus = item.getSkus();
                    /**主商品*/
                    if (skus != null && skus.size() > 0) {
                        for (NewGoods sku : skus) {
                            if (sku != null && sku.getCheck() == 1) {
                                DeliveryPriceProduct deliveryPriceProduct = new DeliveryPriceProduct();
                                deliveryPriceProduct.setProductId(sku.getId());
                                deliveryPriceProduct.setPrice(getPrice(sku));
                                deliveryPriceProduct.setImgUrl(sku.getImgUrl());
                                deliveryPriceProduct.setItemId(sku.getItemId());
                                // Only type 9 entries set the checked flag; entries from the other
                                // types keep whatever DeliveryPriceProduct starts with.
                                deliveryPriceProduct.setChecked(true);
                                product.add(deliveryPriceProduct);
                            }
                        }
                    }

                    /**可选*/
                    List<NewItem> optItems = item.getOptItems();
                    if (optItems != null && optItems.size() > 0) {
                        for (NewItem optItem : item.getOptItems()) {
                            // A checked optional item contributes only its first non-null sku,
                            // under the optional item's itemId, in the same way as type 2 rows.
                            if (optItem != null && optItem.getCheck() == 1) {
                                if (optItem.getSkus() != null && optItem.getSkus().size() > 0) {
                                    List<NewGoods> optskus = optItem.getSkus();
                                    NewGoods sku = optskus.get(0);
                                    if (sku != null) {
                                        DeliveryPriceProduct deliveryPriceProduct = new DeliveryPriceProduct();
                                        deliveryPriceProduct.setProductId(sku.getId());
                                        deliveryPriceProduct.setPrice(getPrice(sku));
                                        deliveryPriceProduct.setImgUrl(sku.getImgUrl());
                                        deliveryPriceProduct.setItemId(optItem.getItemId());
                                        deliveryPriceProduct.setChecked(true);
                                        product.add(deliveryPriceProduct);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return product;
    }

    /**
     * Picks the displayed price of a sku. When sales type and presell way are both 2 it returns
     * the deposit's show amount, or an empty string if there is no deposit. Otherwise it returns
     * the regular price's show amount. sku.getPrice() is dereferenced in both cases, so it must be
     * non-null. Example: sales type 2, presell way 2 and a deposit showing 50 give 50, while sales
     * type 1 gives the regular show amount.
     */
    private static String getPrice(NewGoods sku) {
        PriceInfo deposit = sku.getDeposit();
        String price = deposit != null ? deposit.getShowAmount() : "";
        PriceInfo skuprice = sku.getPrice();
        String priceFinal = skuprice.getShowAmount();
        final boolean isYuding = sku.getSalesType() == 2 && sku.getPresellway() == 2;
        return isYuding ? price : priceFinal;
    }
}
