/*
 * Opens a forum post from a banner link whose path carries the post id. The text after the first
 * '?' is cut away, and a path containing "{id:" has its wrapper trimmed off. A trimmed path
 * starting with "lenovoclub:" is written back into the banner and delegated to the LENOVO_CLUB
 * scheme handler. Otherwise the path is parsed as the post id and the post detail page opens.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.search.Banner;

/**
 * 帖子
 */
public class ArticleOperate  extends AbsOperate {
    public ArticleOperate(String action) {
        super(action);
    }

    @Override
    public boolean operate(Context context, View view, Banner banner, String sourcePage) {
        Article article = new Article();
        String actionUrl = crop(banner.getUrl());
        if (TextUtils.isEmpty(actionUrl)) {
            return false;
        }

        if (actionUrl.contains("?")) {
            // checkParams runs on the query, but its map is not kept, so parameters have no effect
            // on which post opens.
            checkParams(actionUrl.substring(actionUrl.indexOf("?") + 1));
            actionUrl = actionUrl.substring(0, actionUrl.indexOf("?"));
        }

        if (TextUtils.isEmpty(actionUrl)) {
            return false;
        }
        if (actionUrl.contains("{id:")) {
            // substring(4) drops the first four characters and the next line drops the last one.
            // This assumes "{id:" is at the start and exactly one closing character is at the end.
            actionUrl = actionUrl.substring(4);
            actionUrl = actionUrl.substring(0, actionUrl.length() - 1);
            if (actionUrl.startsWith("lenovoclub:")) {
                // The banner's URL is overwritten before delegating, so the caller's banner object
                // holds the inner link afterwards.
                banner.setUrl(actionUrl);
                return ButtonHelper.Scheme.LENOVO_CLUB.getOperate().operate(context, view, banner, sourcePage);
            }
        }
        // The path must be a decimal long, for example "{id:123}" gives 123. Anything else
        // returns false.
        try {
            article.setId(Long.parseLong(actionUrl));
        } catch (NumberFormatException e) {
            return false;
        }

        // Only the id comes from the link; the subject is a fixed title.
        article.setSubject("帖子详情");

        UIHelper.showPostDetail(context, article);

        return true;
    }
}
