/*
 * Action layer for direct messages. It runs AsyncDMList to load a page of a conversation and
 * AsyncDMAdd to send text. Both methods drop the call when the listener is null. sendMessage also
 * refuses empty text locally: it builds the error with initError and reports it through the
 * listener's onFailure without starting any request.
 */
package com.lenovo.club.app.core.im.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.im.ImAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.directmessage.AsyncDMAdd;
import com.lenovo.club.app.service.directmessage.AsyncDMList;
import com.lenovo.club.directmessage.DirectMessage;
import com.lenovo.club.directmessage.DirectMessages;

public class ImActionImpl extends BaseActionImpl implements ImAction {

    public ImActionImpl(Context context) {
        super(context);
    }

    /**
     * Overrides the base hook with an empty body.
     */
    @Override
    protected void initBasicInfo() {

    }

    @Override
    public void getDMList(ActionCallbackListner<DirectMessages> listner, long uId, long lastId, int page, boolean refresh, String cachekey) {
        if (listner == null) {
            return;
        }
        // The page number goes to the AsyncDMList constructor rather than to executRequest.
        AsyncDMList dmList = new AsyncDMList(page);
        dmList.executRequest(uId, lastId, listner);
    }

    @Override
    public void sendMessage(ActionCallbackListner<DirectMessage> listner, long plid, String txtcontent) {
        if (listner == null) {
            return;
        }
        // TextUtils.isEmpty is true for null or a zero-length string, so both cases fail with code
        // -101; text made only of spaces still gets sent.
        if (TextUtils.isEmpty(txtcontent)) {
            listner.onFailure(initError("-101", "发送信息不能为空"));
            return;
        }
        new AsyncDMAdd().executRequest(plid, txtcontent, listner);
    }

    /**
     * Builds a ClubError from a code and a message through its setters, for failures detected
     * before any request is made.
     */
    private ClubError initError(String code, String e) {
        ClubError error = new ClubError();
        error.setErrorCode(code);
        error.setErrorMessage(e);
        return error;
    }
}
