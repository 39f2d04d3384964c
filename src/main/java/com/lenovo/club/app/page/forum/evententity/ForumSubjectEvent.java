package com.lenovo.club.app.page.forum.evententity;

/**
 * Event carrying a forum subject (tab) id and the order its posts are now listed in;
 * ArticlesFragment.onEventMainThread reloads the tab with that id.
 */
public class ForumSubjectEvent {

    private long typeId;
    private int orderBy;

    public ForumSubjectEvent(long typeId, int orderBy) {
        this.typeId = typeId;
        this.orderBy = orderBy;
    }

    public long getTypeId() {
        return typeId;
    }

    public int getOrderBy() {
        return orderBy;
    }
}
