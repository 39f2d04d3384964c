/*
 * Opens a want-to-buy post's detail view from the id query parameter, wrapping the id in an
 * Article that carries nothing else.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;

/**
 * 求购详情页
 */

public class WantBuyDetail extends AbsEvent {
    @Override
    public boolean doEvent(Context context, View view, Uri uri, Object extra, String sourcePage) {
        Bundle bundle = new Bundle();
        try {
            // A missing or non-numeric id makes parseLong throw, so the method prints the stack
            // trace and returns false instead of opening anything.
            long id = Long.parseLong(uri.getQueryParameter("id"));
            Article article = new Article();
            article.setId(id);
            UIHelper.showPostDetail(context, article);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
