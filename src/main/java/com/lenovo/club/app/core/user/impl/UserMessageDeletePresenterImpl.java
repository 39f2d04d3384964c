/*
 * Deletes one message entry for the attached view. deleteMessages builds a
 * UserMessageDeleteService request from the message type and the entry's scoreId. An inner
 * callback routes the reply into this presenter's own onSuccess and onFailure. The info field
 * carries the entry through to onSuccess, so the view gets it back alongside the DeleteMessage
 * result.
 */
package com.lenovo.club.app.core.user.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.user.UserMessageDeleteContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.user.UserMessageDeleteService;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;

public class UserMessageDeletePresenterImpl extends BasePresenterImpl<UserMessageDeleteContract.View>
        implements UserMessageDeleteContract.Presenter, ActionCallbackListner<DeleteMessage> {
    public static final String MESSAGE_CENTER_HOME = "01";//首页
    public static final String MESSAGE_CENTER_KEFU = "02";//客服
    public static final String MESSAGE_CENTER_LOGISTICS = "03";//物流
    public static final String MESSAGE_CENTER_NOTICE = "04";
    public static final String MESSAGE_CENTER_CLUB = "05";
    /**
     * Entry from the latest deleteMessages call, set back to a request's own entry when it
     * answers, so onSuccess reports the entry that request was started with.
     */
    private UserMessageInfo info;

    @Override
    public void onSuccess(DeleteMessage deleteMessage, int curPage) {
        if (mView != null) {
            mView.deleteMessageResult(deleteMessage, info);
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError clubError) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Errors carry the inherited tag field.
            mView.showError(clubError, tag);
        }
    }

    @Override
    public void deleteMessages(String messageType, final UserMessageInfo info) {
        // This is set before the view check, so the field changes even when no request goes out.
        this.info = info;
        if (mView != null) {
            UserMessageDeleteService deleteService = new UserMessageDeleteService();
            // info must be non-null here because its scoreId is read; String.valueOf turns the id
            // into a string before it is sent.
            deleteService.buildRequestParams(messageType, String.valueOf(info.getScoreId())).executRequest(new ActionCallbackListner<DeleteMessage>() {
                @Override
                public void onSuccess(DeleteMessage deleteMessage, int curPage) {
                    // This must run before the outer onSuccess, because that method reads the
                    // field when it builds the view callback.
                    UserMessageDeletePresenterImpl.this.info = info;
                    UserMessageDeletePresenterImpl.this.onSuccess(deleteMessage, curPage);
                }

                @Override
                public void onFailure(ClubError clubError) {
                    // Failures need no entry, so they pass straight through to the presenter's
                    // onFailure.
                    UserMessageDeletePresenterImpl.this.onFailure(clubError);
                }
            });
        }
    }
}
