/*
 * Opens the SIOT_SORT screen through the simple back page helper, with nothing read from the uri
 * or source page. The private helper returns true, and doEvent passes that straight back.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 * 物联网新页面
 */

public class SiotPage extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        return openNewServicePage(context);
    }

    private boolean openNewServicePage(Context context) {
        UIHelper.showSimpleBack(context, SimpleBackPage.SIOT_SORT);
        return true;
    }
}
