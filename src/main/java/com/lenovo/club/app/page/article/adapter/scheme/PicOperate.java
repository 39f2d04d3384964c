/*
 * Crops the banner URL and shows it as a one-image preview; the url argument is ignored and the
 * method always returns true.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.view.View;

import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.search.Banner;

public class PicOperate extends AbsOperate {
    public PicOperate(String cropString) {
        super(cropString);
    }

    @Override
    public boolean operate(Context context, View v, Banner banner, String url) {
        UIHelper.showImagePreview(context, new String[]{crop(banner.getUrl())});

        return true;
    }
}
