/*
 * Loads the emoji set with a parameterless EmojiApiService request and hands it to the view
 * through setEmojiBase. No wait dialog is shown or hidden. onFailure has an empty body, so a
 * failed load leaves the view unchanged.
 */
package com.lenovo.club.app.core.emoji.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.emoji.EmojiContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.emoji.EmojiApiService;
import com.lenovo.club.emoji.EmojiBase;

public class QueryEmojiImpl extends BasePresenterImpl<EmojiContract.View> implements EmojiContract.Presenter, ActionCallbackListner<EmojiBase> {

    @Override
    public void queryEmojiBase() {
        if (mView == null) {
            return;
        }
        new EmojiApiService().executRequest(this);
    }

    @Override
    public void onSuccess(EmojiBase emojiBase, int tag) {
        if (mView == null) {
            return;
        }

        mView.setEmojiBase(emojiBase);

    }

    @Override
    public void onFailure(ClubError error) {

    }
}
