/*
 * Opens the warranty rules page in the generic container, with no login check and no data taken
 * from the link, and always returns true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 * 联想保固条例
 */
public class WarrantyRule extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View view, Uri uri, Object extra, String sourcePage) {
        UIHelper.showSimpleBack(context,SimpleBackPage.WARRANTY_RULES);
        return true;
    }
}
