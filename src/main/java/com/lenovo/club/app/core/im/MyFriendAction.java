/*
 * Requests for a user's friends and followers, plus a reset of the follower count that reports a
 * Boolean to the listener.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.friend.Followers;
import com.lenovo.club.friend.Friends;

public interface MyFriendAction extends BaseAction {

    void getFriends(ActionCallbackListner<Friends> listner, long uId);

    void resetFollowerCount(ActionCallbackListner<Boolean> listner);

    void getFollowers(ActionCallbackListner<Followers> listner, long uId);
}
