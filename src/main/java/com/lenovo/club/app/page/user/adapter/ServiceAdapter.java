/*
 * Reuses the button list adapter with the item_service row layout and no extra layout changes, and
 * hands taps to ButtonHelper.doJump with the page name 更多频道.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.ButtonListViewAdapter;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.search.Banner;

public class ServiceAdapter extends ButtonListViewAdapter {
    @Override
    protected int getLayoutId() {
        return R.layout.item_service;
    }

    /**
     * Left empty so each row keeps the layout exactly as inflated.
     */
    @Override
    protected void layoutView(ViewHolder holder) {
    }

    @Override
    protected void doJump(ViewGroup parent, View view, Banner banner) {
        ButtonHelper.doJump(parent.getContext(), view, banner, PropertyID.VALUE_PAGE_NAME.更多频道.name());
    }
}
