package com.lenovo.club.app.pageinfo.modle;

/**
 * One tracked record: the page or event name (pageId), the event's message (EventType), the
 * ActionType code and how often it was hit since the last upload.
 */
public class BaseCell {
    protected String pageId;
    protected String message;
    protected int type;
    protected int hitCount = 1;

    public String getPageId() {
        return pageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }
}
