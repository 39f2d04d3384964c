/*
 * Opens the gold mall screen and returns true. The screen gets a bundle holding its action bar
 * title, which is read from string resources through the given context.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 * 跳转到社区商城金币区
 */
public class SheQuShangDian extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        return openGoldMall(context);
    }

    private boolean openGoldMall(Context context) {
        Bundle bundle = getBundle(context, R.string.actionbar_title_gold_mall);
        UIHelper.showSimpleBack(context, SimpleBackPage.GOLD_MALL, bundle);
        return true;
    }

    /**
     * Resolves the resource id against the context's resources and stores the text under the title
     * key. An unknown id makes getString throw Resources.NotFoundException.
     */
    private Bundle getBundle(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putString("app.club.lenovo_TITLE_PARAMS", context.getResources().getString(id));
        return bundle;
    }
}
