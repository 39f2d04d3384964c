/*
 * Opens the ask screen through the simple back page helper and returns true, taking nothing from
 * the uri, bean or source page.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

public class Robot extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        UIHelper.showSimpleBack(context, SimpleBackPage.ASK);
        return true;
    }
}
