/*
 * Opens the smart life home screen through the simple back page helper. The private helper returns
 * true, and doEvent hands that result straight back, whatever the uri or source page holds.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 * 联想智能生活新页面
 */

public class SmartLifePage extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        return openSmartLifePage(context);
    }

    private boolean openSmartLifePage(Context context) {
        UIHelper.showSimpleBack(context, SimpleBackPage.SMART_LIFE_HOME);
        return true;
    }
}
