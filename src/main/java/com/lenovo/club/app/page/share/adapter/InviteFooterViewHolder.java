/*
 * Holds the feed's footer row. Its view is the adapter's shared footer layout, whose content the
 * adapter swaps itself, so binding has nothing to do.
 */
package com.lenovo.club.app.page.share.adapter;

import android.view.View;

import com.lenovo.club.home.ProductV2;

import java.util.List;

public class InviteFooterViewHolder extends BaseInviteFeedHolder {

    public static final int ITEM_TYPE = 10000;

    private InviteFooterViewHolder(View itemView) {
        super(itemView);
    }

    public static InviteFooterViewHolder create(View itemView){
        return new InviteFooterViewHolder(itemView);
    }

    @Override public void bindData(List<ProductV2> datas, int position) {

    }
}
