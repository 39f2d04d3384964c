/*
 * Opens the mall search page with a keyword taken from the cropped banner URL. Any query string is
 * split off and given to checkParams before the remaining text becomes the keyword.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;

public class MallKeywordOperate extends AbsOperate {
    public MallKeywordOperate(String cropString) {
        super(cropString);
    }

    @Override
    public boolean operate(Context context, View v, Banner banner, String url) {
        Bundle bundle = new Bundle();
        // The url argument is overwritten here, so only the banner's own URL is used.
        url = crop(banner.getUrl());
        if (TextUtils.isEmpty(url)) return false;
        // For example, "laptop?a=1" sends "a=1" to checkParams and searches for "laptop". "?a=1"
        // still runs checkParams but leaves an empty keyword, which returns false below.
        if (url.contains("?")) {
            checkParams(url.substring(url.indexOf("?") + 1));
            url = url.substring(0, url.indexOf("?"));
        }
        if (TextUtils.isEmpty(url)) return false;

        bundle.putString("KEY_SEARCH_KEYWORD", url);
        UIHelper.showSimpleBack(context, SimpleBackPage.SEARCH_MALL, bundle);

        return true;
    }
}
