package com.lenovo.club.app.bean;

import com.lenovo.club.friend.Friends;

/**
 * 关注用户列表，用户状态变更事件
 */
public class FollowChangeEvent {

    public Friends friends;
    public int flag;

    /**
     * Carries the changed friend entry and its flag to listeners, both unchanged.
     */
    public FollowChangeEvent(Friends friends, int flag) {
        this.friends = friends;
        this.flag = flag;
    }

}
