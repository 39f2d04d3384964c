/*
 * Wraps one NewSortedItem with the extra data a cart row needs: second- and third-level type
 * codes, a third-level index, an index into the item's sku list and a full-reduce flag for
 * optional items. Accessors use the raw itemType to decide the source: types 2 and 3 read the item
 * itself, and other types read the sku at skuIndex. When the sku list is null they fall back to
 * "", false, 0 or null. clone makes a shallow copy that shares src, so copies can differ in types
 * and indexes.
 */
package com.lenovo.club.app.page.shopcart.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.page.shopcart.NewShopCartHelper;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.cart.NewActivity;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewItem;
import com.lenovo.club.mall.beans.cart.NewPromotions;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.Date;
import java.util.List;

public class NewSortedItemWrap implements Cloneable {

    private static final String TAG = "NewSortedItemWrap";

    private NewSortedItem src;

    private int secondType;

    private int thirdType;

    private int thirdIndex;

    /**
     * Index into src's item sku list, read by getSku. It must be below the list size whenever the
     * list is non-null.
     */
    private int skuIndex;

    /**
     * Read only by belongFullReduce, and only counts when itemType is 2.
     */
    private boolean optionalFull;

    public NewSortedItemWrap(NewSortedItem src) {
        this.src = src;
    }

    public int getSecondType() {
        return secondType;
    }

    public void setSecondType(int secondType) {
        this.secondType = secondType;
    }

    public int getThirdType() {
        return thirdType;
    }

    public void setThirdType(int thirdType) {
        this.thirdType = thirdType;
    }

    public NewSortedItem getSrc() {
        return src;
    }

    public void setSrc(NewSortedItem src) {
        this.src = src;
    }

    public int getSkuIndex() {
        return skuIndex;
    }

    public void setSkuIndex(int skuIndex) {
        this.skuIndex = skuIndex;
    }

    public int getThirdIndex() {
        return thirdIndex;
    }

    public void setThirdIndex(int thirdIndex) {
        this.thirdIndex = thirdIndex;
    }

    public void setOptionalFull(boolean optionalFull) {
        this.optionalFull = optionalFull;
    }

    public boolean isOptionalFull() {
        return optionalFull;
    }

    /**
     * Item types 2 and 3 take the id from the item. Others take it from the selected sku, or
     * return "" when the item has no sku list.
     */
    public String getItemId() {
        if (shouldItem()) {
            return getItem().getItemId();
        } else if (getSku() != null) {
            return getSku().getItemId();
        } else {
            return "";
        }
    }

    /**
     * Every accessor reaches src through here or getItem, so src must be non-null before any of
     * them runs.
     */
    public int getItemType() {
        return src.getItemType();
    }

    public List<NewGoods> getSkus() {
        return src.getItem().getSkus();
    }

    /**
     * Returns null only when the sku list itself is null. A skuIndex outside a non-null list
     * throws from List.get instead.
     */
    public NewGoods getSku() {
        if (getSkus() != null) {
            return getSkus().get(skuIndex);
        }

        return null;
    }

    public NewItem getItem() {
        return src.getItem();
    }

    /**
     * Item types 2 and 3 keep check state, edit selection, purchase flag and id on the item
     * instead of on each sku.
     */
    private boolean shouldItem() {
        return (getItemType() == 2 || getItemType() == 3);
    }

    /**
     * The check flag counts only when it equals 1. For example, itemType 2 with item check 1 gives
     * true whatever the sku's own check is, while itemType 0 with sku check 0 gives false.
     */
    public boolean isCheck() {
        if (shouldItem()) {
            return getItem().getCheck() == 1;
        } else if (getSku() != null) {
            return getSku().getCheck() == 1;
        } else {
            Logger.error(TAG, "getSku() is null!");
            return false;
        }
    }

