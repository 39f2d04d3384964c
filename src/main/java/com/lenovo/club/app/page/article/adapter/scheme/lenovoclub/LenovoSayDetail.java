/*
 * Opens a say detail by the id query parameter, passing false as the third argument. A missing id
 * is passed on as null. An exception from reading the Uri or opening the page makes it return
 * false.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.util.UIHelper;

public class LenovoSayDetail extends AbsEvent {

    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        Bundle args = new Bundle();

        try {
            UIHelper.openSayDetail(context, uri.getQueryParameter("id"), false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
