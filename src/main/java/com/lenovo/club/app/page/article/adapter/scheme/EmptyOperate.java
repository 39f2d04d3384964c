/*
 * Handles a link that should do nothing: operate ignores all its arguments and always returns
 * false, marking the link as not handled.
 */
package com.lenovo.club.app.page.article.adapter.scheme;

import android.content.Context;
import android.view.View;

import com.lenovo.club.search.Banner;

/**
 * 空操作
 */
public class EmptyOperate extends AbsOperate {
    public EmptyOperate(String action) {
        super(action);
    }

    @Override
    public boolean operate(Context context, View view, Banner banner, String sourcePage) {
        //do nothing;
        return false;
    }
}
