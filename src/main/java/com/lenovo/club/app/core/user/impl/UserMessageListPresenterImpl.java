/*
 * Loads one page of user messages for the attached view. getUserMessages builds a
 * UserMessageListService request from the type, page index and page size, with this presenter as
 * its callback. onSuccess hands the UserMessages page to the view, and onFailure reports the error
 * with the inherited tag.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserMessageListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserMessageListService;
import com.lenovo.club.user.UserMessages;

public class UserMessageListPresenterImpl extends BasePresenterImpl<UserMessageListContract.View>
        implements UserMessageListContract.Presenter, ActionCallbackListner<UserMessages> {
    public static final String MESSAGE_CENTER_HOME = "01";//首页
    public static final String MESSAGE_CENTER_KEFU = "02";//客服
    public static final String MESSAGE_CENTER_LOGISTICS = "03";//物流
    public static final String MESSAGE_CENTER_NOTICE = "04";
    public static final String MESSAGE_CENTER_CLUB = "05";

    @Override
    public void onSuccess(UserMessages messages, int curPage) {
        if (mView != null) {
            mView.showMessages(messages);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            // The dialog is hidden before the error is shown.
            mView.hideWaitDailog();
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void getUserMessages(String messageType, int pageIndex, String pageSize) {
        // No request is sent while no view is attached.
        if (mView != null) {
            UserMessageListService service = new UserMessageListService();
            service.buildRequestParams(messageType, pageIndex, pageSize).executRequest(this);
        }
    }
}
