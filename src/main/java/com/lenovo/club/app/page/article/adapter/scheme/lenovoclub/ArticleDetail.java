/*
 * Reads the id query parameter and opens an article detail by that old article id. A missing or
 * empty id, or any exception, yields false.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.page.article.postdetail.DetailType;

public class ArticleDetail extends AbsEvent {


    @Override
    public boolean doEvent(Context context, View clickView, Uri uri, Object o, String threadId) {
        try {
            // getQueryParameter throws on an opaque Uri; the catch turns that into false.
            String id = uri.getQueryParameter("id");
            if (id != null && !TextUtils.isEmpty(id)) {
                new DetailType().openDetailWithOldArticleId(context, id);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }
}
