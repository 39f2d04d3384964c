/*
 * Action layer for a user's friend and follower lists and for resetting the follower count. Each
 * method returns at once when the listener is null, and otherwise starts a new async service
 * object that delivers to that listener.
 */
package com.lenovo.club.app.core.im.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.im.MyFriendAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.count.AsyncCountReset;
import com.lenovo.club.app.service.friend.AsyncFollowerList;
import com.lenovo.club.app.service.friend.AsyncFriendList;
import com.lenovo.club.friend.Followers;
import com.lenovo.club.friend.Friends;

public class MyFriendActionImpl extends BaseActionImpl implements MyFriendAction {
    /**
     * Overrides the base hook with an empty body.
     */
    @Override
    protected void initBasicInfo() {

    }

    public MyFriendActionImpl(Context context) {
        super(context);
    }

    @Override
    public void getFriends(ActionCallbackListner<Friends> listner, long uId) {
        if (listner == null) {
            return;
        }
        // The user id is passed straight to AsyncFriendList, with no check that it is non-zero.
        new AsyncFriendList().executRequest(listner, uId);
    }

    @Override
    public void resetFollowerCount(ActionCallbackListner<Boolean> listner) {
        if (listner == null) {
            return;
        }
        // AsyncCountReset is built with 1, and its Boolean result goes straight to the listener.
        new AsyncCountReset(1).executRequest(listner);
    }

    @Override
    public void getFollowers(ActionCallbackListner<Followers> listner, long uId) {
        if (listner == null) {
            return;
        }
        // AsyncFollowerList is also built with 1, and it is started through getFollowers rather
        // than executRequest.
        AsyncFollowerList followerList = new AsyncFollowerList(1);
        followerList.getFollowers(listner, uId);
    }

}
