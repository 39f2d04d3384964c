/*
 * Loads another user's page data: their article list and their profile. getArticleList builds a
 * LoadArticleList with the fixed first argument 103, the afterId and the flag b. It sets vVId as
 * the loader's user uid and runs it with the caller's listener. showUser forwards to
 * AsyncUser.showUser unless the listener is null, and initBasicInfo records the class name as
 * PageInfo.
 */
package com.lenovo.club.app.core.user.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.user.HisPageAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.article.LoadArticleList;
import com.lenovo.club.app.service.config.SDKRequestConfig;
import com.lenovo.club.app.service.user.AsyncUser;
import com.lenovo.club.article.Articles;
import com.lenovo.club.user.User;

public class HisPage extends BaseActionImpl implements HisPageAction {
    public HisPage(Context context) {
        super(context);
    }

    @Override
    protected void initBasicInfo() {
        SDKRequestConfig.getInstance().setExtraProperties("PageInfo", this.getClass().getSimpleName());
    }

    @Override
    public void getArticleList(ActionCallbackListner<Articles> listner, int tag, long vVId, long vUid, long beforeTime, int afterId, boolean b) {
        LoadArticleList loadArticleList = new LoadArticleList(103, afterId, b);
        // vVId is the uid set on the loader, while vUid goes to executRequest separately, together
        // with tag, beforeTime and afterId.
        loadArticleList.setUserUid(vVId);
        loadArticleList.executRequest(listner, tag, vUid, beforeTime, afterId);
    }

    @Override
    public void showUser(ActionCallbackListner<User> resultListner, int opt, long userId, int cafeId) {
        // A null listener means no request is sent at all.
        if (resultListner == null){
            return;
        }
        new AsyncUser(1).showUser(resultListner, userId, opt, cafeId);
    }
}
