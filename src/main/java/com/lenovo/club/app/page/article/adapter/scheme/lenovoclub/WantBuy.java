/*
 * Opens the want-to-buy page in the generic container for any scheme link, ignoring the URI, extra
 * and source page, and always returns true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

/**
 *求购
 */

public class WantBuy extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View view, Uri uri, Object extra, String sourcePage) {
        return lenovoWantBuy(context);
    }

    /**
     * 求购
     */
    private boolean lenovoWantBuy(Context context){
        UIHelper.showSimpleBack(context, SimpleBackPage.LENOVO_WANTOBUY);
        return true;
    }
}
