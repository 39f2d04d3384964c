/*
 * Builds the rows for an add-on item: the rows MainSkuParser yields for its first SKU, plus one
 * change-SKU row (type 24) when the item has more than one SKU. The full-optional flag is passed
 * to both.
 */
package com.lenovo.club.app.page.shopcart.items.parser.second;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.List;

/**
 * 加价购布局
 * 大致顺序：加价购主商品->多个sku时的换购布局
 */
public class OptionParser extends SecondParser {

    private boolean mIsOptionalFull = false;

    public OptionParser(NewSortedItem src) {
        super(src);
    }

    public OptionParser(NewSortedItem src, boolean isOptionalFull) {
        this(src);
        this.mIsOptionalFull = isOptionalFull;
    }

    @Override
    protected List<NewSortedItemWrap> parse() {
        // SKU index 0 is always used. With the flag set, MainSkuParser leaves out the activity
        // row.
        MainSkuParser mainSkuParser = new MainSkuParser(mSrc, 0, mIsOptionalFull);
        //产品名&活动信息&产品服务赠品
        mResult.addAll(mainSkuParser.parseContent());
        if(mSrc.getItem().getSkus() != null && mSrc.getItem().getSkus().size() > 1) {
            NewSortedItemWrap changeMainSku = cloneItem();
            changeMainSku.setSecondType(24);
            changeMainSku.setOptionalFull(mIsOptionalFull);
            mResult.add(changeMainSku);
        }
        return mResult;
    }
}
