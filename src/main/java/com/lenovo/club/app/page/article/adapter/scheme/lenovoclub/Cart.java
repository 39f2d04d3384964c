/*
 * Opens the shopping cart page with FromJS set to true in its arguments. The Uri is ignored and
 * the result is always true.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;

public class Cart extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FromJS", true);
        UIHelper.showSimpleBack(context, SimpleBackPage.SHOPCART, bundle);
        return true;
    }
}
