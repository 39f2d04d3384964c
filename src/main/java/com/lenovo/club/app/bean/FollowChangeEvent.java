package com.lenovo.club.app.bean;

import com.lenovo.club.friend.Friends;

/**
 * 关注用户列表，用户状态变更事件
 */
public class FollowChangeEvent {

    public Friends friends;
    public int flag;
    /** The user followed or no longer followed. */
    public long uid;

    /**
     * Carries the changed friend entry, its flag and the user it is about to listeners, unchanged.
     */
    public FollowChangeEvent(Friends friends, int flag, long uid) {
        this.friends = friends;
        this.flag = flag;
        this.uid = uid;
    }

}
