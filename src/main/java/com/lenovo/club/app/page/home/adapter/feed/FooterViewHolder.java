/*
 * Footer row of the feed, typed MODE_10000; the caller supplies the already inflated view, and
 * bindData changes nothing, so the footer shows exactly as inflated.
 */
package com.lenovo.club.app.page.home.adapter.feed;

import android.view.View;

import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.ProductV2;

import java.util.List;

public class FooterViewHolder extends BaseFeedViewHolder {

    public static final int ITEM_TYPE = MODE_10000;

    private FooterViewHolder(View itemView) {
        super(itemView);
    }

    public static FooterViewHolder create(View view) {
        return new FooterViewHolder(view);
    }


    @Override
    public void bindData(List<ProductV2> products, int floor, List<IdxBanner> tabs, int tabPosition) {

    }
}
