/*
 * Opens the service home screen through the simple back page helper, taking nothing from the uri.
 * The private helper returns true, and doEvent hands that value straight back to its caller.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 * 服务与支持新页面
 */

public class NewServicePage extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        return openNewServicePage(context);
    }

    private boolean openNewServicePage(Context context) {
        UIHelper.showSimpleBack(context, SimpleBackPage.SERVICE_HOME);
        return true;
    }
}
