/*
 * Header button list whose taps go through ButtonHelper, tagged with the home page name for
 * tracking.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.ButtonListViewAdapter;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.search.Banner;

public class C2CProductHeaderAdapter extends ButtonListViewAdapter {
    @Override
    protected void doJump(ViewGroup v, View aV, Banner banner) {
        ButtonHelper.doJump(v.getContext(), aV, banner, PropertyID.VALUE_PAGE_NAME.首页.name());
    }

}
