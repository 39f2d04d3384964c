/*
 * Holder for the load-more footer row: wraps the view the adapter passes in and binds nothing,
 * since the adapter swaps the footer's content itself.
 */
package com.lenovo.club.app.split.feed;

import android.view.View;

import com.lenovo.club.home.ProductV2;

import java.util.List;

public class FooterViewHolder extends BaseFeedViewHolder {

    public static final int ITEM_TYPE = 10000;

    private FooterViewHolder(View itemView) {
        super(itemView);
    }

    public static FooterViewHolder create(View view) {
        return new FooterViewHolder(view);
    }

    @Override
    public void bindData(List<ProductV2> mDatas, int position) {
    }
}
