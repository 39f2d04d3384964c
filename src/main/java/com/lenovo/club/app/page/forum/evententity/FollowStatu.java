/*
 * Event carrying a forum id and its new follow state; ForumPopWinsow receives it through EventBus
 * and copies the state into every matching forum of its loaded list.
 */
package com.lenovo.club.app.page.forum.evententity;

public class FollowStatu {

    private long mForumId;
    private boolean followStatu;

    public FollowStatu(long forumId, boolean followStatu) {
        mForumId = forumId;
        this.followStatu = followStatu;
    }

    public long getForumId() {
        return mForumId;
    }

    public void setForumId(long forumId) {
        mForumId = forumId;
    }

    public boolean isFollowStatu() {
        return followStatu;
    }

    public void setFollowStatu(boolean followStatu) {
        this.followStatu = followStatu;
    }
}
