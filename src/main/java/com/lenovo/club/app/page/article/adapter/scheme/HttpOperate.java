/*
 * Opens a banner's web link in the in-app mall web view, sending both mall home addresses to the
 * current environment's home page; a link with no http or https part shows an unsupported-feature
 * toast and returns false.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;

public class HttpOperate extends AbsOperate {
    public HttpOperate(String tag) {
        super(tag);
    }

    @Override
    public boolean operate(Context context, View v, Banner banner, String tag) {
        String url = crop(banner.getUrl());
        if (TextUtils.equals(url, UrlPath.MALL_HOME_URL) || TextUtils.equals(url, UrlPath.MALL_HOME_URL_UAT)) {
            UIHelper.openMallWeb(context, UrlPath.getMallHomeUrl());
            return true;
        }

        if (!url.startsWith("http:") && url.contains("http:")) {
            url = url.substring(url.indexOf("http:"));
        }

        if (url.contains("http:") || url.contains("https:")) {
            UIHelper.openMallWeb(context, url);
        } else {
            AppContext.showToast(context.getString(R.string.version_no_function));
            return false;
        }
        return true;
    }
}
