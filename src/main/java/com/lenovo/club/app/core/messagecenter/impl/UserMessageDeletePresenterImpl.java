/*
 * Deletes a single message item, sent to the service as an edition plus the item's score id, and
 * reports the delete result to the view together with the item it concerns. Each call gets its own
 * anonymous callback that captures that call's item. On success, that callback writes the item
 * back into the shared info field before delegating to the presenter's onSuccess. Failures are
 * forwarded without touching the field.
 */
package com.lenovo.club.app.core.messagecenter.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.messagecenter.UserMessageDeleteContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.messagecenter.UserMessageDeleteService;
import com.lenovo.club.user.DeleteMessage;
import com.lenovo.club.user.UserMessageInfo;

public class UserMessageDeletePresenterImpl extends BasePresenterImpl<UserMessageDeleteContract.View> implements UserMessageDeleteContract.Presenter, ActionCallbackListner<DeleteMessage> {

    public static final String MESSAGE_CENTER_HOME = "01";
    //客服消息
    public static final String MESSAGE_CENTER_KEFU = "02";
    //物流消息
    public static final String MESSAGE_CENTER_LOGISTICS = "03";
    //通知消息
    public static final String MESSAGE_CENTER_NOTICE = "04";

    //MESSAGE_CENTER_CLUB 俱乐部
    public static final String MESSAGE_CENTER_CLUB = "05";

    /**
     * Set on every deleteMessages call, and set back to a request's own item when it answers, so
     * onSuccess reports the item that request was started with.
     */
    private UserMessageInfo info;

    @Override
    public void onSuccess(DeleteMessage deleteMessage, int i) {
        if (mView != null) {
            // info is whichever item was last written to the field, normally the one the anonymous
            // callback restored just before this call.
            mView.deleteMessageResult(deleteMessage, info);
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
    public void deleteMessages(String edition, final UserMessageInfo info) {
        // Stored before the view check, so the field changes even when no request is sent.
        this.info = info;
        if (mView != null) {
            // info must not be null once a view is attached, since its score id is read here and
            // converted with String.valueOf.
            new UserMessageDeleteService()
                    .buildRequestParams(edition,String.valueOf(info.getScoreId()))
                    .executRequest(new ActionCallbackListner<DeleteMessage>() {
                        @Override
                        public void onSuccess(DeleteMessage deleteMessage, int i) {
                            UserMessageDeletePresenterImpl.this.info = info;
                            UserMessageDeletePresenterImpl.this.onSuccess(deleteMessage, i);
                        }

                        @Override
                        public void onFailure(ClubError clubError) {
                            // Failures go straight to the presenter's onFailure, which reports the
                            // inherited tag and not the item.
                            UserMessageDeletePresenterImpl.this.onFailure(clubError);
                        }
                    });
        }
    }
}
