/*
 * Removes the first four characters, the length of "url:", from the banner URL, stores the rest in
 * the banner, and returns the result of the LENOVO_CLUB scheme's operate on it.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.search.Banner;

public class LenovoClubUrlOperate extends AbsOperate {

    private final static String HEAD = "url:";

    public LenovoClubUrlOperate(String cropString) {
        super(cropString);
    }

    @Override
    public boolean operate(Context context, View v, Banner banner, String extra) {
        String url = banner.getUrl();
        if (TextUtils.isEmpty(url))  return false;

        // setUrl below changes the caller's Banner, so the prefix is gone for anything that reads
        // it later.
        url = url.substring(HEAD.length());
        banner.setUrl(url);

        return ButtonHelper.Scheme.LENOVO_CLUB.getOperate().operate(context, v, banner, extra);
    }
}
