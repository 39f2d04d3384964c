/*
 * Holder for item type 2: create inflates the item_recommend_ad_active_item layout without
 * attaching it, and bindData sets nothing, so the row shows that layout as inflated.
 */
package com.lenovo.club.app.split.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.R;
import com.lenovo.club.home.ProductV2;

import java.util.List;

public class TradeHomeViewHolder extends BaseFeedViewHolder {
    public static final int ITEM_TYPE = 2;

    private TradeHomeViewHolder(View itemView) {
        super(itemView);
    }

    public static TradeHomeViewHolder create(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_ad_active_item, parent, false);
        return new TradeHomeViewHolder(view);
    }

    @Override
    public void bindData(List<ProductV2> mDatas, int position) {

    }
}