    public boolean isSelectEdit() {
        if (shouldItem()) {
            return NewShopCartHelper.isEditSelected(getItem());
        } else if (getSku() != null) {
            return NewShopCartHelper.isEditSelected(getSku());
        } else {
            Logger.error(TAG, "getSku() is null!");
            return false;
        }
    }

    /**
     * For types 2 and 3 the selection is written on the item, so it applies to the whole entry.
     * When there is no sku list nothing is stored and only an error is logged.
     */
    public void setSelectEdit(boolean isSelect) {
        if (shouldItem()) {
            NewShopCartHelper.setEditSelected(getItem(), isSelect);
        } else if (getSku() != null) {
            NewShopCartHelper.setEditSelected(getSku(), isSelect);
        } else {
            Logger.error(TAG, "getSku() is null!");
        }
    }

    public boolean isPurchaseEnable() {
        if (shouldItem()) {
            return getItem().isPurchaseEnable();
        } else if (getSku() != null) {
            return getSku().isPurchaseEnable();
        } else {
            Logger.error(TAG, "getSku() is null!");
            return false;
        }
    }

    /**
     * Only itemTypes 3, 2, 9 and 0 count as supported; any other value, such as 5, returns false.
     */
    public boolean isSupportType() {
        return getItemType() == 3
                || getItemType() == 2
                || getItemType() == 9
                || getItemType() == 0;
    }

    @Nullable
    public NewActivity getSkuActivity() {
        if (getSku() != null) {
            return getSku().getActivity();
        } else {
            return null;
        }
    }

    @Nullable
    public List<NewPromotions> getSkuPromotions() {
        if (getSku() != null) {
            return getSku().getPromotions();
        } else {
            return null;
        }
    }

    /**
     * Unlike the other accessors, only type 3 reads the item's count here. Type 2 uses the
     * selected sku's count, and no sku list gives 0.
     */
    public int getNum() {
        if (getItemType() == 3) {
            return src.getItem().getNum();
        } else if (getSku() != null) {
            return getSku().getNum();
        } else {
            return 0;
        }
    }

    /**
     * Type 9 always counts. Type 2 counts only once optionalFull is set, so type 2 with the
     * default false gives false, and every other type gives false.
     */
    public boolean belongFullReduce() {
        return getItemType() == 9 || (getItemType() == 2 && optionalFull);
    }

    public boolean isNormalGoods() {
        // 活动类型为2或3且当前服务器时间处于活动时间内时，不是正常商品
        if (getSkuActivity() != null) {
            int type = getSkuActivity().getType();
            // Uses the estimated server clock, not the device wall clock, for the activity window
            // check.
            long nowTime = ServerTimeProvider.getInstance().provideServerTime();
            Date startTime = TimeToolUtil.strToDate(getSkuActivity().getStartTime(), TimeToolUtil.DATE_FORMAT);
            Date endTime = TimeToolUtil.strToDate(getSkuActivity().getEndTime(), TimeToolUtil.DATE_FORMAT);

            // Both bounds are strict. With a window from 10:00 to 12:00, a server time of exactly
            // 10:00 is still treated as normal. A start or end string that parses to null also
            // makes the goods count as normal.
            boolean isMiaoSha = (type == 2 || type == 3) && startTime != null && endTime != null
                    && nowTime > startTime.getTime() && nowTime < endTime.getTime();

            return !isMiaoSha;
        }

        return true;
    }

    @NonNull
    @Override
    public NewSortedItemWrap clone() {
        try {
            return (NewSortedItemWrap) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Calls getItemId and getItemType, so printing a wrapper with a null src throws instead of
        // printing.
        return "NewSortedItemWrap{" +
                "data={" +
                "itemId:" + getItemId() +
                ";itemType:" + getItemType() +
                "}" +
                ", secondType=" + secondType +
                ", thirdType=" + thirdType +
                ", thirdIndex=" + thirdIndex +
                ", skuIndex=" + skuIndex + "" +
                '}';
    }
}
