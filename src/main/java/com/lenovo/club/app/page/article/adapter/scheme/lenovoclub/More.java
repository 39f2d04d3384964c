/*
 * Opens the more-services screen through the simple back page helper and returns true, whatever
 * the uri, bean or source page holds.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

public class More extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        //更多
        UIHelper.showSimpleBack(context, SimpleBackPage.MORE_SERVICE);
        return true;
    }
}
