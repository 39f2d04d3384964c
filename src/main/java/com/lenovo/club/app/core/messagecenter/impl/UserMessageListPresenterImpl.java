/*
 * Requests a user's messages for an edition, count and keyword, and passes the returned messages,
 * or the error with the inherited tag, to the attached view; the presenter serves as its own
 * service callback.
 */
package com.lenovo.club.app.core.messagecenter.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.messagecenter.UserMessageListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.messagecenter.UserMessageListService;
import com.lenovo.club.user.UserMessages;

public class UserMessageListPresenterImpl extends BasePresenterImpl<UserMessageListContract.View> implements UserMessageListContract.Presenter, ActionCallbackListner<UserMessages> {

    public static final String MESSAGE_CENTER_HOME = "01";
    //客服消息
    public static final String MESSAGE_CENTER_KEFU = "02";
    //物流消息
    public static final String MESSAGE_CENTER_LOGISTICS = "03";
    //通知消息
    public static final String MESSAGE_CENTER_NOTICE = "04";

    //MESSAGE_CENTER_CLUB 俱乐部
    public static final String MESSAGE_CENTER_CLUB = "05";


    @Override
    public void onSuccess(UserMessages userMessages, int i) {
        if (mView != null) {
            // Messages are shown before the wait dialog is hidden, while onFailure hides the
            // dialog before reporting the error.
            mView.showMessages(userMessages);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void getUserMessages(String edition, int num,String keyword) {
        if (mView != null) {
            // The three arguments go to the service unchanged; with no view attached, no request
            // is made and neither callback runs.
            new UserMessageListService()
                    .buildRequestParams(edition, num,keyword)
                    .executRequest(this);
        }
    }
}
