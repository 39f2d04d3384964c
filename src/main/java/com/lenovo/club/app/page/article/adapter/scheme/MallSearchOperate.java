/*
 * Opens the same mall search page as the keyword handler, but passes the raw, uncropped banner URL
 * under KEY_MALL_URL, and always returns true.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;

public class MallSearchOperate extends AbsOperate {
    public MallSearchOperate(String cropString) {
        super(cropString);
    }

    @Override
    public boolean operate(Context context, View v, Banner banner, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MALL_URL", banner.getUrl());
        UIHelper.showSimpleBack(context, SimpleBackPage.SEARCH_MALL, bundle);

        return true;
    }
}
