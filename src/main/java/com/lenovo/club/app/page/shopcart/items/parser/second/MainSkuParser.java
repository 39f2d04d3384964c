/*
 * Builds the second-level rows for one SKU of a cart item: an optional activity row (20) and the
 * SKU row (21). Then come service (25), gift (23) and personalization (22) rows, each only when
 * the SKU has entries of that kind. Every row is a clone of the source wrapper, tagged with the
 * row type, the SKU index and the full-optional flag. The activity row appears only if the item is
 * valid, its item type is not 9, the parser is not full-optional, and ActivityPromotionParser
 * yields at least one row.
 */
package com.lenovo.club.app.page.shopcart.items.parser.second;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.app.page.shopcart.items.parser.third.ActivityPromotionParser;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.List;

/**
 * 主商品布局
 * 大致顺序：活动信息->主商品->服务->礼品赠品->个性化服务
 */
public class MainSkuParser extends SecondParser{

    private ActivityPromotionParser mActivityParser;

    private int mSkuIndex;

    private boolean isFullOptional;

    private NewGoods mSku;

    public MainSkuParser(NewSortedItem src, int skuIndex) {
        super(src);
        this.mSkuIndex = skuIndex;
        // getItem(20) runs here, before the three-argument constructor sets isFullOptional, so the
        // wrapper passed to the activity parser carries the flag as false.
        mActivityParser = new ActivityPromotionParser(getItem(20));
        List<NewGoods> skus = src.getItem().getSkus();
        if(skus != null) {
            // mSku stays null when the item has no SKU list, and then all three contain checks
            // return false.
            mSku = skus.get(skuIndex);
        }
    }

    public MainSkuParser(NewSortedItem src, int skuIndex, boolean isFullOptional) {
        this(src, skuIndex);
        this.isFullOptional = isFullOptional;
    }

    @Override
    protected List<NewSortedItemWrap> parse() {
//        1)活动信息
        if(needDetectActivity()) {
            List<NewSortedItemWrap> activityParserResult = mActivityParser.parseContent();
            if(activityParserResult.size() > 0) {
                // Only the activity parser's row count is used; a fresh type-20 row is added, not
                // its rows. For example, a valid item with an activity and a SKU with one service
                // and two personalizations gives rows 20, 21, 25, 22.
                mResult.add(getItem(20));
            }
        }
//        2）主商品
        mResult.add(getItem(21));
//        3）商品礼品赠品服务
        if(containService()) {
            mResult.add(getItem(25));
        }
        if(containGift()) { //礼品赠品
            mResult.add(getItem(23));
        }
        if(containPersonalization()) {  //个性化服务
            mResult.add(getItem(22));
        }
        return mResult;
    }

    private NewSortedItemWrap getItem(int type) {
        NewSortedItemWrap item = cloneItem();
        item.setSecondType(type);
        item.setSkuIndex(mSkuIndex);
        item.setOptionalFull(isFullOptional);
        return item;
    }

    private boolean containService() {
        return mSku != null && mSku.getServices() != null && mSku.getServices().size() > 0;
    }

    private boolean containGift() {
        return mSku != null && mSku.getGifts() != null && mSku.getGifts().size() > 0;
    }

    private boolean containPersonalization() {
        return mSku != null && mSku.getPerList() != null && mSku.getPerList().size() > 0;
    }

    private boolean needDetectActivity() {
        return !mSrc.getItem().isInvalid() && mSrc.getItemType() != 9 && !isFullOptional;
    }
}
