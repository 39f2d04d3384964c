/*
 * Issues reply requests. toMeList calls getToMeList on a LoadReplyList built with the page size,
 * and delReply passes article to DelReply.delReply. Both return without a request when the
 * listener is null. Results go straight to the caller's listener, and initBasicInfo sets no page
 * info.
 */
package com.lenovo.club.app.core.article.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.user.UserListeAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.reply.DelReply;
import com.lenovo.club.app.service.reply.LoadReplyList;
import com.lenovo.club.reply.Replys;

public class UserListActionImpl extends BaseActionImpl implements UserListeAction {
    public UserListActionImpl(Context mContext) {
        super(mContext);
    }

    @Override
    public void toMeList(int type,long threadId,long lastTime,long cd,int pageSize,boolean isRefresh,String cacheKey,ActionCallbackListner<Replys> callbackListner) {
        if(callbackListner == null){
            return;
        }
        new LoadReplyList(pageSize).getToMeList(type,threadId,lastTime,cd,callbackListner);
    }

    @Override
    public void delReply(ActionCallbackListner<Boolean> callbackListner, long article) {
        if(callbackListner == null){
            return ;
        }
        new DelReply(1).delReply(callbackListner,article);
    }

    @Override
    protected void initBasicInfo() {

    }
}
