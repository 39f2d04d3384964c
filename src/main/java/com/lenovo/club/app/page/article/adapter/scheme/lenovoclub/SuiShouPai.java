/*
 * Opens the gallery page through UIHelper.showSimpleBack for a scheme event, ignoring the URI,
 * extra and page type.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 * 随手拍
 */

public class SuiShouPai extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View view, Uri uri, Object extra, String pageType) {
        return openClubPhoto(context);
    }

    /**
     * Always returns true; nothing from the link is read.
     */
    private boolean openClubPhoto(Context context){
        UIHelper.showSimpleBack(context, SimpleBackPage.GALLERY_TAG);
        return true;
    }
}
