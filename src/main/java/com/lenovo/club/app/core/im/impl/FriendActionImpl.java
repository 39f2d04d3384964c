/*
 * Action layer for friend operations, each of which starts a new AsyncFriend request on the
 * caller's listener. The three public methods differ only in the int they pass as the second
 * argument to executRequest: 1, 2 or 3.
 */
package com.lenovo.club.app.core.im.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.im.FriendAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.friend.AsyncFriend;
import com.lenovo.club.friend.Friend;

public class FriendActionImpl extends BaseActionImpl implements FriendAction {
    public FriendActionImpl(Context context) {
        super(context);
    }

    /**
     * Overrides the base hook with an empty body.
     */
    @Override
    protected void initBasicInfo() {

    }

    @Override
    public void showFriend(ActionCallbackListner<Friend> listner, long uId) {
        // A null listener makes the call return without a request, so the result would have
        // nowhere to go.
        if (listner == null) {
            return;
        }
        new AsyncFriend().executRequest(listner, 1, uId);
    }

    @Override
    public void addfriend(ActionCallbackListner<Friend> listner, long uId) {
        if (listner == null) {
            return;
        }
        // Identical to showFriend apart from the value 2.
        new AsyncFriend().executRequest(listner, 2, uId);
    }

    @Override
    public void destroyFriend(ActionCallbackListner<Friend> listner, long uId) {
        if (listner == null) {
            return;
        }
        // Identical to the other two methods apart from the value 3.
        new AsyncFriend().executRequest(listner, 3, uId);
    }
}
