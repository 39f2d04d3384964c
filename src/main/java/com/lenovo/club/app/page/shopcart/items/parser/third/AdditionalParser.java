/*
 * Expands one cart entry's add-ons into one type 31 row per list element, each row a clone of the
 * source that records the element's index. Second type 23 selects gifts, 24 selectable SKUs, 22
 * the personalization list and 25 services. Any other second type returns an empty list.
 */
package com.lenovo.club.app.page.shopcart.items.parser.third;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;
import com.lenovo.club.mall.beans.cart.NewGoods;

import java.util.List;

public class AdditionalParser extends ThirdParser {

    public AdditionalParser(NewSortedItemWrap src) {
        super(src);
    }

    @Override
    protected List<NewSortedItemWrap> parse() {
        switch (mSrc.getSecondType()){
            case 23:
                parseGift();
                break;
            case 24:
                parseOption();
                break;
            case 22:
                parsePersonalization();
                break;
            case 25:
                parseService();
                break;
        }
        return mResult;
    }

    private void parseGift(){
        NewGoods sku = mSrc.getSku();
        // A null SKU or a null gift list ends the loop before its first pass, so nothing is added.
        for (int i = 0; sku != null && sku.getGifts() != null && i < sku.getGifts().size(); i++) {
            NewSortedItemWrap item = mSrc.clone();
            item.setThirdType(31);
            item.setThirdIndex(i);
            mResult.add(item);
        }
    }

    private void parseOption(){
        List<NewGoods> skus = mSrc.getSkus();
        // The loop starts at 1, so the first SKU is skipped. With three SKUs, the rows get sku and
        // third index 1 and 2.
        for (int i = 1; skus != null && i < skus.size(); i++) {
            NewSortedItemWrap item = mSrc.clone();
            item.setThirdType(31);
            item.setSkuIndex(i);
            item.setThirdIndex(i);
            mResult.add(item);
        }
    }

    private void parseService(){
        NewGoods sku = mSrc.getSku();
        // This uses the same null-guarded loop as parseGift, over the service list.
        for (int i = 0; sku != null && sku.getServices() != null && i < sku.getServices().size(); i++) {
            NewSortedItemWrap item = mSrc.clone();
            item.setThirdType(31);
            item.setThirdIndex(i);
            mResult.add(item);
        }
    }

    private void parsePersonalization(){
        NewGoods sku = mSrc.getSku();
        // The null checks sit in the loop condition, so a missing SKU or list yields no rows.
        for (int i = 0; sku != null && sku.getPerList() != null &&
                i < sku.getPerList().size(); i++) {
            NewSortedItemWrap item = mSrc.clone();
            item.setThirdType(31);
            item.setThirdIndex(i);
            mResult.add(item);
        }
    }
}
