/*
 * Reads the code query parameter and opens the price reduction reminder with it. The context must
 * be an Activity, because the cast throws ClassCastException otherwise.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.util.UIHelper;

/**
 * 保存降价提醒
 */

public class ReducePrice extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View webView, Uri uri, Object bean, String sourcePage) {
        String id = uri.getQueryParameter("code");
        UIHelper.showPriceReductionReminder((Activity) context, id);
        return true;
    }
}
