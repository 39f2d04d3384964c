/*
 * Holder for item type 2 that inflates item_recommend_ad_active_item and binds nothing: bindData
 * is empty, so the row shows the layout as inflated, with no product data or click handling.
 */
package com.lenovo.club.app.page.home.adapter.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.R;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.ProductV2;

import java.util.List;

public class TradeHomeViewHolder extends BaseFeedViewHolder {

    public static final int ITEM_TYPE = 2;

    private TradeHomeViewHolder(View itemView) {
        super(itemView);
    }

    public static TradeHomeViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recommend_ad_active_item, parent, false);
        return new TradeHomeViewHolder(view);

    }

    @Override
    public void bindData(List<ProductV2> products, int position, List<IdxBanner> idxBanner, int adapterPosition) {

    }

}
