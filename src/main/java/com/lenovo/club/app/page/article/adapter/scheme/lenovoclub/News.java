/*
 * Opens the information screen through the simple back page helper and returns true, whatever the
 * uri, bean or source page holds.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 * 资讯
 */

public class News extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        UIHelper.showSimpleBack(context, SimpleBackPage.INFORMATION);
        return true;
    }
}
