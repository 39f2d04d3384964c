/*
 * Opens the service network screen through the simple back page helper and returns true, whatever
 * the uri or source page holds.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 * 服务网点
 */

public class ServiceSite extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        UIHelper.showSimpleBack(context, SimpleBackPage.NERTWORK);
        return true;
    }
}
