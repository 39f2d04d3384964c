/*
 * Flattens a bundle into rows: an activity row (20, index 0), one row (26) per bundled SKU
 * carrying its index, and a closing price row (27, index 0). Only the first SKU adds service, gift
 * and personalization rows, checked against mMainSku.
 */
package com.lenovo.club.app.page.shopcart.items.parser.second;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.List;

/**
 * 套购布局
 * 大致顺序：活动信息->各套装商品（首个商品附带服务、礼品赠品、个性化服务）->套装价格
 */
public class PackageParser extends SecondParser {

    private NewGoods mMainSku;

    public PackageParser(NewSortedItem src) {
        super(src);
    }

    @Override
    protected List<NewSortedItemWrap> parse() {
        mResult.add(getItem(20, 0));
        // The null check sits in the loop condition, so a missing SKU list gives only the activity
        // and price rows. For example, two SKUs where the first has gifts give 20, 26(0), 23(0),
        // 26(1), 27.
        for(int i = 0; mSrc.getItem().getSkus() != null && i < mSrc.getItem().getSkus().size(); i++) {
            parseSku(i);
        }
        parsePrice();
        return mResult;
    }

    private void parseSku(int index) {
        mResult.add(getItem(26, index));
        if(index == 0) {
            // mMainSku is set only at index 0, before the three contain checks that read it.
            mMainSku = mSrc.getItem().getSkus().get(index);
            if(containService()) {
                mResult.add(getItem(25, index));
            }
            if(containGift()) { //礼品赠品
                mResult.add(getItem(23, index));
            }
            if(containPersonalization()) {  //个性化服务
                mResult.add(getItem(22, index));
            }
        }
    }

    private void parsePrice() {
        mResult.add(getItem(27, 0));
    }

    private NewSortedItemWrap getItem(int type, int skuIndex) {
        NewSortedItemWrap item = cloneItem();
        item.setSecondType(type);
        item.setSkuIndex(skuIndex);
        return item;
    }

    private boolean containService() {
        return mMainSku != null && mMainSku.getServices() != null && mMainSku.getServices().size() > 0;
    }

    private boolean containGift() {
        return mMainSku != null && mMainSku.getGifts() != null && mMainSku.getGifts().size() > 0;
    }

    private boolean containPersonalization() {
        return mMainSku != null && mMainSku.getPerList() != null && mMainSku.getPerList().size() > 0;
    }
}
