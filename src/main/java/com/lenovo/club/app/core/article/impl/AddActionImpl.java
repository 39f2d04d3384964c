/*
 * Adapts the AddAction interface to three service classes that create an article, a reply or a
 * vote on the server. Each add method drops the call when no callback is given. Otherwise it
 * builds a new service object with a constructor argument of 0 and passes it every argument plus
 * the callback, so the result arrives later through that callback. The context goes to the base
 * class, and initBasicInfo and upLoadImageFile do nothing here.
 */
package com.lenovo.club.app.core.article.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.article.AddAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.article.AddArticle;
import com.lenovo.club.app.service.reply.AddReply;
import com.lenovo.club.app.service.vote.AddVote;
import com.lenovo.club.article.Article;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.vote.Vote;

public class AddActionImpl extends BaseActionImpl implements AddAction {
    @Override
    protected void initBasicInfo() {

    }

    public AddActionImpl(Context context) {
        super(context);
    }

    @Override
    public void upLoadImageFile() {

    }

    @Override
    public void addArticle(String subject, int circleId, int typeId, String message, ActionCallbackListner<Article> resultCallBack) {
        // Without a listener there is nowhere to deliver the result, so no request is sent at all.
        if (resultCallBack == null) {
            return;
        }
        new AddArticle(0).executRequest(subject, circleId, typeId, message, resultCallBack);
    }

    @Override
    public void addReply(Long id, Long replyId, String content, String imgs, String referClient, ActionCallbackListner<Reply> resultCallBack) {
        if (resultCallBack == null) {
            return;
        }
        // id and replyId are boxed Longs and are handed to the service as they are, including null
        // values.
        new AddReply(0).executRequest(id, replyId, content, imgs, referClient, resultCallBack);
    }

    @Override
    public void addVote(String title, int circleId, String title2, String startTime, String endTime, boolean isVisible, String[] items, int maximumselectionnumber4each, long videoId, boolean isMaxItem, ActionCallbackListner<Vote> resultCallBack) {
        if (resultCallBack == null) {
            return;
        }
        // The option texts in items and the per-voter selection limit are passed straight through,
        // with no checks made here.
        new AddVote(0).executRequest(title, circleId, title2, startTime, endTime, isVisible, items, maximumselectionnumber4each, videoId, isMaxItem, resultCallBack);
    }
}
