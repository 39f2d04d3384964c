/*
 * Event cell whose identity is its page id alone.
 */
package com.lenovo.club.app.pageinfo.modle;

/**
 * page event collect
 */
public class EventCellInfo extends BaseCell {
    public EventCellInfo(String pageId, String message, int type) {
        this.pageId = pageId;
        this.message = message;
        this.type = type;
    }

    /**
     * Hash and equality both use only pageId, so cells with a different message or type still
     * collapse into one set entry; pageId must be non-null.
     */
    @Override
    public int hashCode() {
        return pageId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CellInfo) {
            CellInfo cellInfo = (CellInfo) obj;
            return pageId.equals(cellInfo.getPageId());
        }
        return super.equals(obj);
    }
}
