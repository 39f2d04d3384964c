/*
 * Base type for scheme handlers: each subclass acts on a parsed Uri in doEvent and returns whether
 * it handled the event.
 */
package com.lenovo.club.app.page.article.adapter.scheme.lenovoclub;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lenovo.club.app.AppManager;

public abstract class AbsEvent {
    /**
     * Built from the runtime subclass, so a GoodsDetail instance logs under "GoodsDetail".
     */
    public String TAG = this.getClass().getSimpleName();

    public abstract boolean doEvent(Context context, View view, Uri uri, Object o, String threadId);


    public boolean isStart(){
        return AppManager.getAppManager().containClass("MainActivity");
    }
}
