/*
 * Opens the in-community search page, using the link's path as the keyword. The text after the
 * first '?' is handed to checkParams and then dropped, so "phone?x=1" searches for "phone". A null
 * or empty path returns false and opens nothing.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;

/**
 * 社区内搜索
 */
public class ArticleSearchOperate extends AbsOperate {
    public ArticleSearchOperate(String action) {
        super(action);
    }

    @Override
    public boolean operate(Context context, View view, Banner banner, String sourcePage) {
        Bundle bundle = new Bundle();
        // The title parameter is this fixed text, set before any check, so it is the same for
        // every keyword.
        bundle.putString("app.club.lenovo_TITLE_PARAMS", "VALUE_REDIRECT_CLUB");
        String actionUrl = crop(banner.getUrl());
        if (TextUtils.isEmpty(actionUrl)) {
            return false;
        }
        if (actionUrl.contains("?")) {
            checkParams(actionUrl.substring(actionUrl.indexOf("?") + 1));
            actionUrl = actionUrl.substring(0, actionUrl.indexOf("?"));
        }

        if (TextUtils.isEmpty(actionUrl)) {
            return false;
        }
        bundle.putString("keyword", actionUrl);
        UIHelper.showSimpleBack(context, SimpleBackPage.SEARCH, bundle);
        return true;
    }
}
