/*
 * Friend operations on a single user id, each reporting a Friend through the given listener once
 * the request finishes.
 */
package com.lenovo.club.app.core.im;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.friend.Friend;

public interface FriendAction extends BaseAction {

    void showFriend(ActionCallbackListner<Friend> listner, long uId);

    void addfriend(ActionCallbackListner<Friend> listner, long uId);

    void destroyFriend(ActionCallbackListner<Friend> listner, long uId);
}
