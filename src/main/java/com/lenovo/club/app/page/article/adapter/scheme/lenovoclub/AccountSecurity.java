/*
 * Opens the account and security page through UIHelper.showSimpleBack. The Uri and the other
 * arguments are ignored, and the event is always reported as handled.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

public class AccountSecurity extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        return openAccountSecurity(context);
    }

    private boolean openAccountSecurity(Context context) {
        UIHelper.showSimpleBack(context, SimpleBackPage.ACCOUNT_AND_SECURITY);
        // True tells the caller that the scheme was consumed; this handler has no failure path.
        return true;
    }
}
