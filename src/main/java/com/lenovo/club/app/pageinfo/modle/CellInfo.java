/*
 * Holds one tracked record with its optional desc, page, MultiInfo and exposure kind, and decides
 * which records count as the same. equals and hashCode use only pageId, desc, page and the
 * MultiInfo's JSON. message, type, the counts, duration and cellType are left out, so records that
 * differ only in those fields match in a hash map or set. The constructors chain from the
 * three-argument one, which stamps the current time into duration for business-interaction
 * messages.
 */
package com.lenovo.club.app.pageinfo.modle;

import com.lenovo.club.app.pageinfo.EventType;

/**
 * A page, event or exposure record kept in Infos. Records of the same name and the same extra
 * data are one record: Infos adds up their hits (and exposure counts) and, for pages, turns two
 * start timestamps into a duration.
 */
public class CellInfo extends BaseCell {

    /**
     * The kind of record; VISIBLE marks an exposure, counted in visibleCount.
     */
    public enum TYPE {
        NORMAL,
        VISIBLE
    }

    /**
     * Holds a start timestamp for BizInfo and BizInfoEnd records; it is 0 for other records until
     * set.
     */
    protected long duration;
    /**
     * Starts at 1 only for VISIBLE records.
     */
    protected int visibleCount;
    protected String desc;
    protected String page;
    protected MultiInfoHelper.MultiInfo multiInfo;
    protected TYPE cellType = TYPE.NORMAL;

    public CellInfo(String pageId, String message, int type) {
        this.pageId = pageId;
        this.message = message;
        this.type = type;
        // As in PageCellInfo: business interaction records carry their start time.
        if (EventType.BizInfo.getMessage().equals(message) || EventType.BizInfoEnd.getMessage().equals(message)) {
            duration = System.currentTimeMillis();
        }
    }

    public CellInfo(String pageId, String message, int type, String desc) {
        this(pageId, message, type);
        this.desc = desc;
    }

    public CellInfo(String pageId, String message, int type, String desc, String page) {
        this(pageId, message, type, desc);
        this.page = page;
    }

    public CellInfo(String pageId, String message, int type, MultiInfoHelper.MultiInfo multiInfo) {
        this(pageId, message, type);
        this.multiInfo = multiInfo;
    }

    public CellInfo(String pageId, String message, int type, MultiInfoHelper.MultiInfo multiInfo, TYPE cellType) {
        this(pageId, message, type, multiInfo);
        this.cellType = cellType;
        if (cellType == TYPE.VISIBLE) {
            // The first exposure counts itself, just as hitCount starts at 1.
            visibleCount = 1;
        }
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public String getDesc() {
        return desc;
    }

    public String getPage() {
        return page;
    }

    public MultiInfoHelper.MultiInfo getMultiInfo() {
        return multiInfo;
    }

    private String multiKey() {
        // The MultiInfo is compared by its JSON text, so two separate objects with the same JSON
        // give the same key.
        return multiInfo == null ? null : multiInfo.getJson();
    }

    @Override
    public int hashCode() {
        // Built from the same four fields as equals, with the 31 multiplier, so equal records hash
        // alike; a null field adds 0.
        int result = pageId == null ? 0 : pageId.hashCode();
        result = 31 * result + (desc == null ? 0 : desc.hashCode());
        result = 31 * result + (page == null ? 0 : page.hashCode());
        String multi = multiKey();
        return 31 * result + (multi == null ? 0 : multi.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CellInfo)) {
            return false;
        }
        CellInfo other = (CellInfo) obj;
        return equal(pageId, other.pageId) && equal(desc, other.desc) && equal(page, other.page)
                && equal(multiKey(), other.multiKey());
    }

    private static boolean equal(Object a, Object b) {
        // Two nulls are equal, so records that both lack desc, page or MultiInfo still match.
        return a == null ? b == null : a.equals(b);
    }
}
