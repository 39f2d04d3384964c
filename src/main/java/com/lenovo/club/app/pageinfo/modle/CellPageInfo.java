/*
 * Holds one page-timing record: class name, page name, message, type, a start time supplied by the
 * caller and an end time read from the clock during construction. No equals or hashCode is
 * defined, so each instance counts as distinct in the HashSet that Infos keeps for page times.
 */
package com.lenovo.club.app.pageinfo.modle;

public class CellPageInfo {

    private String pageClassName;
    private String pageName;
    private String message;
    private int type;
    private long pageStartTime;
    private long pageEndTime = 0;

    public CellPageInfo(String pageClassName, String pageName, long pageStartTime, String message, int type) {
        this.pageClassName = pageClassName;
        this.pageName = pageName;
        this.pageStartTime = pageStartTime;
        this.message = message;
        this.type = type;
        // The end time is stamped when the object is built, not passed in.
        this.pageEndTime = System.currentTimeMillis();
    }

    public String getPageClassName() {
        return pageClassName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public long getPageStartTime() {
        return pageStartTime;
    }

    public long getPageEndTime() {
        return pageEndTime;
    }
}
