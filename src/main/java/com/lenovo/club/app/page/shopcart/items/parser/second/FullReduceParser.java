/*
 * Flattens a full-reduce cart group into second-level rows. It emits one activity row (type 20),
 * then the rows MainSkuParser yields for each main SKU, then, for each add-on item, the rows of an
 * OptionParser in full-optional mode.
 */
package com.lenovo.club.app.page.shopcart.items.parser.second;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewItem;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.List;

/**
 * 满件减布局解析
 * 大致顺序：活动信息->各主商品->各加价购商品
 */
public class FullReduceParser extends SecondParser {

    public FullReduceParser(NewSortedItem src) {
        super(src);
    }

    @Override
    protected List<NewSortedItemWrap> parse() {
        NewSortedItemWrap activity = cloneItem();  //1.活动信息
        activity.setSecondType(20);
        mResult.add(activity);
        List<NewGoods> skus = mSrc.getItem().getSkus(); //主商品
        if (skus != null) {
            for (int i = 0; i < skus.size(); i++) {
                MainSkuParser parser = new MainSkuParser(mSrc, i);
                mResult.addAll(parser.parseContent());
            }
        }
        //加价购商品
        List<NewItem> optItems = mSrc.getItem().getOptItems();
        if (optItems != null && optItems.size() > 0) {
            for (int i = 0; i < optItems.size(); i++) {
                NewItem newItem = optItems.get(i);
                // Each add-on NewItem is wrapped in a fresh NewSortedItem with item type 2 so that
                // OptionParser can parse it as its own source.
                NewSortedItem optItem = new NewSortedItem();
                optItem.setItem(newItem);
                optItem.setItemType(2);  //加价购信息
                OptionParser optParser = new OptionParser(optItem, true);  //加价购信息
                mResult.addAll(optParser.parseContent());
            }
        }
        return mResult;
    }
}
