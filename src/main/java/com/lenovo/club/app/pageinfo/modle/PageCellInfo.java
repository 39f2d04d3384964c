/*
 * Page-action cell whose hash and equality come from pageId alone, with a duration field that
 * starts as a clock reading.
 */
package com.lenovo.club.app.pageinfo.modle;

import com.lenovo.club.app.pageinfo.EventType;

/**
 * Page access volume and traffic statistics
 */
public class PageCellInfo extends BaseCell {
    protected long duration;

    public PageCellInfo(String pageId, String message, int type) {
        this.pageId = pageId;
        this.message = message;
        this.type = type;

        // Only the BizInfo and BizInfoEnd messages stamp the current time in milliseconds; any
        // other message leaves duration at 0; message must be non-null.
        if (message.equals(EventType.BizInfo.getMessage()) || message.equals(EventType.BizInfoEnd.getMessage())) {
            duration = System.currentTimeMillis();
        }
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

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
