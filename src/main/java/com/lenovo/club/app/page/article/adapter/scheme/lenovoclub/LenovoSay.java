/*
 * Opens the LenovoSay home page through showSimpleBack without reading the Uri, and always reports
 * the event as handled.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

public class LenovoSay extends AbsEvent {


    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        UIHelper.showSimpleBack(context, SimpleBackPage.LENOVOSAY_HOME);
        return true;
    }
}
